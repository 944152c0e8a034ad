/*
 * Groups the token map and a book id as one value.
 */
package com.renbevo.vooop.ui.bookmark.args

import java.util.HashMap

data class UnBookmarkBookArgs(
    val userToken: HashMap<String, String>,
    val bookId: String
)
