/*
 * Wraps BookmarkRepo.deleteAFolder as a UseCase from DeleteAFolderArgs to DeleteAFolderResponse.
 */
package com.renbevo.vooop.ui.bookmark.usecase

import com.renbevo.vooop.models.DeleteAFolderResponse
import com.renbevo.vooop.ui.bookmark.args.DeleteAFolderArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.usecase.UseCase

class DeleteAFolderUseCase(private val repo: BookmarkRepo) :
    UseCase<DeleteAFolderResponse, DeleteAFolderArgs>() {
    /**
     * A null params throws NullPointerException here. Otherwise the repository's response is
     * returned as is.
     */
    override suspend fun run(params: DeleteAFolderArgs?): DeleteAFolderResponse =
        repo.deleteAFolder(params!!)
}
