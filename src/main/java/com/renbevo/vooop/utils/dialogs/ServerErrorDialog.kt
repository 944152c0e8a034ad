/*
 * Shows an error dialog at the bottom of the screen, spanning its full width, that cannot be
 * cancelled. Its Try again and Exit buttons forward to an OnClickDialogListener supplied by the
 * caller. showDialog builds a fresh dialog from the view binding and stores the activity, and
 * dismissDialog and isShow work on that stored state. Neither button closes the dialog itself, so
 * the listener or the caller has to call dismissDialog.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogServerErrorBinding

class ServerErrorDialog {

    private lateinit var dialog: Dialog
    private lateinit var binding: DialogServerErrorBinding
    private lateinit var mActivity: Activity
    private lateinit var dialogContainer: ConstraintLayout

    /**
     * Callbacks for the two buttons; neither call closes the dialog.
     */
    interface OnClickDialogListener {
        fun exit()
        fun tryAgain()
    }

    fun showDialog(activity: Activity, context: Context, listener: OnClickDialogListener) {
        binding = DialogServerErrorBinding.inflate(LayoutInflater.from(context))
        mActivity = activity

        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
        dialog.window?.setGravity(Gravity.BOTTOM)

        dialogContainer = binding.dialogServerErrorContainer

        val displayMetrics = DisplayMetrics()
        val wm: WindowManager = activity.windowManager
        wm.defaultDisplay.getMetrics(displayMetrics)
        // The container is given the screen width in pixels so the dialog anchored at the bottom
        // spans the whole display.
        dialogContainer.layoutParams.width = context.resources.displayMetrics.widthPixels

        binding.btnTryAgain.setOnClickListener {
            listener.tryAgain()
        }

        binding.btnExit.setOnClickListener {
            listener.exit()
        }

        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    fun dismissDialog() {
        // This reads mActivity, so it must follow a showDialog call; before that, the lateinit
        // access throws.
        if (!mActivity.isFinishing && isShow()) {
            dialog.dismiss()
        }
    }

    fun isShow(): Boolean {
        if (!::dialog.isInitialized) {
            return false
        }
        return dialog.isShowing
    }
}
