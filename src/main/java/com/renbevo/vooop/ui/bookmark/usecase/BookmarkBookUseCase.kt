/*
 * Wraps BookmarkRepo.bookmarkBook as a UseCase turning BookmarkBookArgs into a BookmarkResponse.
 */
package com.renbevo.vooop.ui.bookmark.usecase

import com.renbevo.vooop.models.BookmarkResponse
import com.renbevo.vooop.ui.bookmark.args.BookmarkBookArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.usecase.UseCase

class BookmarkBookUseCase(private val repo: BookmarkRepo) :
    UseCase<BookmarkResponse, BookmarkBookArgs>() {
    /**
     * Non-null params are a precondition. The `!!` throws on null, and nothing else is added
     * around the repository call.
     */
    override suspend fun run(params: BookmarkBookArgs?): BookmarkResponse = repo.bookmarkBook(params!!)
}
