/*
 * Wraps BookmarkRepo.deletePost as a UseCase from DeletePostArgs to DeletePostResponse.
 */
package com.renbevo.vooop.ui.bookmark.usecase

import com.renbevo.vooop.models.DeletePostResponse
import com.renbevo.vooop.ui.bookmark.args.DeletePostArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.usecase.UseCase

class DeletePostUseCase(private val repo: BookmarkRepo) :
    UseCase<DeletePostResponse, DeletePostArgs>() {
    /**
     * Requires non-null params, because `!!` throws on null. It forwards straight to the
     * repository and returns its response.
     */
    override suspend fun run(params: DeletePostArgs?): DeletePostResponse = repo.deletePost(params!!)
}
