/*
 * Bundles a user token map and a like body for one like-comment request.
 */
package com.renbevo.vooop.ui.comment.args

import com.renbevo.vooop.models.LikeComment
import java.util.HashMap

data class LikeCommentArgs(val userToken: HashMap<String, String>, val body: LikeComment)
