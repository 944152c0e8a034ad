/*
 * Shows a full-screen, bottom-aligned dialog with a transparent background and three buttons; each
 * button runs its caller-supplied callback and then dismisses the dialog. Each showDialog call
 * inflates a fresh binding and Dialog and replaces the held references, so isShow and
 * dismissDialog act only on the most recent one.
 */
package com.renbevo.vooop.ui.makeExam.take.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogSaveExamBinding
import com.renbevo.vooop.ui.main.MainActivity

class SaveExamDialog {

    private var dialog: Dialog? = null
    private lateinit var binding: DialogSaveExamBinding

    fun showDialog(
        activity: MainActivity?,
        onGoToHome: () -> Unit,
        onTakeNewExam: () -> Unit,
        onGoToCreatedExams: () -> Unit
    ) {
        // A null activity makes the whole call a no-op.
        activity?.let { context ->
            binding = DialogSaveExamBinding.inflate(LayoutInflater.from(context))
            dialog = Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen).apply {
                setCancelable(true)
                setContentView(binding.root)
                window?.setBackgroundDrawableResource(R.color.transparent)
                window?.attributes?.windowAnimations = R.style.DialogAnimationFade
                window?.setGravity(Gravity.BOTTOM)
            }

            // The callback runs before dismissal, so it still sees the dialog as showing.
            binding.btnClose.setOnClickListener {
                onGoToHome.invoke()
                dismissDialog()
            }
            binding.btnNewExam.setOnClickListener {
                onTakeNewExam.invoke()
                dismissDialog()
            }
            binding.btnMyExams.setOnClickListener {
                onGoToCreatedExams.invoke()
                dismissDialog()
            }

            // Cancelling, for example with the back key, runs none of the three callbacks.
            dialog?.setOnCancelListener {
                dismissDialog()
            }
            // While the activity is finishing, the dialog is still built and held but not shown.
            if (!activity.isFinishing) {
                dialog?.show()
            }
        }
    }

    fun dismissDialog() {
        // Does nothing when no dialog has been built yet.
        dialog?.dismiss() ?: return
    }

    fun isShow(): Boolean {
        return dialog?.isShowing ?: false
    }
}
