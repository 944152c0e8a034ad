/*
 * Binds one course result into a teacher_course_item row that fills the whole grid width, showing
 * its title, lecturer, labels and thumbnail. Tapping the row's view button hands that result back
 * through the callback.
 */
package com.renbevo.vooop.ui.teacherCourse.epoxy.model

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.TeacherCourseItemBinding
import com.renbevo.vooop.epxoybinding.ViewBindingKotlinModel
import com.renbevo.vooop.ui.teacherCourse.model.GetTeacherCoursesDto
import com.renbevo.vooop.utils.loadImage

class TeacherCourseEpoxyModel(
    private val teacherCourse: GetTeacherCoursesDto.Result,
    private val onTeacherCourseClicked: (GetTeacherCoursesDto.Result) -> Unit
) : ViewBindingKotlinModel<TeacherCourseItemBinding>(R.layout.teacher_course_item) {
    /**
     * Returning the total span count makes every row take a whole grid line.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        totalSpanCount

    override fun TeacherCourseItemBinding.bind() {
        tvTitle.text = teacherCourse.title
        tvLecturerName.text = teacherCourse.lecturer
        tvLabel.text = teacherCourse.labels
        ivThumbnail.loadImage(
            teacherCourse.thumbnailAddress,
            R.drawable.placeholder2
        )
        // The listener is set again on every bind, so a recycled view calls back with this model's
        // result rather than an earlier one.
        btnViewCourse.setOnClickListener {
            onTeacherCourseClicked(teacherCourse)
        }

    }
}
