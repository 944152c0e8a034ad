/*
 * Shows a full-screen, bottom-anchored dialog that loads report reasons, lets the user pick one
 * and sends a report for a post. showDialog inflates the layout, creates a fresh MainScope for
 * both network calls, wires the buttons and starts reasons. Send calls reportPost only once the
 * adapter's shared companion reportId is non-null. Each request shows the progress dialog first
 * and hides it on any response. On failure it passes the error to ExceptionHandler with a lambda
 * that repeats the same request. The report's outcome reaches the caller through
 * OnPostReportListener, and closing or cancelling the dialog cancels the scope.
 */
package com.renbevo.vooop.ui.report

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogReportContentBinding
import com.renbevo.vooop.models.ReportPost
import com.renbevo.vooop.models.ReportPostReason
import com.renbevo.vooop.models.ReportPostResponse
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.ui.report.args.ReportPostArgs
import com.renbevo.vooop.ui.report.usecase.PostReportReasonsUseCase
import com.renbevo.vooop.ui.report.usecase.ReportPostUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationError
import com.renbevo.vooop.utils.dialogs.notification.NotificationSuccess
import com.renbevo.vooop.utils.dialogs.notification.NotificationType
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class ReportContentDialog(
    private val postReportReasonsUseCase: PostReportReasonsUseCase,
    private val reportPostUseCase: ReportPostUseCase
) {

    /**
     * Replaced on every showDialog call, and the previous scope is cancelled first. Both use cases
     * run their work in whatever scope is current when they are called.
     */
    private lateinit var coroutineScope: CoroutineScope

    private lateinit var dialog: Dialog
    internal lateinit var binding: DialogReportContentBinding
    /**
     * Set on each showDialog; only reportPost's callbacks use it.
     */
    internal lateinit var listener: OnPostReportListener
    /**
     * Assigned only after the reasons request succeeds with isError false.
     */
    internal lateinit var reasonsAdapter: ReportReasonRecyclerViewAdapter

    /**
     * Gets the message text and notification type. The success type comes after the dialog is
     * dismissed, the error type before the retry handling starts.
     */
    interface OnPostReportListener {
        fun postReportStatus(title: String, background: NotificationType)
    }

    fun showDialog(
        listener: OnPostReportListener,
        postId: Int,
        activity: Activity,
        context: Context,
        progressDialog: ProgressDialog,
        connectionErrorDialog: ConnectionErrorDialog,
        serverErrorDialog: ServerErrorDialog,
        expHandler: ExceptionHandler
    ) {
        // A new binding on each call, so reusing this instance replaces the earlier views.
        binding = DialogReportContentBinding.inflate(LayoutInflater.from(context))
        this.listener = listener
        // The window's background is made transparent, given a slide animation and set to bottom
        // gravity below, so the layout looks like a sheet rising from the bottom.
        dialog = Dialog(
            context,
            android.R.style.Theme_NoTitleBar_Fullscreen
        ).apply {
            this.setCancelable(true)
        }
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Stops requests started by an earlier showDialog, so their callbacks cannot touch the new
        // binding.
        if (::coroutineScope.isInitialized) coroutineScope.cancel()
        val scope = MainScope()
        coroutineScope = scope
        // Captures the local scope rather than the field, so cancelling this dialog cancels only
        // its own scope even after the field is reassigned.
        dialog.setOnCancelListener { scope.cancel() }
        binding.btnClose.setOnClickListener {
            dismissDialog()
        }
        binding.btnSend.setOnClickListener {
            if (ReportReasonRecyclerViewAdapter.reportId != null) {
                reportPost(postId, context, activity, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)
            }
        }
        reasons(context, activity, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)
        // Avoids attaching a window to an activity that is already closing; the reasons request
        // has still been started.
        if (!activity.isFinishing) dialog.show()
    }

    internal fun reasons(
        context: Context,
        activity: Activity,
        progressDialog: ProgressDialog,
        connectionErrorDialog: ConnectionErrorDialog,
        serverErrorDialog: ServerErrorDialog,
        expHandler: ExceptionHandler
    ) {
        // The check keeps a retry from opening a second progress dialog over one already shown.
        if (!progressDialog.isShow()) {
            progressDialog.showDialog(activity, context)
        }
        postReportReasonsUseCase(
            coroutineScope,
            EncAndHash.authorizeToken,
            object : UseCaseResponse<ReportPostReason> {
                override fun onSuccess(response: ReportPostReason) {
                    if (progressDialog.isShow()) {
                        progressDialog.dismissDialog()
                    }
                    // A successful call whose response has isError set is passed to the same
                    // ExceptionHandler path as a transport error.
                    if (!response.isError) {
                        // Building the adapter clears the shared reportId, so a selection from an
                        // earlier list does not carry over.
                        reasonsAdapter = ReportReasonRecyclerViewAdapter(response.result!!)
                        binding.rvReportReason.layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        binding.rvReportReason.adapter = reasonsAdapter
                    } else {
                        val error = Exception("Server Error")
                        expHandler.checkException(
                            context,
                            activity,
                            error,
                            progressDialog,
                            connectionErrorDialog,
                            serverErrorDialog
                        ) {
                            // The retry calls reasons again with the same arguments. That shows
                            // the progress dialog again and starts a new request in the current
                            // scope.
                            reasons(context, activity, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)
                        }
                    }
                }

                override fun onError(apiError: ApiError?) {
                    if (progressDialog.isShow()) {
                        progressDialog.dismissDialog()
                    }
                    // If apiError is null the Throwable has a null message, and ExceptionHandler
                    // decides how to treat it.
                    val error = Throwable(apiError?.errorMessage())
                    expHandler.checkException(
                        context,
                        activity,
                        error,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        reasons(context, activity, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)
                    }
                }
            }
        )
    }

    /**
     * Sends postId with the reason id chosen in the adapter. The send button calls it only when
     * that id is non-null.
     */
    internal fun reportPost(
        postId: Int,
        context: Context,
        activity: Activity,
        progressDialog: ProgressDialog,
        connectionErrorDialog: ConnectionErrorDialog,
        serverErrorDialog: ServerErrorDialog,
        expHandler: ExceptionHandler
    ) {
        if (!progressDialog.isShow()) {
            progressDialog.showDialog(activity, context)
        }
        // The reason id is read when the request is sent, so a retry sends whatever reason is
        // selected at that moment.
        val reportPost = ReportPost(
            postId,
            ReportReasonRecyclerViewAdapter.reportId!!
        )
        reportPostUseCase(
            coroutineScope,
            ReportPostArgs(EncAndHash.authorizeToken, reportPost),
            object : UseCaseResponse<ReportPostResponse> {
                override fun onSuccess(response: ReportPostResponse) {
                    if (progressDialog.isShow()) {
                        progressDialog.dismissDialog()
                    }
                    if (!response.isError) {
                        // Clears the shared selection so the next report starts with no reason
                        // chosen.
                        ReportReasonRecyclerViewAdapter.reportId = null
                        dismissDialog()
                        listener.postReportStatus("گزارش شما ثبت شد", NotificationSuccess)
                    } else {
                        // The listener is told of the failure before ExceptionHandler gets the
                        // chance to retry, so one send can produce several error notifications.
                        listener.postReportStatus("مشکل در ثبت گزارش", NotificationError)
                        val error = Exception("Server Error")
                        expHandler.checkException(
                            context,
                            activity,
                            error,
                            progressDialog,
                            connectionErrorDialog,
                            serverErrorDialog
                        ) {
                            reportPost(postId, context, activity, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)
                        }
                    }
                }

                override fun onError(apiError: ApiError?) {
                    if (progressDialog.isShow()) {
                        progressDialog.dismissDialog()
                    }
                    listener.postReportStatus("مشکل در ثبت گزارش", NotificationError)
                    val error = Throwable(apiError?.errorMessage())
                    expHandler.checkException(
                        context,
                        activity,
                        error,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        reportPost(postId, context, activity, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)
                    }
                }
            }
        )
    }

    /**
     * Calling this before showDialog does nothing. Once dialog is set, coroutineScope has been set
     * too, because showDialog assigns both.
     */
    fun dismissDialog() {
        if (::dialog.isInitialized) {
            coroutineScope.cancel("dismissDialog called")
            dialog.dismiss()
        }
    }

    /**
     * Returns false until showDialog has created the dialog.
     */
    fun isShow() = if (!::dialog.isInitialized) {
        false
    } else {
        dialog.isShowing
    }

}
