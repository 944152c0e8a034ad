/*
 * Bundles a user token map and a profile-image update body into one argument.
 */
package com.renbevo.vooop.ui.editProfile.args

import com.renbevo.vooop.models.UpdateProfileImage
import java.util.HashMap

data class UpdateProfileImageArgs(
    val userToken: HashMap<String, String>,
    val body: UpdateProfileImage
)
