/*
 * Forwards a bookmark request to the bookmark repository and returns its response unchanged.
 */
package com.renbevo.vooop.ui.examFiles.usecase.bookmark

import com.renbevo.vooop.ui.examFiles.args.bookmark.BookmarkExamArgs
import com.renbevo.vooop.ui.examFiles.model.data.bookmark.BookmarkExamResponse
import com.renbevo.vooop.ui.examFiles.repo.bookmark.BookmarkExamRepo
import com.renbevo.vooop.usecase.UseCase

class BookmarkExamUseCase(
    private val repo: BookmarkExamRepo,
) : UseCase<BookmarkExamResponse, BookmarkExamArgs>() {
    /**
     * The params must be non-null: the !! throws NullPointerException for null, so the repository
     * is never called without arguments.
     */
    override suspend fun run(params: BookmarkExamArgs?): BookmarkExamResponse {
        return repo.bookmarkExam(params!!)
    }
}
