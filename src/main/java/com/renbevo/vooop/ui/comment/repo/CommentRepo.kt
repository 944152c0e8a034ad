/*
 * Declares three suspending comment operations, each taking one args bundle and returning that
 * call's response. The use cases call these, and CommentRepoImpl maps each bundle onto the API.
 */
package com.renbevo.vooop.ui.comment.repo

import com.renbevo.vooop.models.AddCommentParentResponse
import com.renbevo.vooop.models.CommentsParentResponse
import com.renbevo.vooop.models.LikePostResponse
import com.renbevo.vooop.ui.comment.args.AddCommentParentArgs
import com.renbevo.vooop.ui.comment.args.CommentParentArgs
import com.renbevo.vooop.ui.comment.args.LikeCommentArgs

interface CommentRepo {
    suspend fun commentParent(commentParentArgs: CommentParentArgs): CommentsParentResponse
    suspend fun addCommentParent(addCommentParentArgs: AddCommentParentArgs): AddCommentParentResponse
    suspend fun likeComment(likeCommentArgs: LikeCommentArgs): LikePostResponse
}
