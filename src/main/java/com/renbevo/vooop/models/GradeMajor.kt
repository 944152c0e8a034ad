/*
 * Pairs a grade string with a major string, and both are declared non-null.
 */
package com.renbevo.vooop.models

data class GradeMajor(
    val grade: String,
    val major: String
)
