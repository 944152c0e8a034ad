/*
 * Fetches the books for one grade and major by handing its BookListArgs straight to
 * HomeRepo.booksByGradeMajor.
 */
package com.renbevo.vooop.ui.home.usecase

import com.renbevo.vooop.models.BookListResponse
import com.renbevo.vooop.ui.home.args.BookListArgs
import com.renbevo.vooop.ui.home.repo.HomeRepo
import com.renbevo.vooop.usecase.UseCase

class BooksByGradeMajorUseCase (private val repo: HomeRepo) : UseCase<BookListResponse, BookListArgs>() {

    override suspend fun run(params: BookListArgs?): BookListResponse {
        // A null params throws NullPointerException at the !! before the repo is called.
        return repo.booksByGradeMajor(params!!)
    }
}
