package com.renbevo.vooop.utils

import android.view.View

/**
 * Prevent from users clicking continuously.
 *
 * @param timeInMillis stop users from accessing any click action for the given time in millisecond
 */
fun View.setOnSingleClickListener(timeInMillis: Long = 1_000, block: () -> Unit) {
  // This replaces any click listener the view already had.
  val ocl = OnSingleClickListener(timeInMillis, block)
  setOnClickListener(ocl)
}
