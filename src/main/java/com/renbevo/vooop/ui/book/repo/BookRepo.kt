/*
 * Declares suspending calls to load one book from its arguments and the home dynamic buttons for a
 * user token.
 */
package com.renbevo.vooop.ui.book.repo

import com.renbevo.vooop.models.ABookResponse
import com.renbevo.vooop.models.DynamicButtonsResponse
import com.renbevo.vooop.ui.book.args.ABookArgs
import java.util.HashMap

interface BookRepo {
	suspend fun aBook(aBookArgs: ABookArgs): ABookResponse
	suspend fun homeDynamicButtons(userToken: HashMap<String, String>): DynamicButtonsResponse
}
