/*
 * Implements the repository by passing the user token, page number and page size from the
 * arguments to one API call and returning its result unchanged.
 */
package com.renbevo.vooop.ui.createdExam.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.createdExam.args.CreatedExamsArgs
import com.renbevo.vooop.ui.createdExam.model.CreatedExamsDto

class CreatedExamsRepoImpl(private val api: LiveBookApi) : CreatedExamsRepo {

    override suspend fun getCreatedExams(
        createdExamsArgs: CreatedExamsArgs
    ): CreatedExamsDto {
        return api.createdExams(
            createdExamsArgs.userToken,
            createdExamsArgs.pageNumber,
            createdExamsArgs.pageSize,
        )
    }
}
