/*
 * Holds the user token map and a page number, kept as a string.
 */
package com.renbevo.vooop.ui.bookmark.args

data class BookmarkArgs(val userToken: HashMap<String, String>, val pageNumber:String)
