package com.renbevo.vooop.models

/**
 * A major with its grades; a grade is the same shape with no grades of its own. isChecked is
 * selection state kept by the grade lists, not sent by the server.
 */
data class MajorGrades(
    val id: Int,
    val name: String,
    val grades: MutableList<MajorGrades>?,
    var isChecked: Boolean = false,
)
