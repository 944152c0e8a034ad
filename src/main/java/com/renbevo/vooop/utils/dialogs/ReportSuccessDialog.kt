/*
 * Shows a titleless, cancelable confirmation pop-up from the report success layout, whose only
 * button closes it. showDialog builds a new dialog on each call and stores it in the field that
 * dismissDialog and isShow read. Before the first call, those two do nothing and return false.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Window
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R

class ReportSuccessDialog {
    private var dialog: Dialog? = null
    private lateinit var dialogContainer : ConstraintLayout

    fun showDialog(activity: Activity, context: Context) {

        dialog = Dialog(context)

        this.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog!!.setCancelable(true)
        this.dialog!!.setContentView(R.layout.dialog_report_success)

        if (this.dialog!!.window != null) {
            this.dialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        }

        this.dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimationFade

        this.dialogContainer = this.dialog!!.findViewById(R.id.dialog_report_success_container)
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // 70% of the screen width in pixels, truncated toward zero: a 1080-pixel screen gives 756.
        this.dialogContainer.layoutParams.width = (0.7 * context.resources.displayMetrics.widthPixels).toInt()


        val btnConfirm : Button = dialog!!.findViewById(R.id.btn_confirm)
        btnConfirm.setOnClickListener {
            // Reads the field at click time, so it closes whichever dialog showDialog created
            // last, not necessarily the one holding this button.
            dialog!!.dismiss()
        }

        if (!activity.isFinishing) {
            this.dialog!!.show()
        }


    }

    fun dismissDialog() {
        if (this.dialog != null) {
            this.dialog?.dismiss()
        }
    }

    fun isShow(): Boolean {
        if (this.dialog != null) {
            return this.dialog?.isShowing!!
        } else {
            return false
        }
    }



}
