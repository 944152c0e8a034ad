/*
 * Gives the ViewGroup a LayoutTransition lasting timeInMillis (300 ms by default) that also
 * animates child bounds changes, not just adds and removes.
 */
package com.renbevo.vooop.utils

import android.animation.LayoutTransition
import android.view.ViewGroup

fun ViewGroup.applyLayoutTransition(timeInMillis: Long = 300L) {
    LayoutTransition().apply {
        setDuration(timeInMillis)
        enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition = this
    }
}
