/*
 * Groups the token map, folder id and page string as one value.
 */
package com.renbevo.vooop.ui.bookmark.args

import java.util.HashMap

data class FolderContentsArgs(
    val userToken: HashMap<String, String>,
    val folderId: String,
    val page: String
)
