/*
 * Turns a failed request into an error dialog. The progress dialog is closed first; an IOException
 * then shows the connection dialog, and any other throwable shows the server dialog. Each dialog
 * offers retry, which calls back the caller, or exit, which finishes the activity. checkException
 * wraps a plain lambda as the retry listener and passes it to handleException.
 */
package com.renbevo.vooop.utils

import android.app.Activity
import android.content.Context
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import java.io.IOException

class ExceptionHandler {

    interface IExceptionHandler {
        fun onTryAgain()
    }

    fun checkException(
        ctx: Context,
        activity: Activity,
        t: Throwable,
        progressDialog: ProgressDialog,
        connectionErrorDialog: ConnectionErrorDialog,
        serverErrorDialog: ServerErrorDialog,
        retryMethod: () -> Unit,
    ) {


        handleException(ctx,
            activity,
            t,
            progressDialog,
            connectionErrorDialog,
            serverErrorDialog,
            object : IExceptionHandler {
                override fun onTryAgain() {
                    retryMethod.invoke()
                }
            })

    }

    fun handleException(
        ctx: Context,
        activity: Activity,
        t: Throwable,
        progressDialog: ProgressDialog,
        connectionErrorDialog: ConnectionErrorDialog,
        serverErrorDialog: ServerErrorDialog,
        listener: IExceptionHandler,
    )
    {

        // Skips the call while either error dialog is on screen, so several failing requests in a
        // row show only one dialog and the first retry listener stays in place.
        if (connectionErrorDialog.isShow() || serverErrorDialog.isShow()) return

        if (progressDialog.isShow())
            progressDialog.dismissDialog()

        when (t) {
            is IOException -> {
                connectionErrorDialog.showDialog(activity, ctx, object : ConnectionErrorDialog.OnClickDialogListener {
                        override fun tryAgain() {
                            connectionErrorDialog.dismissDialog()
                            // The dialog is dismissed before retrying, so the isShow guard lets a
                            // new failure from the retry show a dialog again.
                            listener.onTryAgain()

                        }

                        override fun exit() {
                            connectionErrorDialog.dismissDialog()
                            activity.finish()
                        }
                    })
            }
            else -> {
                serverErrorDialog.showDialog(activity, ctx, object : ServerErrorDialog.OnClickDialogListener {
                    override fun tryAgain() {
                        serverErrorDialog.dismissDialog()
                        listener.onTryAgain()
                    }

                    override fun exit() {
                        serverErrorDialog.dismissDialog()
                        activity.finish()
                    }

                })
            }
        }
    }
}
