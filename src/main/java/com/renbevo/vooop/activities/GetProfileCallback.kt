/*
 * Handles the Retrofit result of a profile fetch for MainActivity, dismissing the progress dialog
 * first in both outcomes. When the HTTP code and the body statusCode are both 200, the profile is
 * copied into the static MainActivity.tempProfileData and into the activity's preferences, and the
 * drawer is rebuilt. If openEditProfileDialog is true, the profile dialog then opens, and its done
 * action calls setProfile. Network-level failures show the connection error dialog. Other failures
 * and non-200 HTTP codes show the server error dialog, where tryAgain calls getProfile with the
 * same flag and exit finishes the activity.
 */
package com.renbevo.vooop.activities

import com.renbevo.vooop.models.GetProfileResponse2
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProfileDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * openEditProfileDialog lives as long as the callback and is passed back into getProfile on each
 * retry, so a retried fetch behaves like the first one.
 */
class GetProfileCallback(private val activity: MainActivity, private val openEditProfileDialog: Boolean) : Callback<GetProfileResponse2> {


    override fun onFailure(call: Call<GetProfileResponse2>, t: Throwable) {

        // Dismissing before any branch clears the progress dialog before an error dialog can
        // appear; the isShow check skips a dialog that is already gone.
        if (activity.progressDialog.isShow)
            activity.progressDialog.dismissDialog()
        // Unknown host, timeouts and TLS handshake failures show the connection dialog. Any other
        // throwable shows the server error dialog with a retry.
        when (t) {
            is UnknownHostException, is SocketTimeoutException, is TimeoutException, is SSLHandshakeException -> {
                // Skipped while the connection dialog is already visible, so repeated failures do
                // not stack a second copy.
                if (!activity.connectionErrorDialog.isShow) {
                    activity.connectionErrorDialog.showDialog(activity, activity, object : ConnectionErrorDialog.OnClickDialogListener {
                        override fun tryAgain() {
                            activity.connectionErrorDialog.dismissDialog()
                            activity.getProfile(openEditProfileDialog)
                        }

                        override fun exit() {
                            activity.connectionErrorDialog.dismissDialog()
                            activity.finish()
                        }
                    })
                }
            }
            else -> showServerErrorDialog()
        }
    }


    override fun onResponse(call: Call<GetProfileResponse2>, response: Response<GetProfileResponse2>) {

        if (activity.progressDialog.isShow)
            activity.progressDialog.dismissDialog()

        // Both checks need exactly 200; for example, HTTP 201 or 204 goes to the server error
        // dialog.
        if (response.code() == 200) {
            if (response.body()?.statusCode == 200) {
                response.body()?.let { it ->
                    it.data?.let {
                        //prepare complete profile
                        MainActivity.tempProfileData.profileId = it.profileId.toString()
                        // Each of these text fields becomes an empty string when the server sends
                        // null or blank, so tempProfileData holds no null for them.
                        MainActivity.tempProfileData.name = if (it.name.isNullOrBlank()) "" else it.name
                        MainActivity.tempProfileData.family = if (it.family.isNullOrBlank()) "" else it.family
                        MainActivity.tempProfileData.state = if (it.state.isNullOrBlank()) "" else it.state
                        MainActivity.tempProfileData.city = if (it.city.isNullOrBlank()) "" else it.city
                        MainActivity.tempProfileData.grade = if (it.grade.isNullOrBlank()) "" else it.grade
                        MainActivity.tempProfileData.major = if (it.major.isNullOrBlank()) "" else it.major
                        MainActivity.tempProfileData.schoolName = if (it.schoolName.isNullOrBlank()) "" else it.schoolName
                        MainActivity.tempProfileData.thumbnailId = it.thumbnailId

                        //put profile to shared pref
                        activity.preferences.edit().putString("name", it.name).apply()
                        activity.preferences.edit().putString("family", it.family).apply()
                        activity.preferences.edit().putString("state", it.state).apply()
                        activity.preferences.edit().putString("city", it.city).apply()
                        activity.preferences.edit().putString("grade", it.grade).apply()
                        activity.preferences.edit().putString("major", it.major).apply()
                        activity.preferences.edit().putString("schoolName", it.schoolName).apply()
                        activity.preferences.edit().putString("profileId", it.profileId).apply()
                        activity.preferences.edit().putString("thumbnailId", it.thumbnailId).apply()
                        activity.preferences.edit().putBoolean("isEditable", it.isEditable).apply()
                        activity.preferences.edit().putString("phoneNumber", it.phoneNumber).apply()



                        //prepare value for drawer
                        val phoneNumberWithZero = if (activity.preferences.getString("phoneNumberWithZero", "").isNullOrBlank()) {
                            it.phoneNumber
                        } else {
                            activity.preferences.getString("phoneNumberWithZero", "")!!
                        }

                        activity.prepareDrawer(phoneNumberWithZero)

                        //open edit profile dialog
                        if (openEditProfileDialog) {
                            // Opens only when the caller asked for it and the dialog is not
                            // already visible; confirming with done sends the profile through
                            // setProfile.
                            if (!activity.profileDialog.isShow) {
                                activity.profileDialog.showDialog(activity, activity, object : ProfileDialog.OnClickDialogListener {
                                    override fun done() {
                                        activity.setProfile()
                                    }
                                })
                            }
                        }
                    }
                }
            }
        } else {
            //when code != 200
            showServerErrorDialog()
        }
    }

    private fun showServerErrorDialog() {
        // Used both for non-200 HTTP codes and for failures that are not network-level; it is
        // shown without an isShow check.
        activity.serverErrorDialog.showDialog(activity, activity, object : ServerErrorDialog.OnClickDialogListener {
            override fun tryAgain() {
                activity.serverErrorDialog.dismissDialog()
                activity.getProfile(openEditProfileDialog)
            }

            override fun exit() {
                activity.serverErrorDialog.dismissDialog()
                activity.finish()
            }
        })
    }
}
