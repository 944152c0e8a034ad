/*
 * Wraps BookmarkRepo.singlePost as a UseCase from SinglePostArgs to SinglePostResponse.
 */
package com.renbevo.vooop.ui.bookmark.usecase

import com.renbevo.vooop.models.SinglePostResponse
import com.renbevo.vooop.ui.bookmark.args.SinglePostArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.usecase.UseCase

class SinglePostUseCase(private val repo: BookmarkRepo) :
    UseCase<SinglePostResponse, SinglePostArgs>() {
    /**
     * Requires non-null params, because the `!!` throws on null. It returns the repository's
     * SinglePostResponse without any mapping.
     */
    override suspend fun run(params: SinglePostArgs?): SinglePostResponse = repo.singlePost(params!!)
}
