/*
 * Bundles a user token map and a comment body for one add-comment request.
 */
package com.renbevo.vooop.ui.comment.args

import com.renbevo.vooop.models.AddCommentParent
import java.util.HashMap

data class AddCommentParentArgs(val userToken: HashMap<String, String>, val body: AddCommentParent)
