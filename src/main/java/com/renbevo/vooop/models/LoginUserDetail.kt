/*
 * Holds a token and a profile list that may be null.
 */
package com.renbevo.vooop.models

import java.util.ArrayList

data class LoginUserDetail(
    val profiles: ArrayList<Profile>?,
    val token: String
)
