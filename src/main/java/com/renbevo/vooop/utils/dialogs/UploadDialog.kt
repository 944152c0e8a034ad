/*
 * Shows a bottom-anchored, non-cancelable dialog that uploads one file as a multipart POST through
 * Fuel and reports the outcome to an IUploadDialog listener. showDialog inflates the binding and
 * builds the Dialog, then hands both to upload. upload resets the progress views, shows the
 * dialog, starts the request and wires the cancel button. Progress callbacks update the bar and
 * size labels. The response callback parses the JSON body on success or reports the error, then
 * dismisses the dialog, except after a cancellation, where the cancel button has already closed
 * it. The binding and dialog fields are replaced on each showDialog call.
 */
package com.renbevo.vooop.utils.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.requests.tryCancel
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogUploadBinding
import com.renbevo.vooop.models.AddFileResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ServerConfig
import com.renbevo.vooop.utils.bytesToMBFormat
import java.io.File

class UploadDialog {
    private lateinit var binding: DialogUploadBinding
    private lateinit var dialogContainer: ConstraintLayout

    @SuppressLint("SetTextI18n")
    private fun upload(
        activity: Activity,
        dialog: Dialog,
        filePath: String,
        listener: IUploadDialog
    ) {
        // Exceptions thrown while building the request, including OutOfMemoryError, are only
        // printed; the listener is not told, and the dialog stays as it is.
        try {
            binding.tvProgressStatus.text = "0 %"
            binding.tvUploadedSize.text = ""
            binding.tvTotalSize.text = ""
            binding.pbDeter.progress = 0
            binding.pbDeter.visibility = View.VISIBLE

            // Only the showing is skipped when the activity is finishing; the upload below still
            // starts.
            if (!activity.isFinishing)
                dialog.show()

            val file = File(filePath)

            val upload = Fuel.upload(
                ServerConfig.rewrite("https://api.example/gw/Files/File/AddFileAndroid"), Method.POST
            )
                .add(FileDataPart(file, "File"))
                .progress { readBytes, totalBytes ->
                    val progress: Float = readBytes.toFloat() / totalBytes.toFloat() * 100
                    // Progress is a percentage: 512 of 2048 bytes gives 25.0, so the bar gets 25
                    // and the label reads "25 %". The text views are only changed inside
                    // runOnUiThread.
                    binding.pbDeter.progress = progress.toInt()
                    activity.runOnUiThread {
                        binding.tvProgressStatus.text = "${progress.toInt()} %"
                        // The total label starts with " / " so it reads as a suffix after the
                        // uploaded-size label.
                        binding.tvTotalSize.text = "  / ${bytesToMBFormat(totalBytes)}"
                        binding.tvUploadedSize.text = bytesToMBFormat(readBytes)
                    }
                }
                .header(EncAndHash.authorizeToken)
                .response { _, response, result ->
                    binding.pbDeter.progress = 0
                    binding.tvProgressStatus.text = ""
                    when (result) {
                        is Result.Success -> {
                            // The body is decoded as UTF-8 and parsed into AddFileResponse, and
                            // its result string is what onUploadSuccess receives.
                            val response = String(response.data, charset("utf-8"))
                            val gson = Gson()
                            val addUserResponse = gson.fromJson(response, AddFileResponse::class.java)
                            listener.onUploadSuccess(addUserResponse.result)
                            dismissDialog()
                        }
                        is Result.Failure -> {
                            val ex = result.getException()
                            // A cancelled request is reported as an interruption; the cancel button already handled it
                            if (!ex.causedByInterruption) {
                                listener.onUploadError(ex.exception)
                                dismissDialog()
                            }
                            // This replaces the cancel handler set below, so a later tap only
                            // dismisses the dialog instead of cancelling again and calling
                            // onUploadCancel a second time.
                            binding.btnCancel?.setOnClickListener {
                                dismissDialog()
                            }
                        }
                    }
                }
            // The handler is attached after the request object exists because it needs upload for
            // tryCancel. It cancels, notifies the listener, clears the progress and closes the
            // dialog, and the interrupted failure that follows is ignored above.
            activity.runOnUiThread {
                binding.btnCancel?.setOnClickListener {
                    upload.tryCancel(true)
                    listener.onUploadCancel()
                    binding.pbDeter.progress = 0
                    binding.tvProgressStatus.text = ""
                    dismissDialog()
                }
            }

        } catch (outOfMemoryError: OutOfMemoryError) {
            outOfMemoryError.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialog(
        activity: Activity,
        context: Context,
        filePath: String,
        listener: IUploadDialog
    ) {
        // binding and dialog must be assigned before upload runs, since upload reads binding and
        // is given the dialog.
        binding = DialogUploadBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot close it; only the cancel button or the response
        // callback dismiss it.
        dialog?.setCancelable(false)
        dialog?.setContentView(binding.root)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
        dialog?.window?.setGravity(Gravity.BOTTOM)

        dialogContainer = binding.dialogUploadContainer
        val displayMetrics = DisplayMetrics()

        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        // The container is stretched to the full screen width so that the bottom-anchored dialog
        // spans the display.
        dialogContainer.layoutParams.width =
            context.resources.displayMetrics.widthPixels

        upload(activity, dialog!!, filePath, listener)
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Returns false before the first showDialog, while dialog is still null.
     */
    fun isShow() = dialog?.isShowing ?: false

    private var dialog: Dialog? = null

    /**
     * Every callback has an empty default body, so an implementer overrides only the outcomes it
     * handles.
     */
    interface IUploadDialog {
        fun onUploadSuccess(fileAddress: String) {}
        fun onUploadCancel() {}
        fun onUploadError(t: Throwable) {}
    }
}
