package com.renbevo.vooop.utils

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.renbevo.vooop.R
import soup.neumorphism.NeumorphCardView

/**
 * Draw the default system UI in fullscreen and hide the navigation container
 */
object SystemUiNoNavNoStatus : ISystemUi {
  override fun drawUi(activity: Activity) {
    super.drawUi(activity)
    // The flag stays on the window until clearFlags removes it, even after another drawUi.
    activity.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    activity.findViewById<NeumorphCardView>(R.id.navigation_container)?.visibility = View.GONE
  }
}
