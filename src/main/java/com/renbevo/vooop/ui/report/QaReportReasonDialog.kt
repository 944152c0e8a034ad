/*
 * Shows a full-screen, bottom-anchored dialog that loads report reasons for a book question or
 * answer and sends the chosen reason to the server. showDialog builds the view and a fresh
 * MainScope, then reasons fills a RecyclerView with the list. The send button routes to
 * reportQuestion or reportAnswer depending on isAnswerReport. The selected reason is read from the
 * class-level reportId on ReportReasonRecyclerViewAdapter rather than held here. Every request
 * runs in coroutineScope, which dismissDialog and cancelling the dialog both cancel, and each send
 * outcome goes back through OnQaReportListener.
 */
package com.renbevo.vooop.ui.report

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogReportContentBinding
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ReportAnswer
import com.renbevo.vooop.models.ReportPostReason
import com.renbevo.vooop.models.ReportPostResponse
import com.renbevo.vooop.models.ReportQuestion
import com.renbevo.vooop.ui.report.args.QaReportReasonArgs
import com.renbevo.vooop.ui.report.args.ReportAnswerArgs
import com.renbevo.vooop.ui.report.args.ReportQuestionArgs
import com.renbevo.vooop.ui.report.usecase.QaReportReasonsUseCase
import com.renbevo.vooop.ui.report.usecase.ReportAnswerUseCase
import com.renbevo.vooop.ui.report.usecase.ReportQuestionUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.QaType
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationError
import com.renbevo.vooop.utils.dialogs.notification.NotificationSuccess
import com.renbevo.vooop.utils.dialogs.notification.NotificationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * One instance can be shown again, because showDialog rebuilds the binding, dialog and scope on
 * every call.
 */
class QaReportReasonDialog(
    private val qaReportReasonsUseCase: QaReportReasonsUseCase,
    private val reportQuestionUseCase: ReportQuestionUseCase,
    private val reportAnswerUseCase: ReportAnswerUseCase
) {

    /**
     * Receives the outcome of a send: the text to display and its style. It gets
     * NotificationSuccess when the report is saved, and NotificationError on a server error flag
     * or a failed call.
     */
    interface OnQaReportListener{
        fun qaReportStatus(title: String, background: NotificationType)
    }

    private lateinit var dialog: Dialog
    private lateinit var binding: DialogReportContentBinding
    private lateinit var reasonsAdapter: ReportReasonRecyclerViewAdapter
    /**
     * Every use-case call is launched here, so cancelling it stops requests still in flight.
     */
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var listener: OnQaReportListener

    /**
     * Must run before any other method except dismissDialog and isShow, which check
     * ::dialog.isInitialized first. The dialogs and handler are not stored; they are passed on to
     * every request and retry.
     */
    fun showDialog(
        listener: OnQaReportListener,
        questionId: String,
        activity: Activity,
        context: Context,
        progressDialog: ProgressDialog,
        connectionErrorDialog: ConnectionErrorDialog,
        serverErrorDialog: ServerErrorDialog,
        expHandler: ExceptionHandler,
        isAnswerReport: Boolean = false
    ) {
        binding = DialogReportContentBinding.inflate(LayoutInflater.from(context))

        this.listener = listener

        dialog = Dialog(
            context,
            android.R.style.Theme_NoTitleBar_Fullscreen
        ).apply {
            setCancelable(true)
            // Reads coroutineScope when the cancel happens, so it cancels the scope assigned
            // further below. A back press therefore stops any pending request.
            setOnCancelListener { coroutineScope.cancel("dialog cancelled") }
        }

        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Must be set before reasons is called below, since that request is launched in this
        // scope.
        coroutineScope = MainScope()

        binding.btnClose.setOnClickListener { dismissDialog() }
        binding.btnSend.setOnClickListener {
            // Only send once a reason has been selected in the list
            if (ReportReasonRecyclerViewAdapter.reportId != null){
                if (isAnswerReport) reportAnswer(questionId, context, activity, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)
                else reportQuestion(questionId, context, activity, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)

            }
        }

        // The reasons request starts before the dialog is shown. If the activity is finishing, the
        // request still runs but the dialog is never shown.
        reasons(context, activity, isAnswerReport,progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)

        if (!activity.isFinishing) {
            dialog.show()
        }
    }


    /**
     * Loads the reasons for one kind of content: QaType.BookAnswer when isAnswerReport is true,
     * otherwise QaType.BookQuestion.
     */
    private fun reasons(
        context: Context,
        activity: Activity,
        isAnswerReport: Boolean,
        progressDialog: ProgressDialog,
        connectionErrorDialog: ConnectionErrorDialog,
        serverErrorDialog: ServerErrorDialog,
        expHandler: ExceptionHandler
    ) {

        // Keeps a second progress dialog from being opened when this is re-entered as a retry.
        if (!progressDialog.isShow()) {
            progressDialog.showDialog(activity, context)
        }

        val args = QaReportReasonArgs(
            EncAndHash.getAuthorizeToken(),
            if (isAnswerReport) QaType.BookAnswer.value else QaType.BookQuestion.value
        )

        qaReportReasonsUseCase.invoke(coroutineScope, args, object : UseCaseResponse<QaReportReasonsModel> {
            override fun onSuccess(response: QaReportReasonsModel) {
                if (progressDialog.isShow()) {
                    progressDialog.dismissDialog()
                }

                // A response with isError set is handled like a failed call, with a generic Server
                // Error exception passed to the handler.
                if (!response.isError) {
                    val mappedResult = mapResponseToResult(response.result)
                    reasonsAdapter = ReportReasonRecyclerViewAdapter(mappedResult)
                    binding.rvReportReason.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    binding.rvReportReason.adapter = reasonsAdapter
                } else {
                    val exception = Exception("Server Error")
                    // The lambda re-runs this same request with the same arguments. Whether and
                    // when it runs is decided by ExceptionHandler.
                    expHandler.checkException(context, activity, exception, progressDialog, connectionErrorDialog, serverErrorDialog) {
                        reasons(
                            context, activity, isAnswerReport, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler
                        )
                    }
                }
            }

            override fun onError(apiError: ApiError?) {
                if (progressDialog.isShow()) {
                    progressDialog.dismissDialog()
                }

                // apiError may be null, in which case the Throwable carries a null message.
                val exception = Throwable(apiError?.errorMessage())
                expHandler.checkException(context, activity, exception, progressDialog, connectionErrorDialog, serverErrorDialog) {
                    reasons(
                        context, activity, isAnswerReport, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler
                    )
                }
            }
        })
    }

    /**
     * Converts server rows one to one, keeping id and reason and passing false as the third value
     * for every row. An empty list gives an empty adapter.
     */
    private fun mapResponseToResult(result: List<QaReportReasonsModel.Result>): List<ReportPostReason.Result> {
        return result.map {
            ReportPostReason.Result(it.id, it.reason, false)
        }
    }

    /**
     * Sends the selected reason for questionId. The caller must first check that reportId is
     * non-null, as the send button does, because of the !! below.
     */
    private fun reportQuestion(
        questionId: String,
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
        val reason = ReportQuestion(questionId, ReportReasonRecyclerViewAdapter.reportId!!)
        val args = ReportQuestionArgs(EncAndHash.getAuthorizeToken(), reason)
        reportQuestionUseCase.invoke(coroutineScope, args, object : UseCaseResponse<ReportPostResponse> {
            override fun onSuccess(response: ReportPostResponse) {
                if (progressDialog.isShow()) {
                    progressDialog.dismissDialog()
                }
                if (!response.isError) {
                    // The shared selection is cleared before closing so the next dialog starts
                    // with no reason chosen. Dismissing then cancels the scope, and only after
                    // that is the listener notified.
                    ReportReasonRecyclerViewAdapter.reportId = null
                    dismissDialog()
                    listener.qaReportStatus("گزارش شما ثبت شد", NotificationSuccess)
                } else {
                    // The listener hears of the failure before the handler chooses whether to
                    // retry. A retried send that later succeeds therefore produces an error
                    // notification followed by a success one.
                    listener.qaReportStatus("مشکل در ثبت گزارش", NotificationError)
                    val exception = Exception("Server Error")
                    expHandler.checkException(context, activity, exception, progressDialog, connectionErrorDialog, serverErrorDialog) {
                        reportQuestion(questionId, context, activity, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)
                    }
                }
            }

            override fun onError(apiError: ApiError?) {
                if (progressDialog.isShow()) {
                    progressDialog.dismissDialog()
                }

                listener.qaReportStatus("مشکل در ثبت گزارش", NotificationError)
                val exception = Throwable(apiError?.errorMessage())
                expHandler.checkException(context, activity, exception, progressDialog, connectionErrorDialog, serverErrorDialog) {
                    reportQuestion(questionId, context, activity, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)
                }
            }
        })
    }

    /**
     * Follows the same flow as reportQuestion, but builds ReportAnswer and calls
     * reportAnswerUseCase. questionId is passed as the first value of ReportAnswer.
     */
    private fun reportAnswer(
        questionId: String,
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
        val reason = ReportAnswer(questionId, ReportReasonRecyclerViewAdapter.reportId!!)
        val args = ReportAnswerArgs(EncAndHash.getAuthorizeToken(), reason)
        reportAnswerUseCase.invoke(coroutineScope, args, object : UseCaseResponse<ReportPostResponse> {
            override fun onSuccess(response: ReportPostResponse) {
                if (progressDialog.isShow()) {
                    progressDialog.dismissDialog()
                }
                if (!response.isError) {
                    ReportReasonRecyclerViewAdapter.reportId = null
                    dismissDialog()
                    listener.qaReportStatus("گزارش شما ثبت شد", NotificationSuccess)
                } else {
                    listener.qaReportStatus("مشکل در ثبت گزارش", NotificationError)
                    val exception = Exception("Server Error")
                    expHandler.checkException(context, activity, exception, progressDialog, connectionErrorDialog, serverErrorDialog) {
                        reportAnswer(questionId, context, activity, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)
                    }
                }
            }

            override fun onError(apiError: ApiError?) {
                if (progressDialog.isShow()) {
                    progressDialog.dismissDialog()
                }

                listener.qaReportStatus("مشکل در ثبت گزارش", NotificationError)
                val exception = Throwable(apiError?.errorMessage())
                expHandler.checkException(context, activity, exception, progressDialog, connectionErrorDialog, serverErrorDialog) {
                    reportAnswer(questionId, context, activity, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)
                }
            }
        })
    }

    /**
     * Does nothing before showDialog has run. The scope is cancelled first, so requests still
     * running in it stop, and then the dialog is dismissed.
     */
    fun dismissDialog(){
        if (::dialog.isInitialized){
            coroutineScope.cancel("dismissDialog called")
            dialog.dismiss()
        }

    }

    /**
     * Returns false until showDialog has created the dialog.
     */
    fun isShow(): Boolean {
        if (::dialog.isInitialized){
            return dialog.isShowing
        }
        return false
    }
}
