/*
 * Unpacks each args bundle into the matching LiveBookApi call and returns its response unchanged.
 * The only state is the api reference, so calls share nothing and need no order. Exceptions from
 * the API propagate to the caller.
 */
package com.renbevo.vooop.ui.comment.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.AddCommentParentResponse
import com.renbevo.vooop.models.CommentsParentResponse
import com.renbevo.vooop.models.LikePostResponse
import com.renbevo.vooop.ui.comment.args.AddCommentParentArgs
import com.renbevo.vooop.ui.comment.args.CommentParentArgs
import com.renbevo.vooop.ui.comment.args.LikeCommentArgs

class CommentRepoImpl(private val api: LiveBookApi) : CommentRepo {
    override suspend fun commentParent(commentParentArgs: CommentParentArgs): CommentsParentResponse {
        // The arguments are positional in the order token, item id, page number, and the page
        // number stays a String.
        return api.commentsParent(
            commentParentArgs.userToken,
            commentParentArgs.itemId,
            commentParentArgs.pageNumber
        )
    }

    override suspend fun addCommentParent(addCommentParentArgs: AddCommentParentArgs): AddCommentParentResponse {
        return api.addCommentParent(addCommentParentArgs.userToken, addCommentParentArgs.body)
    }

    override suspend fun likeComment(likeCommentArgs: LikeCommentArgs): LikePostResponse {
        return api.likeComment(likeCommentArgs.userToken, likeCommentArgs.body)
    }

}
