/*
 * Reports a chosen grade section id together with its major and grade items.
 */
package com.renbevo.vooop.ui.editProfile

import com.renbevo.vooop.models.MajorGrades

interface EditProfileOnClick {
    fun onGradeMajorClick(gradeSectionId: Int, majorItem: MajorGrades, gradeItem: MajorGrades)
}
