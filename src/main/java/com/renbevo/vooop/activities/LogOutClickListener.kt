/*
 * Opens the log-out dialog on click when it is not already showing, and passes LogOutListener to
 * handle its buttons.
 */
package com.renbevo.vooop.activities

import android.view.View

internal class LogOutClickListener(val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!activity.logOutDialog.isShow) {
            activity.logOutDialog.showDialog(activity, activity, LogOutListener(this))
        }
    }
}
