/*
 * Holds the grade, major and course ids as strings, and MakeExamListArgs carries them together
 * with the token map.
 */
package com.renbevo.vooop.ui.makeExam.list.model.body

data class MakeExamListBody(
    val gradeId: String,
    val majorId: String,
    val courseId: String
)
