/*
 * Receives the Fuel result of a profile update as a three-argument function and updates the UI to
 * match. Each branch dismisses the progress dialog if it is showing. A success body is parsed with
 * Gson. A statusCode of 200 logs the update through ServerLog and reloads the profile with
 * getProfile(false), and any other code does nothing further. A failure opens either the
 * connection-error dialog or the server-error dialog and passes this callback along, so the retry
 * and exit buttons reach the same activity.
 */
package com.renbevo.vooop.activities

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.renbevo.vooop.models.SetProfileResponse2
import com.renbevo.vooop.utils.ServerLog
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

internal class SetProfileCallback(val activity: MainActivity) : Function3<Request, Response, Result<String, FuelError>, Unit> {

    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        when (result) {
            is Result.Success -> {
                // Destructuring a Success gives the response body string as its first component.
                val (data, _) = result
                val gson = Gson()
                val setProfileResponse = gson.fromJson(data, SetProfileResponse2::class.java)
                // statusCode is a field parsed from the JSON body and is separate from the HTTP
                // status of the response.
                if (setProfileResponse.statusCode == 200) {
                    if (activity.progressDialog.isShow) {
                        activity.progressDialog.dismissDialog()
                    }

                    ServerLog.updateProfile(activity, -1)
                    activity.getProfile(false)
                } else {
                    if (activity.progressDialog.isShow) {
                        activity.progressDialog.dismissDialog()
                    }
                }
            }
            is Result.Failure -> {
                val (error) = result
                if (activity.progressDialog.isShow) {
                    activity.progressDialog.dismissDialog()
                }
                // Network-level failures get the connection dialog, everything else the server dialog.
                if (error.exception is UnknownHostException || error.exception is SocketTimeoutException || error.exception is TimeoutException || error.exception is SSLHandshakeException) {
                    if (!activity.connectionErrorDialog.isShow) {
                        // The isShow guard keeps repeated failures from stacking several copies of
                        // the dialog.
                        activity.connectionErrorDialog.showDialog(activity, activity, ConnectionErrorListener(this))
                    }
                } else {
                    if (!activity.serverErrorDialog.isShow) {
                        activity.serverErrorDialog.showDialog(activity, activity, ServerErrorListener(this))
                    }
                }
            }
        }
    }
}
