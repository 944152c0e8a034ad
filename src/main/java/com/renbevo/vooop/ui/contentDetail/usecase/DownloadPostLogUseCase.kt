/*
 * Wraps LogRepo.logEvent as a use case: run forwards the ShareLogParams user token and body and
 * returns the repo's string.
 */
package com.renbevo.vooop.ui.contentDetail.usecase

import com.renbevo.vooop.log.params.ShareLogParams
import com.renbevo.vooop.log.repo.LogRepo
import com.renbevo.vooop.usecase.UseCase

class DownloadPostLogUseCase(private val repo: LogRepo) : UseCase<String, ShareLogParams>() {

    override suspend fun run(params: ShareLogParams?): String {
        // A null params throws NullPointerException before the repo is called.
        return repo.logEvent(userToken = params!!.userToken, body = params.body)
    }
}
