/*
 * Declares the suspend contract for bookmarking an exam from BookmarkExamArgs and returning a
 * BookmarkExamResponse.
 */
package com.renbevo.vooop.ui.examFiles.repo.bookmark

import com.renbevo.vooop.ui.examFiles.args.bookmark.BookmarkExamArgs
import com.renbevo.vooop.ui.examFiles.model.data.bookmark.BookmarkExamResponse

interface BookmarkExamRepo {
    suspend fun bookmarkExam(
        bookmarkExamArgs: BookmarkExamArgs
    ): BookmarkExamResponse
}
