/*
 * Domain bookmark result that carries only whether an error occurred.
 */
package com.renbevo.vooop.ui.examFiles.model.data.bookmark

data class BookmarkExam(val isError: Boolean)
