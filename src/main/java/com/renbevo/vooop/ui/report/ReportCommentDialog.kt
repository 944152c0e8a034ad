/*
 * Shows a full-screen, bottom-anchored dialog where the user picks a reason and reports a comment,
 * driven by LiveData on the injected ReportViewModel. showDialog stores its collaborators, builds
 * the dialog, registers observers and requests the reason list, keeping the progress dialog up
 * until a response arrives. The chosen reason is read from the adapter's companion reportId when
 * Send is pressed, and sendReport wraps it with the comment id. Success or duplicate responses
 * clear reportId, notify the listener and close both dialogs. Errors go to ExceptionHandler with a
 * retry that repeats the failed request.
 */
package com.renbevo.vooop.ui.report

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogReportContentBinding
import com.renbevo.vooop.models.ReportComment
import com.renbevo.vooop.models.ReportCommentReason
import com.renbevo.vooop.models.ReportPostReason
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationError
import com.renbevo.vooop.utils.dialogs.notification.NotificationSuccess
import com.renbevo.vooop.utils.dialogs.notification.NotificationType
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ReportCommentDialog(
    private val viewLifecycleOwner: LifecycleOwner,
    private val listener: OnCommentReportListener
) : KoinComponent, IReportComment {

    /**
     * This and the other lateinit fields are assigned only in showDialog, so calling any other
     * member first throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogReportContentBinding
    private lateinit var mContext: Context
    private lateinit var mActivity: Activity
    private var dialog: Dialog? = null
    /**
     * Resolved lazily by Koin through KoinComponent on first access.
     */
    private val reportViewModel: ReportViewModel by inject()
    private lateinit var mProgressDialog: ProgressDialog
    private lateinit var mConnectionErrorDialog: ConnectionErrorDialog
    private lateinit var mServerErrorDialog: ServerErrorDialog
    private lateinit var mExpHandler: ExceptionHandler
    private var reasonsAdapter: ReportReasonRecyclerViewAdapter? = null
    /**
     * Kept so the error retry in setupObservers can resend without the showDialog parameter.
     */
    private lateinit var mCommentId: String

    override fun showDialog(
        commentId: String,
        activity: Activity,
        context: Context,
        progressDialog: ProgressDialog,
        connectionErrorDialog: ConnectionErrorDialog,
        serverErrorDialog: ServerErrorDialog,
        expHandler: ExceptionHandler
    ) {
        binding = DialogReportContentBinding.inflate(LayoutInflater.from(context))
        mCommentId = commentId
        mActivity = activity
        mContext = context
        mProgressDialog = progressDialog
        mConnectionErrorDialog = connectionErrorDialog
        mServerErrorDialog = serverErrorDialog
        mExpHandler = expHandler
        // The fullscreen theme, transparent background, slide animation and bottom gravity
        // together make the content look like a sheet rising from the bottom.
        dialog = Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen)
        dialog?.apply {
            setCancelable(true)
        }
        dialog?.setContentView(binding.root)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
        dialog?.window?.setGravity(Gravity.BOTTOM)
        binding.tvDialogHeader.text = "گزارش مشکل در نظر "

        binding.btnClose.setOnClickListener {
            dismissDialog()
        }

        // Only send once a reason has been selected in the list
        binding.btnSend.setOnClickListener {
            // reportId lives on the adapter class, not on this instance; each new reasons list
            // clears it.
            if (ReportReasonRecyclerViewAdapter.reportId != null) {
                sendReport(commentId)
            }
        }
        // The isShow check keeps this call and the one in getReportReasons from opening a second
        // progress dialog.
        if (!mProgressDialog.isShow()) mProgressDialog.showDialog(mActivity, mContext)

        // The observers are bound to viewLifecycleOwner, so they stop receiving updates once that
        // owner is destroyed.
        setupObservers()
        getReportReasons()
        // Showing a window on an activity that is being torn down can fail, so the dialog is
        // skipped then.
        if (!activity.isFinishing) {
            dialog?.show()
        }
    }

    private fun getReportReasons() {
        if (!mProgressDialog.isShow()) mProgressDialog.showDialog(mActivity, mContext)
        reportViewModel.commentReportReasons()
    }

    /**
     * Requires reportId to be non-null. The Send button checks this, and the error retry relies on
     * reportId still being set, since it is cleared only after a success or a duplicate.
     */
    private fun sendReport(commentId: String) {

        if (!mProgressDialog.isShow()) mProgressDialog.showDialog(mActivity, mContext)

        val reportComment =
            ReportComment(commentId, ReportReasonRecyclerViewAdapter.reportId!!)

        reportViewModel.reportComment(reportComment)
    }

    fun setupObservers() {
        reportViewModel.reportReasons
            .observe(
                viewLifecycleOwner
            ) {
                // Each successful list replaces the adapter. The layout manager uses
                // dialog!!.context, so the dialog must already exist.
                if (!it.isError) {
                    mProgressDialog.dismissDialog()
                    val reasons = mapToPostReason(it)
                    reasonsAdapter = ReportReasonRecyclerViewAdapter(reasons)
                    val rvCategoryLayoutManager =
                        LinearLayoutManager(dialog!!.context, LinearLayoutManager.VERTICAL, false)
                    binding.rvReportReason.layoutManager = rvCategoryLayoutManager
                    binding.rvReportReason.adapter = reasonsAdapter
                }
            }

        reportViewModel.errorReportReason
            .observe(
                viewLifecycleOwner
            ) {
                // The throwable!! assumes every error state carries a throwable.
                if (it.isError) {
                    mProgressDialog.dismissDialog()
                    mExpHandler.checkException(
                        mContext, mActivity, it.throwable!!, mProgressDialog,
                        mConnectionErrorDialog, mServerErrorDialog
                    ) {
                        // The retry callback requests the reason list again and shows the progress
                        // dialog if needed.
                        getReportReasons()
                    }
                }
            }

        reportViewModel.reportComment
            .observe(
                viewLifecycleOwner
            ) {
                if (!it.isError) {
                    mProgressDialog.dismissDialog()
                    // Clearing the shared reportId means the next dialog's Send button does
                    // nothing until a new reason is picked.
                    ReportReasonRecyclerViewAdapter.reportId = null
                    listener.postReportStatus("گزارش شما ثبت شد", NotificationSuccess)
                    dismissDialog()

                }
            }
        reportViewModel.reportCommentDuplicate
            .observe(
                viewLifecycleOwner
            ) {
                if (it) {
                    mProgressDialog.dismissDialog()
                    ReportReasonRecyclerViewAdapter.reportId = null
                    listener.postReportStatus("گزارش شما قبلا ثبت شده", NotificationWarning)
                    dismissDialog()

                }
            }
        reportViewModel.errorReportComment
            .observe(
                viewLifecycleOwner
            ) {
                if (it.isError) {
                    // The failure status reaches the listener before the exception handler decides
                    // whether to offer a retry.
                    listener.postReportStatus("مشکل در ثبت گزارش", NotificationError)
                    mProgressDialog.dismissDialog()
                    mExpHandler.checkException(
                        mContext, mActivity, it.throwable!!, mProgressDialog,
                        mConnectionErrorDialog, mServerErrorDialog
                    ) {
                        sendReport(mCommentId)
                    }
                }
            }

    }

    /**
     * Copies id, reason and isChecked into ReportPostReason.Result, the type the adapter takes,
     * keeping the order. A result of two items gives two entries, and a null result throws.
     */
    private fun mapToPostReason(reasons: ReportCommentReason) =
        reasons.result!!.map {
            ReportPostReason.Result(it.id, it.reason, it.isChecked)
        }

    /**
     * Returns false when showDialog has not yet built a dialog.
     */
    private fun isShow(): Boolean {
        if (dialog == null)
            return false
        return dialog!!.isShowing
    }

    /**
     * Also closes the progress dialog, and does nothing if no dialog was built.
     */
    private fun dismissDialog() {
        if (dialog != null) {
            mProgressDialog.dismissDialog()
            dialog!!.dismiss()
        }
    }

    /**
     * Receives the status text together with the NotificationType that sets how it is shown.
     */
    interface OnCommentReportListener {
        fun postReportStatus(title: String, color: NotificationType)
    }
}
