/*
 * Logs one event through LogRepo.logEvent, splitting ShareLogParams into userToken and body, and
 * returns the repo's String.
 */
package com.renbevo.vooop.ui.home.usecase

import com.renbevo.vooop.log.params.ShareLogParams
import com.renbevo.vooop.log.repo.LogRepo
import com.renbevo.vooop.usecase.UseCase

class UsePointLogUseCase(private val repo: LogRepo) : UseCase<String, ShareLogParams>() {

    override suspend fun run(params: ShareLogParams?): String {
        // Null params throws at the !!.
        return repo.logEvent(params!!.userToken, params.body)
    }
}
