/*
 * Runs the ISystemUi default drawUi for the activity, then adds the translucent status flag to its
 * window and hides the navigation_container card, so this screen shows without that navigation
 * container.
 */
package com.renbevo.vooop.utils

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.renbevo.vooop.R
import soup.neumorphism.NeumorphCardView

object SystemUiNoNavTranslucentStatus : ISystemUi {
    override fun drawUi(activity: Activity) {
        super.drawUi(activity)
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The safe call leaves the layout untouched when it has no view with this id.
        activity.findViewById<NeumorphCardView>(R.id.navigation_container)?.visibility = View.GONE
    }

    private fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val win = activity.window
        val winParams: WindowManager.LayoutParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }
}
