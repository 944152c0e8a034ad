/*
 * Wraps BookmarkRepo.postStatus as a UseCase from PostStatusArgs to PostStatusResponse, alongside
 * ExamBookmarkContentStatusUseCase.
 */
package com.renbevo.vooop.ui.bookmark.usecase

import com.renbevo.vooop.models.PostStatusResponse
import com.renbevo.vooop.ui.bookmark.args.PostStatusArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.usecase.UseCase

class PostStatusUseCase(private val repo: BookmarkRepo) :
    UseCase<PostStatusResponse, PostStatusArgs>() {
    /**
     * Null params fails with NullPointerException. Otherwise the call just forwards to postStatus
     * and returns its response.
     */
    override suspend fun run(params: PostStatusArgs?): PostStatusResponse = repo.postStatus(params!!)
}
