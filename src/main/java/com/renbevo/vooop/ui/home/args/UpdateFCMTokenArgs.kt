/*
 * Pairs a non-null token map with an FCM token string.
 */
package com.renbevo.vooop.ui.home.args

data class UpdateFCMTokenArgs(
    val userToken: HashMap<String, String>,
    val fcmToken: String
)
