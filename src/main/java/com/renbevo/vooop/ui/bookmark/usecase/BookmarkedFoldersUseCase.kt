/*
 * Exposes BookmarkRepo.bookmarkedFolders as a UseCase. It takes the same BookmarkArgs type as
 * BookmarkedBooksUseCase but yields BookmarkFoldersModel.
 */
package com.renbevo.vooop.ui.bookmark.usecase

import com.renbevo.vooop.models.BookmarkFoldersModel
import com.renbevo.vooop.ui.bookmark.args.BookmarkArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.usecase.UseCase

class BookmarkedFoldersUseCase(private val repo: BookmarkRepo) :
    UseCase<BookmarkFoldersModel, BookmarkArgs>() {
    /**
     * Params must be non-null, and the repository result passes through unchanged.
     */
    override suspend fun run(params: BookmarkArgs?): BookmarkFoldersModel =
        repo.bookmarkedFolders(params!!)
}
