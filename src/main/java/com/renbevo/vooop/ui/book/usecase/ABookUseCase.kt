/*
 * Use case that loads one book through BookRepo when run with ABookArgs.
 */
package com.renbevo.vooop.ui.book.usecase

import com.renbevo.vooop.models.ABookResponse
import com.renbevo.vooop.ui.book.args.ABookArgs
import com.renbevo.vooop.ui.book.repo.BookRepo
import com.renbevo.vooop.usecase.UseCase

class ABookUseCase(private val repo: BookRepo) : UseCase<ABookResponse, ABookArgs>() {
	override suspend fun run(params: ABookArgs?): ABookResponse {
		// Params must be non-null; a null throws NullPointerException before the repository is
		// called.
		return repo.aBook(params!!)
	}

}
