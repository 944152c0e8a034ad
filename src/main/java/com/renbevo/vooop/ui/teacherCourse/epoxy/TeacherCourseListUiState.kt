/*
 * Represents the teacher course list as either an empty state or a list of course results.
 */
package com.renbevo.vooop.ui.teacherCourse.epoxy

import com.renbevo.vooop.ui.teacherCourse.model.GetTeacherCoursesDto

sealed interface TeacherCourseListUiState {
    data object Empty : TeacherCourseListUiState
    data class Data(val teacherCourses: List<GetTeacherCoursesDto.Result>) : TeacherCourseListUiState
}
