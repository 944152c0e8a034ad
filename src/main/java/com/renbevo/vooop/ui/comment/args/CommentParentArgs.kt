/*
 * Bundles the token map, item id and page number for one comment-page request.
 */
package com.renbevo.vooop.ui.comment.args

import java.util.HashMap

data class CommentParentArgs(
    val userToken: HashMap<String, String>,
    val itemId: String,
    val pageNumber: String
)
