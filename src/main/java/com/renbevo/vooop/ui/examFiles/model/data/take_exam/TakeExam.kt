/*
 * Holds a single exam link string.
 */
package com.renbevo.vooop.ui.examFiles.model.data.take_exam

data class TakeExam(
    val examLink: String
)
