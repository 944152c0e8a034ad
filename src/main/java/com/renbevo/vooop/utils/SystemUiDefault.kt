package com.renbevo.vooop.utils

import android.app.Activity
import android.view.View
import com.renbevo.vooop.R
import soup.neumorphism.NeumorphCardView

/**
 * Draw the default system UI and show the navigation container
 */
object SystemUiDefault : ISystemUi {
  /**
   * The base UI is drawn first. A missing navigation_container is skipped by ?.
   */
  override fun drawUi(activity: Activity) {
    super.drawUi(activity)
    activity.findViewById<NeumorphCardView>(R.id.navigation_container)?.visibility = View.VISIBLE
  }
}
