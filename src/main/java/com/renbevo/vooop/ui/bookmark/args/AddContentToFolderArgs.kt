/*
 * Pairs the user token map with an AddPostDataNew body for one request.
 */
package com.renbevo.vooop.ui.bookmark.args

import com.renbevo.vooop.models.AddPostDataNew

data class AddContentToFolderArgs(
    val userToken: HashMap<String, String>,
    val body: AddPostDataNew
)
