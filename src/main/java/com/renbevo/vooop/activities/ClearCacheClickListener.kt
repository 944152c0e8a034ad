/*
 * Opens the clear-cache confirmation dialog on click, unless it is already showing, and hands its
 * answers to ClearCacheListener.
 */
package com.renbevo.vooop.activities

import android.view.View

internal class ClearCacheClickListener(val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!activity.clearCacheDialog.isShow) {
            activity.clearCacheDialog.showDialog(activity, activity, ClearCacheListener(this))
        }
    }
}
