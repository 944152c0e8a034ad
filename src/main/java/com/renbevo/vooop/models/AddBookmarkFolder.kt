/*
 * Request data naming a bookmark folder and its colour string.
 */
package com.renbevo.vooop.models

data class AddBookmarkFolder(
    val folderName: String,
    val color: String
)
