/*
 * Saves profile grade-section choices to preferences as Gson JSON and reads them back. Teachers
 * store a list and students store a single entry, each under its own prefs field.
 */
package com.renbevo.vooop.ui.homeDetail

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.renbevo.vooop.models.GradeSectionForAddProfile
import com.renbevo.vooop.prefs

import java.lang.reflect.Type

/**
 * Replaces any earlier teacher selections stored in the field.
 */
fun writeTeacherMultiSelectionsInPref(teacherSelections: List<GradeSectionForAddProfile>) {
    prefs.teacherSelectionsKey = Gson().toJson(teacherSelections)
}

fun readTeacherMultiSelectionsInPref(): List<GradeSectionForAddProfile> {
    // The TypeToken keeps the element type at runtime, so Gson returns GradeSectionForAddProfile
    // objects rather than maps.
    val gradeItemType: Type = object : TypeToken<List<GradeSectionForAddProfile?>?>() {}.type
    return Gson().fromJson(prefs.teacherSelectionsKey, gradeItemType)
}


fun writeStudentSelectionInPref(studentSelection: GradeSectionForAddProfile) {
    prefs.studentSelectionKey = Gson().toJson(studentSelection)
}

/**
 * Reads only the value that writeStudentSelectionInPref stores, using the same Gson format.
 */
fun readStudentSelectionInPref(): GradeSectionForAddProfile {
    val gradeItemType: Type = object : TypeToken<GradeSectionForAddProfile?>() {}.type
    return Gson().fromJson(prefs.studentSelectionKey, gradeItemType)
}
