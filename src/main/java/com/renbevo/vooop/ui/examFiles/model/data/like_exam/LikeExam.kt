/*
 * Response shape keeping only the isError flag.
 */
package com.renbevo.vooop.ui.examFiles.model.data.like_exam

data class LikeExam(
    val isError: Boolean
)
