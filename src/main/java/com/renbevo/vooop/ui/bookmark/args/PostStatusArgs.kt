/*
 * Groups the token map and a content item id as one value.
 */
package com.renbevo.vooop.ui.bookmark.args

import java.util.HashMap

data class PostStatusArgs(
    val userToken: HashMap<String, String>,
    val contentItemId: String
)
