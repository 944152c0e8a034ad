/*
 * Holds the two outcomes the teacher courses screen observes: a list UI state on success, or the
 * ApiError that ended the fetch.
 */
package com.renbevo.vooop.ui.teacherCourse.vm

import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.ui.teacherCourse.epoxy.TeacherCourseListUiState

sealed class TeacherCoursesDataState {
    data class Data(val teacherCourseListUiState: TeacherCourseListUiState) : TeacherCoursesDataState()
    data class Error(val error: ApiError) : TeacherCoursesDataState()
}
