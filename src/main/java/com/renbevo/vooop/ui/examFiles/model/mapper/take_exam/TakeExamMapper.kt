/*
 * Converts a take-exam response DTO into the domain TakeExam, keeping only the exam link.
 */
package com.renbevo.vooop.ui.examFiles.model.mapper.take_exam

import com.renbevo.vooop.ui.examFiles.model.data.take_exam.TakeExam
import com.renbevo.vooop.ui.examFiles.model.dto.take_exam.TakeExamDto

fun TakeExamDto.toDomain(): TakeExam {
    return TakeExam(
        examLink = examLink
    )
}
