/*
 * Wraps BookmarkRepo.unBookmarkBook as a UseCase. It is the counterpart to BookmarkBookUseCase and
 * yields UnBookmarkResponse.
 */
package com.renbevo.vooop.ui.bookmark.usecase

import com.renbevo.vooop.models.UnBookmarkResponse
import com.renbevo.vooop.ui.bookmark.args.UnBookmarkBookArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.usecase.UseCase

class UnBookmarkBookUseCase(private val repo: BookmarkRepo) :
    UseCase<UnBookmarkResponse, UnBookmarkBookArgs>() {
    /**
     * A null params throws NullPointerException. Otherwise the repository response is returned
     * unchanged.
     */
    override suspend fun run(params: UnBookmarkBookArgs?): UnBookmarkResponse =
        repo.unBookmarkBook(params!!)
}
