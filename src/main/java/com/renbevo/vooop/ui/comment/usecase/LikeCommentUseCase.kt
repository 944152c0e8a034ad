/*
 * Passes a like-comment args bundle to the repository and returns its response.
 */
package com.renbevo.vooop.ui.comment.usecase

import com.renbevo.vooop.models.LikePostResponse
import com.renbevo.vooop.ui.comment.args.LikeCommentArgs
import com.renbevo.vooop.ui.comment.repo.CommentRepo
import com.renbevo.vooop.usecase.UseCase

class LikeCommentUseCase(private val repo: CommentRepo) :
    UseCase<LikePostResponse, LikeCommentArgs>() {

    /**
     * Params must be non-null, and a null throws NullPointerException before the repository call.
     */
    override suspend fun run(params: LikeCommentArgs?): LikePostResponse {
        return repo.likeComment(params!!)
    }

}
