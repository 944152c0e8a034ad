/*
 * Contract for showing a report dialog for one comment, identified by its id; the caller supplies
 * the Activity, Context, progress, connection-error and server-error dialogs, and an exception
 * handler.
 */
package com.renbevo.vooop.ui.report

import android.app.Activity
import android.content.Context
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

interface IReportComment {
    fun showDialog(
        commentId: String, activity: Activity, context: Context, progressDialog: ProgressDialog,
        connectionErrorDialog: ConnectionErrorDialog, serverErrorDialog: ServerErrorDialog, expHandler: ExceptionHandler
    )
}
