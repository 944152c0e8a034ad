/*
 * Request body carrying an exam type code, an exam id and a folder id.
 */
package com.renbevo.vooop.ui.examFiles.model.body.bookmark

data class BookmarkExamBody(
    val examType: Int,
    val examId: String,
    val folderId: String,
)
