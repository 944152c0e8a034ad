/*
 * Implements the exam repository by passing the args' userToken and makeExamBody to LiveBookApi
 * and returning the API's result unchanged.
 */
package com.renbevo.vooop.ui.makeExam.take.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.makeExam.take.args.TakeExamDetailArgs
import com.renbevo.vooop.ui.makeExam.take.model.dto.CreateOnlineExamDto
import com.renbevo.vooop.ui.makeExam.take.model.dto.SaveOnlineExamDto

class CreateExamDetailRepoImpl(
    private val api: LiveBookApi
): CreateExamDetailRepo {
    override suspend fun saveOnlineExam(
        takeExamDetailArgs: TakeExamDetailArgs
    ): SaveOnlineExamDto {
        // There is no try or catch here, so any exception the API call throws reaches the use
        // case's caller.
        return api.saveOnlineExam(
            takeExamDetailArgs.userToken,
            takeExamDetailArgs.makeExamBody
        )
    }

    override suspend fun createOnlineExam(
        takeExamDetailArgs: TakeExamDetailArgs
    ): CreateOnlineExamDto {
        // Sends the same token and body as saveOnlineExam; only the API method and response type
        // differ.
        return api.createOnlineExam(
            takeExamDetailArgs.userToken,
            takeExamDetailArgs.makeExamBody
        )
    }
}
