package com.renbevo.vooop.utils

import android.app.Activity
import android.view.View
import com.renbevo.vooop.R
import soup.neumorphism.NeumorphCardView

/**
 * Draw the default system UI and hide the navigation container
 */
object SystemUiNoNav : ISystemUi {
  /**
   * GONE removes the container from layout; INVISIBLE would keep its space.
   */
  override fun drawUi(activity: Activity) {
    super.drawUi(activity)
    activity.findViewById<NeumorphCardView>(R.id.navigation_container)?.visibility = View.GONE
  }
}
