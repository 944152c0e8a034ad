/*
 * Response envelope for bookmark status that carries folder ids; every field has a default, so a
 * no-argument instance can be built.
 */
package com.renbevo.vooop.ui.myexams.model.dto

data class ExamBookmarkStatusDto(
    val statusCode: Int = 0,
    val message: String = "",
    val isError: Boolean = false,
    val result: Result = Result(),
) {

    data class Result(
        val folderIds: List<String> = emptyList(),
    )
}
