/*
 * Bookmarks an exam through LiveBookApi, sending the user token as the header and the bookmark
 * body exactly as given.
 */
package com.renbevo.vooop.ui.examFiles.repo.bookmark

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.examFiles.args.bookmark.BookmarkExamArgs
import com.renbevo.vooop.ui.examFiles.model.data.bookmark.BookmarkExamResponse

class BookmarkExamRepoImpl(
    private val api: LiveBookApi
) : BookmarkExamRepo {

    /**
     * Unlike the like and take repositories, this one returns the API result directly, with no
     * mapping step.
     */
    override suspend fun bookmarkExam(bookmarkExamArgs: BookmarkExamArgs): BookmarkExamResponse = api.bookmarkExam(
        header = bookmarkExamArgs.userToken,
        bookmarkExamBody = bookmarkExamArgs.bookmarkExamBody
    )

}
