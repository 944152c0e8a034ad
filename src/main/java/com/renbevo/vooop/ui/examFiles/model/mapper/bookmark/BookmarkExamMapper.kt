/*
 * Maps a bookmark response to its domain form, dropping status code and message.
 */
package com.renbevo.vooop.ui.examFiles.model.mapper.bookmark

import com.renbevo.vooop.ui.examFiles.model.data.bookmark.BookmarkExam
import com.renbevo.vooop.ui.examFiles.model.dto.bookmark.BookmarkExamDto

fun BookmarkExamDto.toDomain(): BookmarkExam {
    return BookmarkExam(isError = isError)
}
