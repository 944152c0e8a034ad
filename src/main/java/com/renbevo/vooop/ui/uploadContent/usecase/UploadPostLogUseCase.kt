/*
 * Logs an event through LogRepo by unpacking ShareLogParams into user token and body, returning
 * the repository's string result; params must be non-null.
 */
package com.renbevo.vooop.ui.uploadContent.usecase

import com.renbevo.vooop.log.params.ShareLogParams
import com.renbevo.vooop.log.repo.LogRepo
import com.renbevo.vooop.usecase.UseCase

class UploadPostLogUseCase(private val repo: LogRepo): UseCase<String, ShareLogParams>() {
    override suspend fun run(params: ShareLogParams?): String {
        return repo.logEvent(params!!.userToken,params.body)
    }
}
