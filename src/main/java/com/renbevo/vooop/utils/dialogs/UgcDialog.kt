/*
 * Shows a full-screen dialog built from the DialogUgcBinding layout that slides in at the bottom.
 * It closes through its close button, a back press or dismissDialog. Each showDialog call builds a
 * new dialog, which dismissDialog and isShow then act on.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogUgcBinding

class UgcDialog {

    private lateinit var dialog: Dialog
    private lateinit var binding: DialogUgcBinding

    fun showDialog(activity: Activity, context: Context) {
        binding = DialogUgcBinding.inflate(LayoutInflater.from(context))

        // The full-screen no-title theme already removes the title bar, so no requestWindowFeature
        // call is made.
        dialog = Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen)
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
        dialog.window?.setGravity(Gravity.BOTTOM)

        binding.btnClose.setOnClickListener {
            dismissDialog()
        }

        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    fun dismissDialog() {
        // A call made before showDialog does nothing.
        if (::dialog.isInitialized) {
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
