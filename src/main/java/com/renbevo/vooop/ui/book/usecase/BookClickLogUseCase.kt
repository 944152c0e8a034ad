/*
 * Use case that sends a log event through LogRepo with the token and body from ShareLogParams and
 * returns the repository's string result; null params throw.
 */
package com.renbevo.vooop.ui.book.usecase

import com.renbevo.vooop.log.params.ShareLogParams
import com.renbevo.vooop.log.repo.LogRepo
import com.renbevo.vooop.usecase.UseCase

class BookClickLogUseCase(private val repo: LogRepo) :
	UseCase<String, ShareLogParams>() {
	override suspend fun run(params: ShareLogParams?): String {
		return repo.logEvent(
			userToken = params!!.userToken,
			body = params.body
		)
	}
}
