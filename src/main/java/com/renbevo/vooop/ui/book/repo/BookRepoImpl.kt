/*
 * Implements BookRepo by forwarding each call straight to LiveBookApi, with no caching or mapping
 * of results.
 */
package com.renbevo.vooop.ui.book.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.ABookResponse
import com.renbevo.vooop.models.DynamicButtonsResponse
import com.renbevo.vooop.ui.book.args.ABookArgs
import java.util.HashMap

class BookRepoImpl(private val api: LiveBookApi) : BookRepo {
	override suspend fun aBook(aBookArgs: ABookArgs): ABookResponse {
		// Unpacks the args so the token map and book id reach the API as separate arguments.
		return api.aBook(aBookArgs.userToken, aBookArgs.bookId)
	}

	override suspend fun homeDynamicButtons(userToken: HashMap<String, String>): DynamicButtonsResponse =
		api.homeDynamicButtons(userToken)
}
