/*
 * Links an item to a folder by ID, with an integer content type.
 */
package com.renbevo.vooop.models

data class AddPostDataNew(
    val folderId: String, val itemId: String, val contentType: Int
)
