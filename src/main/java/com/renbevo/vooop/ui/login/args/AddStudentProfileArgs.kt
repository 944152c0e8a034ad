/*
 * Pairs the userToken map with an AddStudentProfile body for one repository call.
 */
package com.renbevo.vooop.ui.login.args

import com.renbevo.vooop.models.AddStudentProfile
import java.util.HashMap

data class AddStudentProfileArgs(
    val userToken : HashMap<String, String>,
    val body : AddStudentProfile
)
