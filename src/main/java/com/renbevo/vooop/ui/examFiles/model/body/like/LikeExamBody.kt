/*
 * Request body wrapping one exam id, a String here unlike ExamInterface's Int examId.
 */
package com.renbevo.vooop.ui.examFiles.model.body.like

data class LikeExamBody(
    val examId: String
)
