/*
 * Wraps a single question id string in an immutable value class.
 */
package com.renbevo.vooop.models

data class LikeQuestion(
    val questionId: String,
)
