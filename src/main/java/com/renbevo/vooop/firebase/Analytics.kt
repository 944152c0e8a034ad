/*
 * Logs a named Firebase Analytics event that carries one string under the screen-name parameter.
 */
package com.renbevo.vooop.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

class Analytics(private val context: Context) {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun log(eventName: String, params: String) {
        // The instance is fetched on each call just before use, so the lateinit field is always
        // set when logEvent reads it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(eventName) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, params)
        }
    }
}
