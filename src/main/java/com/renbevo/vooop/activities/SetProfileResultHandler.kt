/*
 * Handles the Fuel result of a profile upload for MainActivity by implementing the library's
 * (Request, Response, Result) handler function type. On success the JSON body is parsed with Gson.
 * A statusCode of 200 dismisses the progress dialog, deletes the compressed profile picture file
 * and clears its static path. It then logs the update, shows a toast and fetches the profile
 * again. On failure the wrapped exception picks the connection or server error dialog; both retry
 * setProfile or clean up the picture and finish the activity.
 */
package com.renbevo.vooop.activities

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.renbevo.vooop.R
import com.renbevo.vooop.models.SetProfileResponse2
import com.renbevo.vooop.utils.ServerLog
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

class SetProfileResultHandler(private val activity: MainActivity) : (Request, Response, Result<String, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        when (result) {
            is Result.Success -> {
                val data = result.get()
                // result.component1() is the success value, the same string as data; it must be
                // JSON that maps onto SetProfileResponse2.
                val profileResponse = Gson().fromJson(result.component1(), SetProfileResponse2::class.java)
                if (profileResponse.statusCode == 200) {
                    if (activity.progressDialog.isShow)
                        activity.progressDialog.dismissDialog()
                    if (File(MainActivity.profilePicCompressedPath).exists())
                        // The file and path are removed here after statusCode 200 or in a dialog's
                        // exit action; the retry paths leave both untouched.
                        File(MainActivity.profilePicCompressedPath).delete()
                    MainActivity.profilePicCompressedPath = ""
                    ServerLog.updateProfile(activity, -1)
                    activity.customToast.showToast(activity, activity, activity.findViewById(R.id.container), "عکس شما پس از تأیید به پروفایل شما اضافه خواهد شد", 1)
                    // Passing false fetches the profile again without reopening the edit profile
                    // dialog.
                    activity.getProfile(false)
                } else {
                    // Any other statusCode only dismisses the progress dialog.
                    if (activity.progressDialog.isShow)
                        activity.progressDialog.dismissDialog()
                }
            }
            is Result.Failure -> {
                val error = result.error
                if (activity.progressDialog.isShow)
                    activity.progressDialog.dismissDialog()
                // Classification uses the exception wrapped inside FuelError, with the same four
                // network exception types as the Retrofit callbacks.
                when (error.exception) {
                    is UnknownHostException, is SocketTimeoutException, is TimeoutException, is SSLHandshakeException -> {
                        // Each dialog appears only if it is not already visible; tryAgain calls
                        // setProfile with the file untouched, while exit deletes the compressed
                        // picture before finishing the activity.
                        if (!activity.connectionErrorDialog.isShow) {
                            activity.connectionErrorDialog.showDialog(activity, activity, object : ConnectionErrorDialog.OnClickDialogListener {
                                override fun tryAgain() {
                                    activity.connectionErrorDialog.dismissDialog()
                                    activity.setProfile()
                                }

                                override fun exit() {
                                    if (File(MainActivity.profilePicCompressedPath).exists())
                                        File(MainActivity.profilePicCompressedPath).delete()
                                    MainActivity.profilePicCompressedPath = ""
                                    activity.connectionErrorDialog.dismissDialog()
                                    activity.finish()
                                }
                            })
                        }
                    }
                    else -> {
                        if (!activity.serverErrorDialog.isShow) {
                            activity.serverErrorDialog.showDialog(activity, activity, object : ServerErrorDialog.OnClickDialogListener {
                                override fun tryAgain() {
                                    activity.serverErrorDialog.dismissDialog()
                                    activity.setProfile()
                                }

                                override fun exit() {
                                    if (File(MainActivity.profilePicCompressedPath).exists())
                                        File(MainActivity.profilePicCompressedPath).delete()
                                    MainActivity.profilePicCompressedPath = ""
                                    activity.serverErrorDialog.dismissDialog()
                                    activity.finish()
                                }
                            })
                        }

                    }
                }
            }
        }
    }
}
