/*
 * Shows a bottom-anchored dialog that offers an app update, with an update button and a decline
 * button. Whether isForce equals "1" decides the decline button's label and whether the dialog can
 * be cancelled. showDialog builds the whole dialog, clears MainActivity.checkForUpdateBool and
 * shows the dialog unless the activity is finishing. Button taps only call the
 * OnClickDialogListener; closing the dialog is left to the caller through dismissDialog.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogVersionUpdateBinding
import com.renbevo.vooop.ui.main.MainActivity

class VersionUpdateDialog {
    private lateinit var binding: DialogVersionUpdateBinding
    private lateinit var dialogContainer: ConstraintLayout

    fun showDialog(
        activity: Activity,
        context: Context,
        isForce: String,
        description: String?,
        listener: OnClickDialogListener,
    ) {
        binding = DialogVersionUpdateBinding.inflate(LayoutInflater.from(context))
        // The shared flag is cleared on every call, even when the activity is finishing and
        // nothing is shown.
        MainActivity.checkForUpdateBool = false
        dialog = Dialog(context)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A forced update cannot be dismissed
        dialog?.setCancelable(isForce != "1")
        dialog?.setContentView(binding.root)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
        dialog?.window?.setGravity(Gravity.BOTTOM)

        dialogContainer = binding.dialogVersionUpdateContainer
        val displayMetrics = DisplayMetrics()

        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        dialogContainer.layoutParams.width =
            context.resources.displayMetrics.widthPixels

        // Without a description, the description view keeps whatever visibility the layout gives
        // it.
        if ((description != null)) {
            binding.tvVersionDescription.visibility = View.VISIBLE
            binding.tvVersionDescription.isSelected = true
            binding.tvVersionDescription.text = description
        }

        // Only the exact string "1" selects the Exit label; any other value gets Decline and
        // leaves the dialog cancelable.
        if (isForce == "1")
            binding.btnDecline.text = context.resources.getString(R.string.exit)
        else
            binding.btnDecline.text = context.resources.getString(R.string.decline)

        binding.btnUpdate.setOnClickListener {
            listener.update()
        }
        binding.btnDecline.setOnClickListener {
            listener.decline()
        }
        if (!activity.isFinishing) {
            // dialog was assigned earlier in this call, so it is non-null here.
            dialog!!.show()
        }
    }

    public fun dismissDialog() {
        dialog?.dismiss()
    }

    fun isShow() = dialog?.isShowing ?: false

    private var dialog: Dialog? = null

    /**
     * Neither method has a default body, so every listener must handle both buttons.
     */
    interface OnClickDialogListener {
        fun update()
        fun decline()
    }
}
