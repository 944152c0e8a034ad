/*
 * Passes an add-comment args bundle to the repository and returns its response.
 */
package com.renbevo.vooop.ui.comment.usecase

import com.renbevo.vooop.models.AddCommentParentResponse
import com.renbevo.vooop.ui.comment.args.AddCommentParentArgs
import com.renbevo.vooop.ui.comment.repo.CommentRepo
import com.renbevo.vooop.usecase.UseCase

class AddCommentParentUseCase(private val repo: CommentRepo) :
    UseCase<AddCommentParentResponse, AddCommentParentArgs>() {

    /**
     * A null params throws NullPointerException before the repository call, so callers must supply
     * args.
     */
    override suspend fun run(params: AddCommentParentArgs?): AddCommentParentResponse {
        return repo.addCommentParent(params!!)
    }

}
