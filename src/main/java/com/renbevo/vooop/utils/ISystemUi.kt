/*
 * Default method that clears the full-screen, no-limits and translucent-status window flags, so
 * the activity lays out normally with the status bar.
 */
package com.renbevo.vooop.utils

import android.app.Activity
import android.view.WindowManager

interface ISystemUi {


    fun drawUi(activity: Activity) {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }


}
