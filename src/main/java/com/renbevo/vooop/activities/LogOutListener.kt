/*
 * Handles the log-out dialog. Cancel only dismisses it. Exit dismisses it, closes the start
 * drawer, logs out through utils, rebuilds the drawer with null and navigates to the splash
 * fragment.
 */
package com.renbevo.vooop.activities

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.utils.dialogs.LogOutDialog

internal class LogOutListener(private val listener: LogOutClickListener) : LogOutDialog.OnClickDialogListener {
    override fun cancel() {
        listener.activity.logOutDialog.dismissDialog()
    }

    override fun exit() {
        listener.activity.logOutDialog.dismissDialog()
        val drawerLayout = listener.activity.findViewById<DrawerLayout>(R.id.drawer_container)
        drawerLayout.closeDrawer(GravityCompat.START)
        listener.activity.utils.newLogOut(listener.activity, listener.activity)
        listener.activity.prepareDrawer(null)
        // A failed navigation is only printed, so the logout steps above still take effect.
        try {
            listener.activity.navController.navigate(R.id.splashFragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
