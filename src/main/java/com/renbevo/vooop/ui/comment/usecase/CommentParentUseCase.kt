/*
 * Passes a comment-page args bundle to the repository and returns its response.
 */
package com.renbevo.vooop.ui.comment.usecase

import com.renbevo.vooop.models.CommentsParentResponse
import com.renbevo.vooop.ui.comment.args.CommentParentArgs
import com.renbevo.vooop.ui.comment.repo.CommentRepo
import com.renbevo.vooop.usecase.UseCase

class CommentParentUseCase(private val repo: CommentRepo) :
    UseCase<CommentsParentResponse, CommentParentArgs>() {

    /**
     * A null params throws NullPointerException here, and the repository is never reached.
     */
    override suspend fun run(params: CommentParentArgs?): CommentsParentResponse {
        return repo.commentParent(params!!)
    }

}
