/*
 * Carries a string map named userToken together with a LikePost body as one argument.
 */
package com.renbevo.vooop.ui.contentDetail.args

import com.renbevo.vooop.models.LikePost

data class LikePostArgs(
    val userToken : HashMap<String,String>,
    val body : LikePost
)
