/*
 * Routes the profile button. With no saved phoneNumberWithZero preference it opens the register
 * dialog in "profile" mode, and otherwise it opens the profile dialog. Either dialog opens only if
 * it is not already showing.
 */
package com.renbevo.vooop.activities

import android.view.View

internal class ProfileButtonListener(val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Without a stored phone number the user has to register first.
        if (activity.preferences.getString("phoneNumberWithZero", "").isNullOrEmpty()) {
            if (!activity.registerDialog.isShow) {
                activity.registerDialog.showDialog(activity, activity, "profile", RegisterListener(this))
            }
        } else {
            if (!activity.profileDialog.isShow) {
                activity.profileDialog.showDialog(activity, activity, ProfileDoneListener(this))
            }
        }
    }
}
