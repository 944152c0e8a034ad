/*
 * Groups the token map, folder id and folder body as one value.
 */
package com.renbevo.vooop.ui.bookmark.args

import com.renbevo.vooop.models.AddBookmarkFolder

import java.util.HashMap

data class EditFolderArgs(
    val userToken: HashMap<String, String>,
    val folderId: String,
    val body: AddBookmarkFolder
)
