/*
 * Click listener that runs block at most once per timeInMillis; clicks inside that window are
 * dropped, not queued.
 */
package com.renbevo.vooop.utils

import android.os.SystemClock
import android.view.View

class OnSingleClickListener(
    private val timeInMillis: Long = 1000L,
    private val block: () -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View?) {
        if (SystemClock.elapsedRealtime() - lastClickTime < timeInMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        block()
    }
}
