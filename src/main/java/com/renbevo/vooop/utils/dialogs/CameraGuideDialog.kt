/*
 * Builds and shows a titleless, cancelable pop-up from the camera guide layout. It is sized to a
 * share of the screen width and fades in and out. showDialog must run first; dismissDialog and
 * isShow act only on the dialog it last created, and before that they do nothing or return false.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R

class CameraGuideDialog {
    private var dialog: Dialog? = null
    private lateinit var dialogContainer : ConstraintLayout

    fun showDialog(activity: Activity, context: Context) {

        dialog = Dialog(context)

        this.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog!!.setCancelable(true)
        this.dialog!!.setContentView(R.layout.dialog_camera_guide)

        if (this.dialog!!.window != null) {
            this.dialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        }

        this.dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimationFade

        this.dialogContainer = this.dialog!!.findViewById(R.id.dialog_camera_guide_container)
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Width is 85% of the screen width in pixels, truncated toward zero: on a 1080-pixel
        // screen, 0.85 * 1080 gives 918.
        this.dialogContainer.layoutParams.width = (0.85 * context.resources.displayMetrics.widthPixels).toInt()

        // When the activity is finishing, the dialog is built and stored but never shown, so
        // isShow returns false.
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
