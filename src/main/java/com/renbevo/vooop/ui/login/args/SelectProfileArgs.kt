/*
 * Pairs the userToken map with a profileId, both forwarded unchanged to selectProfile.
 */
package com.renbevo.vooop.ui.login.args

import java.util.HashMap

data class SelectProfileArgs(
    val userToken : HashMap<String, String>,
    val profileId : String
)
