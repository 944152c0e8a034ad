/*
 * Describes a course-list response with status, message, error flag and results. Every field has a
 * default, so an instance built with no arguments is empty.
 */
package com.renbevo.vooop.ui.teacherCourse.model

data class GetTeacherCoursesDto(
    val statusCode: Int = 0,
    val message: String = "",
    val isError: Boolean = false,
    val result: List<Result> = emptyList()
) {
    data class Result(
        val courseId: String = "",
        val title: String = "",
        val labels: String = "",
        val lecturer: String = "",
        val thumbnailAddress: String = ""
    )
}
