/*
 * Pairs the user token map with an AddBookmarkFolder body for one request.
 */
package com.renbevo.vooop.ui.bookmark.args

import com.renbevo.vooop.models.AddBookmarkFolder

data class AddBookmarkFolderArgs(
    val userToken: HashMap<String, String>,
    val body: AddBookmarkFolder
)
