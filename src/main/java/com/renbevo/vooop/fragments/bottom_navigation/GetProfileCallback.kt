/*
 * Handles the Retrofit result of the profile request made for the home fragment. Connectivity
 * failures (unknown host, timeouts, SSL handshake) raise the connection error dialog, while other
 * failures and non-200 HTTP codes raise the server error dialog, each given a listener that holds
 * this callback. On success the profile fields are copied into the shared
 * MainActivity.tempProfileData and into the fragment's preferences, and the drawer is then
 * prepared with a phone number.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import com.renbevo.vooop.activities.MainActivity
import com.renbevo.vooop.models.GetProfileResponse2
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetProfileCallback(
    internal val fragment: HomeFragment
) : Callback<GetProfileResponse2> {
    override fun onFailure(call: Call<GetProfileResponse2>, t: Throwable) {
        // The four listed exception types count as connectivity problems; any other Throwable
        // falls to the server error branch.
        when (t) {
            is UnknownHostException,
            is SocketTimeoutException,
            is TimeoutException,
            is SSLHandshakeException -> {
                // The isShow check keeps a repeated failure from opening the connection dialog
                // again while it is already visible; its buttons are handled by
                // GetProfileConnectionErrorListener.
                if (!fragment.connectionErrorDialog.isShow())
                    fragment.connectionErrorDialog
                        .showDialog(
                            fragment.mActivity,
                            fragment.mContext,
                            GetProfileConnectionErrorListener(this)
                        )
            }
            else -> {
                // The listener's tryAgain reruns fragment.initApis rather than repeating only this
                // profile call.
                fragment.serverErrorDialog.showDialog(
                    fragment.mActivity,
                    fragment.mContext,
                    GetProfileServerErrorListener(this)
                )
            }
        }
    }

    override fun onResponse(
        call: Call<GetProfileResponse2>,
        response: Response<GetProfileResponse2>
    ) {
        // Only HTTP 200 enters the success path; every other code, including other 2xx codes such
        // as 201, shows the server error dialog.
        when (response.code()) {
            200 -> {
                // A 200 response also needs a body whose own statusCode is 200; if the body is
                // null, carries another statusCode, or has null data, nothing is stored and no
                // dialog is shown.
                if (response.body() != null && response.body()!!.statusCode == 200) {
                    if (response.body() != null) {
                        val data = response.body()?.data
                        if (data != null) {

                            // Text fields are normalized so tempProfileData holds "" instead of
                            // null or blank, e.g. a name of "  " becomes ""; profileId and
                            // thumbnailId are copied as received.
                            MainActivity.tempProfileData.profileId = data.profileId
                            MainActivity.tempProfileData.name = if (data.name.isNullOrBlank())
                                "" else data.name
                            MainActivity.tempProfileData.family =
                                if (data.family.isNullOrBlank())
                                    "" else data.family
                            MainActivity.tempProfileData.state = if (data.state.isNullOrBlank())
                                "" else data.state
                            MainActivity.tempProfileData.city = if (data.city.isNullOrBlank())
                                "" else data.city
                            MainActivity.tempProfileData.grade = if (data.grade.isNullOrBlank())
                                "" else data.grade
                            MainActivity.tempProfileData.major = if (data.major.isNullOrBlank())
                                "" else data.major
                            MainActivity.tempProfileData.schoolName =
                                if (data.schoolName.isNullOrBlank())
                                    "" else data.schoolName
                            MainActivity.tempProfileData.thumbnailId = data.thumbnailId

                            // Unlike tempProfileData, the preferences receive the raw response
                            // values, so a blank field is written as it arrived; each key is
                            // written through its own edit and apply.
                            fragment.preferences.edit()
                                .putString("name", data.name).apply()

                            fragment.preferences.edit()
                                .putString("family", data.family).apply()

                            fragment.preferences.edit()
                                .putString("state", data.state).apply()

                            fragment.preferences.edit()
                                .putString("city", data.city).apply()

                            fragment.preferences.edit()
                                .putString("grade", data.grade).apply()

                            fragment.preferences.edit()
                                .putString("major", data.major).apply()

                            fragment.preferences.edit()
                                .putString("schoolName", data.schoolName).apply()

                            fragment.preferences.edit()
                                .putString("profileId", data.profileId).apply()

                            fragment.preferences.edit()
                                .putString("thumbnailId", data.thumbnailId).apply()

                            fragment.preferences.edit()
                                .putBoolean("isEditable", data.isEditable).apply()

                            fragment.preferences.edit()
                                .putString("phoneNumber", data.phoneNumber).apply()

                            // A saved phoneNumberWithZero takes priority over the response; when
                            // that key is missing, null or blank, e.g. stored as "", the
                            // response's phoneNumber is used instead.
                            val phoneNumber = if (fragment.preferences
                                .getString("phoneNumberWithZero", "").isNullOrBlank()
                            ) data.phoneNumber else fragment.preferences
                                .getString("phoneNumberWithZero", "")!!

                            // prepareDrawer runs last, after tempProfileData and the preferences
                            // already hold the new profile values.
                            fragment.prepareDrawer(phoneNumber)
                        }
                    }
                }
            }
            else -> {
                // Like the failure listeners, this one's buttons dismiss the server error dialog
                // and then either rerun initApis or finish the activity.
                fragment.serverErrorDialog.showDialog(
                    fragment.mActivity,
                    fragment.mContext,
                    GetProfileResponseServerErrorListener(this)
                )
            }
        }
    }
}
