/*
 * Holds a single string-to-string map, token, as a data class value.
 */
package com.renbevo.vooop.ui.teacherCourse.args

data class GetTeacherCousesArgs(
    val token: HashMap<String, String>
)
