/*
 * Bundles a user token map and a teacher-profile update body into one argument.
 */
package com.renbevo.vooop.ui.editProfile.args

import com.renbevo.vooop.models.UpdateTeacherProfileBody
import java.util.HashMap

data class UpdateTeacherProfileArgs(
    val userToken: HashMap<String, String>,
    val body: UpdateTeacherProfileBody
)
