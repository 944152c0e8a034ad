/*
 * Sends a share log through LogRepo using the params' userToken and body and returns the repo's
 * string; null params throw NullPointerException.
 */
package com.renbevo.vooop.ui.contentList.usecase

import com.renbevo.vooop.log.params.ShareLogParams
import com.renbevo.vooop.log.repo.LogRepo
import com.renbevo.vooop.usecase.UseCase

class SharePostLogUseCase(private val repo: LogRepo) : UseCase<String, ShareLogParams>() {
    override suspend fun run(params: ShareLogParams?): String {
        return repo.logEvent(params!!.userToken, params.body)
    }
}
