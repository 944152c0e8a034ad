/*
 * Pairs the userToken map with a SetPasswordRequest, both forwarded unchanged to setPassword.
 */
package com.renbevo.vooop.ui.login.args

import com.renbevo.vooop.models.SetPasswordRequest
import java.util.HashMap

data class SetPasswordArgs(
    val userToken : HashMap<String, String>,
    val setPasswordRequest: SetPasswordRequest
)
