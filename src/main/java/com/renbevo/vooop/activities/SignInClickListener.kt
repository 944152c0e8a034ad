/*
 * Opens the register dialog in "sign_in" mode on click, unless it is already showing, and lets
 * SignInListener handle the result.
 */
package com.renbevo.vooop.activities

import android.view.View

internal class SignInClickListener(val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!activity.registerDialog.isShow) {
            activity.registerDialog.showDialog(activity, activity, "sign_in", SignInListener(this))
        }
    }
}
