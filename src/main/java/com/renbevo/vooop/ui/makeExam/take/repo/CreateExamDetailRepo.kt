/*
 * Declares the two suspending operations that the exam use cases depend on, each taking a
 * TakeExamDetailArgs and returning its own response DTO.
 */
package com.renbevo.vooop.ui.makeExam.take.repo

import com.renbevo.vooop.ui.makeExam.take.args.TakeExamDetailArgs
import com.renbevo.vooop.ui.makeExam.take.model.dto.CreateOnlineExamDto
import com.renbevo.vooop.ui.makeExam.take.model.dto.SaveOnlineExamDto

interface CreateExamDetailRepo {
    suspend fun saveOnlineExam(takeExamDetailArgs: TakeExamDetailArgs): SaveOnlineExamDto
    /**
     * Creating returns examUrl, while saving returns only a status message.
     */
    suspend fun createOnlineExam(takeExamDetailArgs: TakeExamDetailArgs): CreateOnlineExamDto
}
