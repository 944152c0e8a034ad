/*
 * Arguments for a bookmarks page; the paging source replaces pageNumber on each load.
 */
package com.renbevo.vooop.ui.bookmark.args

data class AllBookmarkTypesArgs(
    val userToken: HashMap<String, String>,
    val folderId: String,
    val pageNumber: String
)
