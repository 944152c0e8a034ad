package com.renbevo.vooop.log

/**
 * from names where the grade change started; Gson writes it as a JSON string.
 */
data class ChangeGradeArgs(
    val from: String,
)
