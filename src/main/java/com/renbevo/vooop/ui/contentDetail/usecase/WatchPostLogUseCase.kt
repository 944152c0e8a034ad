/*
 * Use case that forwards the ShareLogParams user token and body to LogRepo.logEvent, returning its
 * string; null params throw.
 */
package com.renbevo.vooop.ui.contentDetail.usecase

import com.renbevo.vooop.log.params.ShareLogParams
import com.renbevo.vooop.log.repo.LogRepo
import com.renbevo.vooop.usecase.UseCase

class WatchPostLogUseCase(private val repo: LogRepo) : UseCase<String, ShareLogParams>() {

    override suspend fun run(params: ShareLogParams?): String {
        return repo.logEvent(userToken = params!!.userToken, body = params.body)
    }
}
