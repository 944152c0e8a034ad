/*
 * Callback for a grade and major pick with its section; its default body does nothing.
 */
package com.renbevo.vooop.ui.login

import com.renbevo.vooop.models.MajorGrades

interface ProfileSetupOnClick {
    fun onGradeMajorClick(gradeSectionId: Int, majorItem: MajorGrades, gradeItem: MajorGrades) {}
}
