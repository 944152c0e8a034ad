/*
 * Exposes BookmarkRepo.addContentToFolder as a UseCase from AddContentToFolderArgs to
 * AddBookmarkContent.
 */
package com.renbevo.vooop.ui.bookmark.usecase

import com.renbevo.vooop.models.AddBookmarkContent
import com.renbevo.vooop.ui.bookmark.args.AddContentToFolderArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.usecase.UseCase

class AddContentToFolderUseCase(private val repo: BookmarkRepo) :
    UseCase<AddBookmarkContent, AddContentToFolderArgs>() {
    /**
     * Params are required. Null fails with NullPointerException, and otherwise the call simply
     * forwards and returns whatever the repository gives back.
     */
    override suspend fun run(params: AddContentToFolderArgs?): AddBookmarkContent =
        repo.addContentToFolder(params!!)
}
