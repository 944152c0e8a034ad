/*
 * Converts a like-exam response DTO into the domain LikeExam, carrying over only its isError flag.
 */
package com.renbevo.vooop.ui.examFiles.model.mapper.like_exam

import com.renbevo.vooop.ui.examFiles.model.data.like_exam.LikeExam
import com.renbevo.vooop.ui.examFiles.model.dto.like_exam.LikeExamDto

fun LikeExamDto.toDomain(): LikeExam {
    return LikeExam(
        isError = isError
    )
}
