/*
 * Builds and shows a cancelable dialog that slides up from the bottom, spans the full screen width
 * and holds a text view that scrolls its own content. Each showDialog call inflates a new binding
 * and replaces the held dialog, so dismissDialog and isShow act only on the latest one. Before the
 * first show, both check whether the dialog field is set and then do nothing or return false.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogAboutUsBinding

class AboutUsDialog {

    private lateinit var dialog: Dialog
    private lateinit var binding: DialogAboutUsBinding
    private lateinit var dialogContainer: ConstraintLayout

    fun showDialog(activity: Activity, context: Context) {
        binding = DialogAboutUsBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context)
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
        dialog.window?.setGravity(Gravity.BOTTOM)


        dialogContainer = binding.dialogAboutUsContainer

        dialogContainer.layoutParams.width = context.resources.displayMetrics.widthPixels

        // Lets the text view scroll text that is taller than its bounds, without an enclosing
        // ScrollView.
        binding.tvAboutUs.movementMethod = ScrollingMovementMethod()

        // When the activity is finishing, the dialog is still built but never shown, so isShow
        // returns false afterwards.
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
