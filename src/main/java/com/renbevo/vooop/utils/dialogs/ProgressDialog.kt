/*
 * Shows a loading dialog from the dialog_progress layout that cannot be cancelled, has no title
 * and sits centred on a transparent window, and hides it again half a second after a dismiss
 * request. showDialog builds a fresh Dialog on every call and stores the activity. isShow and
 * dismissDialog read that stored state, so they act only on the dialog from the most recent
 * showDialog call.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R

class ProgressDialog {

    private lateinit var dialog: Dialog
    private lateinit var dialogContent: ConstraintLayout
    private lateinit var mActivity: Activity

    fun showDialog(activity: Activity, context: Context) {
        mActivity = activity

        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_progress)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimationFade
        dialog.window?.setGravity(Gravity.CENTER)

        dialogContent = dialog.findViewById(R.id.dialog_progress_container)

        val displayMetrics = DisplayMetrics()
        val wm: WindowManager = activity.windowManager
        wm.defaultDisplay.getMetrics(displayMetrics)

        // No dialog is shown for a finishing activity, so isShow stays false in that case.
        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    fun isShow(): Boolean {
        if (!::dialog.isInitialized) {
            return false
        }
        return dialog.isShowing
    }

    fun dismissDialog() {
        // The dismissal is posted to the main looper and runs 500 ms later, so it is applied on
        // the UI thread from whichever thread calls it.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (!mActivity.isFinishing && isShow()) {
                    dialog.dismiss()
                }

            } catch (e: UninitializedPropertyAccessException) {
                if (isShow()) {
                    dialog.dismiss()
                }
            }
        }, 500)
    }
}
