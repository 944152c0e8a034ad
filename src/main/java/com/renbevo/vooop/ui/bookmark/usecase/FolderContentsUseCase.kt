/*
 * Wraps BookmarkRepo.folderContents as a UseCase from FolderContentsArgs to
 * BookmarkContentResponse, whose type lives in the bookmark ui package.
 */
package com.renbevo.vooop.ui.bookmark.usecase

import com.renbevo.vooop.ui.bookmark.BookmarkContentResponse
import com.renbevo.vooop.ui.bookmark.args.FolderContentsArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.usecase.UseCase

class FolderContentsUseCase(private val repo: BookmarkRepo) :
    UseCase<BookmarkContentResponse, FolderContentsArgs>() {
    /**
     * Params must be non-null, since `!!` throws NullPointerException on null. The repository
     * result is returned untouched.
     */
    override suspend fun run(params: FolderContentsArgs?): BookmarkContentResponse =
        repo.folderContents(params!!)
}
