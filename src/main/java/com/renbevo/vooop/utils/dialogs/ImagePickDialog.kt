/*
 * Shows a full-width sheet at the bottom of the screen that offers gallery or camera as the image
 * source. Each showDialog call creates a new binding and Dialog and stores them in lateinit
 * fields, which dismissDialog and isShow later read. Both of those methods check isInitialized, so
 * they can be called before any show. When a button is tapped, the code reports the ImageProvider
 * to the listener, closes the sheet and then calls ProfilePic, in that order.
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
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogImagePickBinding

class ImagePickDialog {
    private lateinit var dialog: Dialog
    private lateinit var binding: DialogImagePickBinding
    private lateinit var dialogContainer: ConstraintLayout

    fun showDialog(
        activity: Activity,
        context: Context,
        listener: (provider: ImageProvider) -> Unit,
        profilePic: ProfilePic
    ) {
        binding = DialogImagePickBinding.inflate(LayoutInflater.from(context))
        // With no title and a transparent window background, the layout's own shape is what shows.
        // Bottom gravity and the slide animation style make the dialog appear as a bottom sheet.
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(binding.root)
            window?.setBackgroundDrawableResource(R.color.transparent)
            window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
            window?.setGravity(Gravity.BOTTOM)
        }

        dialogContainer = binding.dialogImagePickContainer
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Sets the container to the screen width in pixels so the sheet runs from edge to edge.
        dialogContainer.layoutParams.width = context.resources.displayMetrics.widthPixels


        binding.btnGallery.setOnClickListener {
            listener.invoke(ImageProvider.GALLERY)
            dismissDialog()
            profilePic.onProfilePicClick()
        }
        binding.btnCamera.setOnClickListener {
            listener.invoke(ImageProvider.CAMERA)
            dismissDialog()
            profilePic.onProfilePicClick()
        }
        // Nothing is shown if the activity is finishing, so no dialog is attached to a window that
        // is closing.
        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    fun dismissDialog() {
        if (::dialog.isInitialized)
            dialog.dismiss()
    }

    fun isShow(): Boolean {
        // Returns false until showDialog has run at least once.
        return if (!::dialog.isInitialized) {
            false
        } else
            dialog.isShowing
    }
}
