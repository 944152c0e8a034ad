/*
 * Wraps BookmarkRepo.editFolder as a UseCase. Its result type is AddBookmarkFolderModel, the same
 * one AddBookmarkFolderUseCase returns.
 */
package com.renbevo.vooop.ui.bookmark.usecase

import com.renbevo.vooop.models.AddBookmarkFolderModel
import com.renbevo.vooop.ui.bookmark.args.EditFolderArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.usecase.UseCase

class EditFolderUseCase(private val repo: BookmarkRepo) : UseCase<AddBookmarkFolderModel, EditFolderArgs>() {
    /**
     * Null params throws NullPointerException. Otherwise the repository result is returned
     * unchanged.
     */
    override suspend fun run(params: EditFolderArgs?): AddBookmarkFolderModel =
        repo.editFolder(params!!)
}
