/*
 * Callback that receives a grade click together with its grade section id.
 */
package com.renbevo.vooop.ui.homeDetail

import com.renbevo.vooop.models.MajorGrades

interface HomeDetailTempOnClick {
    fun onGradeMajorClick(gradeSectionId:Int,majorItem: MajorGrades, gradeItem: MajorGrades)
}
