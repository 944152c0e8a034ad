/*
 * Exposes BookmarkRepo.bookmarkedBooks as a UseCase from BookmarkArgs to BookmarkBooks.
 */
package com.renbevo.vooop.ui.bookmark.usecase

import com.renbevo.vooop.models.BookmarkBooks
import com.renbevo.vooop.ui.bookmark.args.BookmarkArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.usecase.UseCase

class BookmarkedBooksUseCase(private val bookmarkRepo: BookmarkRepo) :
    UseCase<BookmarkBooks, BookmarkArgs>() {
    /**
     * Throws NullPointerException when params is null. Otherwise it returns the repository's
     * BookmarkBooks directly, with no mapping.
     */
    override suspend fun run(params: BookmarkArgs?): BookmarkBooks = bookmarkRepo.bookmarkedBooks(params!!)
}
