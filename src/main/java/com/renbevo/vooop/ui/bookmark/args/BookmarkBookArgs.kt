/*
 * Pairs the user token map with a BookmarkRequest for one request.
 */
package com.renbevo.vooop.ui.bookmark.args

import com.renbevo.vooop.models.BookmarkRequest

data class BookmarkBookArgs(
    val userToken: HashMap<String, String>,
    val bookmarkRequest: BookmarkRequest
)
