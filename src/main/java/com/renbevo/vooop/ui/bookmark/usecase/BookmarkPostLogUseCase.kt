/*
 * Routes a log event through LogRepo rather than BookmarkRepo, as a UseCase from ShareLogParams to
 * a String.
 */
package com.renbevo.vooop.ui.bookmark.usecase

import com.renbevo.vooop.log.params.ShareLogParams
import com.renbevo.vooop.log.repo.LogRepo
import com.renbevo.vooop.usecase.UseCase

class BookmarkPostLogUseCase(private val repo: LogRepo) : UseCase<String, ShareLogParams>() {
    /**
     * Unpacks userToken and body from the params and passes them separately to logEvent. A null
     * params throws first.
     */
    override suspend fun run(params: ShareLogParams?): String =
        repo.logEvent(params!!.userToken, params.body)
}
