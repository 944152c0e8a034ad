/*
 * Wraps a RegisterRequest, which both register and recoverPassword unwrap before calling the API.
 */
package com.renbevo.vooop.ui.login.args

import com.renbevo.vooop.models.RegisterRequest

data class RegisterArgs(
    val registerRequest: RegisterRequest
)
