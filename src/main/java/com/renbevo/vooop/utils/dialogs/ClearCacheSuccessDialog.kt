/*
 * Shows a cancelable notice that slides up from the bottom at full screen width and has a single
 * button that closes the dialog itself, so no listener is involved. Each showDialog call replaces
 * the held dialog and binding. The dismissDialog and isShow methods check whether a dialog exists
 * yet, so calling them before any show is harmless.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogClearCacheSuccessBinding

class ClearCacheSuccessDialog {

    private lateinit var dialog: Dialog
    private lateinit var binding: DialogClearCacheSuccessBinding
    private lateinit var dialogContainer: ConstraintLayout

    fun showDialog(activity: Activity, context: Context) {
        binding = DialogClearCacheSuccessBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps also close it, the same as the button does.
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
        dialog.window?.setGravity(Gravity.BOTTOM)

        dialogContainer = binding.dialogClearCacheSuccessContainer

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        dialogContainer.layoutParams.width = context.resources.displayMetrics.widthPixels

        // The button dismisses the dialog directly, so the caller is not told that it was tapped.
        binding.btnConfirm.setOnClickListener {
            dialog.dismiss()
        }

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
