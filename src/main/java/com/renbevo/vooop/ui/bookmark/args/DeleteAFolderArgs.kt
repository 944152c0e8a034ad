/*
 * Carries the user token map and the folderId of one folder.
 */
package com.renbevo.vooop.ui.bookmark.args

data class DeleteAFolderArgs(
    val userToken: HashMap<String, String>,
    val folderId: String
)
