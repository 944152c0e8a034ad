/*
 * Groups the token map and a numeric post id as one value.
 */
package com.renbevo.vooop.ui.bookmark.args

import java.util.HashMap

data class SinglePostArgs(
    val userToken: HashMap<String, String>,
    val postId: Int
)
