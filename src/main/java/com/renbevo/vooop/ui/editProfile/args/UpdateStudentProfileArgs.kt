/*
 * Bundles a user token map and a student-profile update body into one argument.
 */
package com.renbevo.vooop.ui.editProfile.args

import com.renbevo.vooop.models.UpdateStudentProfile
import java.util.HashMap

data class UpdateStudentProfileArgs(
    val userToken: HashMap<String, String>,
    val body: UpdateStudentProfile
)
