/*
 * Pairs the userToken map with an AddTeacherProfile body for one repository call.
 */
package com.renbevo.vooop.ui.login.args

import com.renbevo.vooop.models.AddTeacherProfile
import java.util.HashMap

data class AddTeacherProfileArgs(
    val userToken : HashMap<String, String>,
    val body : AddTeacherProfile
)
