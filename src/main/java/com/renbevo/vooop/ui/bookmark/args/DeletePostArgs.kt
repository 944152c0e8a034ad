/*
 * A plain class, not a data class, so it has no value-based equals or copy.
 */
package com.renbevo.vooop.ui.bookmark.args

class DeletePostArgs(
    val userToken: HashMap<String, String>,
    val contentItemId: String,
    val folderId: String
)
