/*
 * Holds a status-wrapped reply whose optional result pairs a section id with a chapter id.
 */
package com.renbevo.vooop.ui.qa.questionList

data class ChapterIdResponse(
    val statusCode: Int, val message: String, val isError: Boolean,
    val result: Result?
) {
    data class Result(
        val sectionId: Int,
        val chapterId: Int
    )
}
