/*
 * Turns a TeacherCourseListUiState into Epoxy models. Empty yields a single no-data placeholder,
 * and Data yields one course row per result. Each row is wired to the click callback passed in at
 * construction.
 */
package com.renbevo.vooop.ui.teacherCourse.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.renbevo.vooop.ui.examFiles.epoxy.model.NoDataEpoxyModel
import com.renbevo.vooop.ui.teacherCourse.epoxy.TeacherCourseListUiState
import com.renbevo.vooop.ui.teacherCourse.epoxy.model.TeacherCourseEpoxyModel
import com.renbevo.vooop.ui.teacherCourse.model.GetTeacherCoursesDto

class TeacherCourseEpoxyController(
    private val onTeacherCourseClicked: (GetTeacherCoursesDto.Result) -> Unit,
) : TypedEpoxyController<TeacherCourseListUiState>() {
    override fun buildModels(uiState: TeacherCourseListUiState?) {
        // A null state builds no models at all, so the list shows nothing.
        uiState?.let { state ->
            when (state) {
                TeacherCourseListUiState.Empty -> {
                    // The fixed id "Empty" keeps the placeholder's identity stable across
                    // rebuilds.
                    NoDataEpoxyModel("شما هنوز در دوره‌ای ثبت نام نکرده‌اید").id("Empty").addTo(this)
                }

                is TeacherCourseListUiState.Data -> {
                    // Each id joins the result's data-class string with its index, so identical
                    // results still get distinct ids, e.g. the same course at index 0 and 1.
                    state.teacherCourses.forEachIndexed { index, teacherCourse ->
                        TeacherCourseEpoxyModel(teacherCourse, onTeacherCourseClicked)
                            .id("$teacherCourse $index")
                            .addTo(this)
                    }
                }
            }
        }

    }
}
