/*
 * Pairs a string-to-string userToken map with a BookmarkExamBody as one argument value.
 */
package com.renbevo.vooop.ui.examFiles.args.bookmark

import com.renbevo.vooop.ui.examFiles.model.body.bookmark.BookmarkExamBody

import java.util.HashMap

data class BookmarkExamArgs(
    val userToken: HashMap<String, String>,
    val bookmarkExamBody: BookmarkExamBody
)
