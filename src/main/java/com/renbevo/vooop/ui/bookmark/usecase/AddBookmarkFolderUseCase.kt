/*
 * Exposes BookmarkRepo.addBookmarkFolder as a UseCase that takes AddBookmarkFolderArgs and yields
 * AddBookmarkFolderModel.
 */
package com.renbevo.vooop.ui.bookmark.usecase

import com.renbevo.vooop.models.AddBookmarkFolderModel
import com.renbevo.vooop.ui.bookmark.args.AddBookmarkFolderArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.usecase.UseCase

class AddBookmarkFolderUseCase(private val repo: BookmarkRepo) :
    UseCase<AddBookmarkFolderModel, AddBookmarkFolderArgs>() {
    /**
     * A null params throws NullPointerException before the repository is reached. Otherwise the
     * repository result is returned unchanged.
     */
    override suspend fun run(params: AddBookmarkFolderArgs?): AddBookmarkFolderModel =
        repo.addBookmarkFolder(params!!)
}
