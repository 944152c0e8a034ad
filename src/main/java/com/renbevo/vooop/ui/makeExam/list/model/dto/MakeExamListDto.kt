/*
 * Models a JSON response, read with Gson, for building an exam: a status wrapper around a tree of
 * books, then chapters, then parts, where each node carries counts per difficulty level. Every
 * field has a default, so a node missing from the JSON still reads as zero, empty or false.
 */
package com.renbevo.vooop.ui.makeExam.list.model.dto

import com.google.gson.annotations.SerializedName

data class MakeExamListDto(
    val statusCode: Int = 0,
    val message: String = "",
    val isError: Boolean = false,
    val result: Result = Result(),
){
    data class Result(
        @SerializedName("details")
        val books: List<Book> = emptyList(),
        val courseId: Int = 0,
        val gradeId: Int = 0,
    ){
        data class Book(
            val key: Int = 0,
            val title: String = "",
            val parentId: Int = 0,
            @SerializedName("children")
            val chapters: List<Chapter> = emptyList(),
            val type: Int = 0,
            val order: Int = 0,
            val easyCount: Int = 0,
            val mediumCount: Int = 0,
            val hardCount: Int = 0,
            val veryHardCount: Int = 0,
        )

        data class Chapter(
            val key: Int = 0,
            val title: String = "",
            val parentId: Int = 0,
            @SerializedName("children")
            val parts: List<Part> = emptyList(),
            val type: Int = 0,
            val order: Int = 0,
            val easyCount: Int = 0,
            val mediumCount: Int = 0,
            val hardCount: Int = 0,
            val veryHardCount: Int = 0,
            val selectedCount: Int = 0,
            val isSelected: Boolean = false,
        )

        data class Part(
            val key: Int = 0,
            val title: String = "",
            val parentId: Int = 0,
            val type: Int = 0,
            val order: Int = 0,
            val easyCount: Int = 0,
            val mediumCount: Int = 0,
            val hardCount: Int = 0,
            val veryHardCount: Int = 0,
            var isSelected: Boolean = false,
        )
    }
}
