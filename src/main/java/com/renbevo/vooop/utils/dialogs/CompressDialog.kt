/*
 * Shows a dialog built from the dialog_compress layout that the user cannot close. It fades in and
 * is sized to 70% of the screen width. It stays up until the caller calls dismissDialog. No
 * gravity is set, so the window keeps its default placement, unlike the bottom-anchored dialogs.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R

class CompressDialog {

    private lateinit var dialog: Dialog
    private lateinit var dialogContainer: ConstraintLayout

    fun showDialog(activity: Activity, context: Context) {
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // The layout is set by resource ID instead of a binding, so the container can only be
        // found after this call; before it, findViewById would return null.
        dialog.setContentView(R.layout.dialog_compress)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationFade

        dialogContainer = dialog.findViewById(R.id.dialog_compress_container)

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        // With a 1080 px wide screen, 1080 * 0.7 = 756.0 gives 756; toInt truncates, so 1081 px
        // gives 756.7, which becomes 756.
        dialogContainer.layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.7).toInt()

        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    fun dismissDialog() {
        if (::dialog.isInitialized) {
            dialog.dismiss()
        }
    }

    fun isShow(): Boolean {
        if (!::dialog.isInitialized) return false
        return dialog.isShowing
    }
}
