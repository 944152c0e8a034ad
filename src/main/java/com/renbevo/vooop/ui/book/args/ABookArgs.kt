/*
 * Holds the user token map and book id passed together to fetch one book.
 */
package com.renbevo.vooop.ui.book.args

import java.util.HashMap

data class ABookArgs(
	val userToken: HashMap<String, String>,
	val bookId: String,
)
