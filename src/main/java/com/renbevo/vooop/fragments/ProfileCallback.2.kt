package com.renbevo.vooop.fragments

import com.renbevo.vooop.activities.MainActivity
import com.renbevo.vooop.models.GetProfileResponse2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

/**
 * Loads the profile into MainActivity.tempProfileData and preferences, then builds the drawer.
 */
class ProfileCallback(val fragment: PostListFragment) : Callback<GetProfileResponse2> {

    override fun onFailure(call: Call<GetProfileResponse2>, t: Throwable) {

        // Network errors open the connection dialog only when it is not already shown; any other
        // failure opens the server dialog.
        if (t is UnknownHostException || t is SocketTimeoutException || t is TimeoutException || t is SSLHandshakeException) {
            //Show Dialog
            if (!fragment.connectionErrorDialog.isShow) {
                fragment.connectionErrorDialog.showDialog(
                    fragment.mActivity,
                    fragment.mContext,
                    ProfileConnectionErrorListener(this)
                )
            }
        } else {
            //Show dialog
            fragment.serverErrorDialog.showDialog(
                fragment.mActivity,
                fragment.mContext,
                ProfileFailureServerErrorListener(this)
            )
        }

    }

    override fun onResponse(
        call: Call<GetProfileResponse2>,
        response: Response<GetProfileResponse2>
    ) {

        // A non-200 HTTP code opens the server dialog; success needs statusCode 200 and non-null
        // data as well.
        if (response.code() == 200) {
            if (response.body()?.statusCode == 200) {

                // A null body or null data skips every update, leaving earlier values in place.
                response.body()?.let {
                    if (it.data != null) {

                        // profileId and thumbnailId are copied as they are, without blank
                        // normalisation.
                        MainActivity.tempProfileData.profileId = it.data!!.profileId
                        // Null or blank text fields become "" in the in-memory profile.
                        MainActivity.tempProfileData.name =
                            if (it.data!!.name.isNullOrBlank()) "" else it.data!!.name
                        MainActivity.tempProfileData.family =
                            if (it.data!!.family.isNullOrBlank()) "" else it.data!!.family
                        MainActivity.tempProfileData.state =
                            if (it.data!!.state.isNullOrBlank()) "" else it.data!!.state
                        MainActivity.tempProfileData.city =
                            if (it.data!!.city.isNullOrBlank()) "" else it.data!!.city
                        MainActivity.tempProfileData.grade =
                            if (it.data!!.grade.isNullOrBlank()) "" else it.data!!.grade
                        MainActivity.tempProfileData.major =
                            if (it.data!!.major.isNullOrBlank()) "" else it.data!!.major
                        MainActivity.tempProfileData.schoolName =
                            if (it.data!!.schoolName.isNullOrBlank()) "" else it.data!!.schoolName
                        MainActivity.tempProfileData.thumbnailId = it.data!!.thumbnailId

                        //Save data
                        fragment.preferences.edit().putString("name", it.data!!.name).apply()
                        // These writes store the raw server values, not the normalised ones above;
                        // each apply() commits in the background.
                        fragment.preferences.edit().putString("family", it.data!!.family).apply()
                        fragment.preferences.edit().putString("state", it.data!!.state).apply()
                        fragment.preferences.edit().putString("city", it.data!!.city).apply()
                        fragment.preferences.edit().putString("grade", it.data!!.grade).apply()
                        fragment.preferences.edit().putString("major", it.data!!.major).apply()
                        fragment.preferences.edit().putString("schoolName", it.data!!.schoolName)
                            .apply()
                        fragment.preferences.edit().putString("profileId", it.data!!.profileId).apply()
                        fragment.preferences.edit().putString("thumbnailId", it.data!!.thumbnailId)
                            .apply()
                        fragment.preferences.edit().putBoolean("isEditable", it.data!!.isEditable)
                            .apply()
                        fragment.preferences.edit().putString("phoneNumber", it.data!!.phoneNumber)
                            .apply()

                        // The stored "phoneNumberWithZero" wins when non-blank; otherwise the
                        // server phoneNumber is passed to the drawer.
                        val phoneNumber = if (fragment.preferences.getString(
                                "phoneNumberWithZero",
                                ""
                            )
                                .isNullOrBlank()
                        ) it.data!!.phoneNumber
                        else
                            fragment.preferences.getString("phoneNumberWithZero", "")!!

                        // The drawer is built only after every field and preference above has been
                        // set.
                        fragment.prepareDrawer(
                            phoneNumber
                        )
                    }
                }
            }

        } else {
            //Show Dialog
            fragment.serverErrorDialog.showDialog(
                fragment.mActivity,
                fragment.mContext,
                ProfileResponseServerErrorListener(this)
            )
        }

    }


}
