/*
 * Wraps BookmarkRepo.examBookmarkContentStatus as a UseCase. It shares PostStatusArgs and
 * PostStatusResponse with PostStatusUseCase but calls a different repository method.
 */
package com.renbevo.vooop.ui.bookmark.usecase

import com.renbevo.vooop.models.PostStatusResponse
import com.renbevo.vooop.ui.bookmark.args.PostStatusArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.usecase.UseCase

class ExamBookmarkContentStatusUseCase(private val repo: BookmarkRepo) :
    UseCase<PostStatusResponse, PostStatusArgs>() {
    /**
     * A null params throws before the repository call. Otherwise the response passes through
     * directly.
     */
    override suspend fun run(params: PostStatusArgs?): PostStatusResponse =
        repo.examBookmarkContentStatus(params!!)
}
