/*
 * Two profile-request callbacks, one bound to EbookFragment and one to PostListFragment, follow
 * the same flow. On full success they copy the profile into the shared
 * MainActivity.tempProfileData, write it to the fragment's preferences and then call prepareDrawer
 * with a phone number. An unreachable host, a timeout or a TLS handshake failure opens the
 * connection dialog, but only if it is not already showing. Every other failure, and every non-200
 * HTTP code, opens the server error dialog. The EbookFragment version builds its retry/exit
 * listeners inline (retry calls getProfile, exit finishes the activity). The PostListFragment
 * version passes listener classes constructed with the callback itself.
 */
package com.renbevo.vooop.fragments

import com.renbevo.vooop.activities.MainActivity
import com.renbevo.vooop.models.GetProfileResponse2
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EbookFragmentProfileCallback(private val eb: EbookFragment): Callback<GetProfileResponse2> {
    override fun onFailure(call: Call<GetProfileResponse2>, t: Throwable) {
        // Only these four types count as connection problems here. Any other IOException, unlike
        // in PostListCallback, falls to the server error dialog.
        when(t){
            is UnknownHostException,
            is SocketTimeoutException,
            is TimeoutException,
            is SSLHandshakeException -> {

                // If isShow() reports the connection dialog already open, nothing new is shown, so
                // repeated failures share one dialog.
                if(! eb.connectionErrorDialog.isShow()){
                    val listener = object : ConnectionErrorDialog.OnClickDialogListener {
                        override fun tryAgain() {
                            eb.connectionErrorDialog.dismissDialog()
                            eb.getProfile()
                        }

                        override fun exit() {
                            eb.connectionErrorDialog.dismissDialog()
                            eb.mActivity.finish()
                        }
                    }
                    eb.connectionErrorDialog.showDialog(eb.mActivity, eb.mContext, listener)
                }
            }
            else ->{
                val listener = object : ServerErrorDialog.OnClickDialogListener {
                    override fun tryAgain() {
                        eb.serverErrorDialog.dismissDialog()
                        eb.getProfile()
                    }

                    override fun exit() {
                        eb.serverErrorDialog.dismissDialog()
                        eb.mActivity.finish()
                    }

                }
                // This branch has no isShow guard, so the server error dialog is shown on every
                // such failure.
                eb.serverErrorDialog.showDialog(eb.mActivity, eb.mContext, listener)
            }
        }
    }

    override fun onResponse(call: Call<GetProfileResponse2>, response: Response<GetProfileResponse2>) {
        when(response.code()){
            200 -> {
                // When the HTTP code is 200 but the body is null or its statusCode is not 200 (say
                // 401), nothing happens at all: no dialog and no drawer update.
                if (response.body() != null && response.body()!!.statusCode == 200) {
                    val data = response.body()!!.data
                    // A null data field is likewise ignored without any feedback.
                    if(data != null){
                        MainActivity.tempProfileData.profileId = data.profileId

                        // Null or blank fields are stored as "" in tempProfileData. For example, a
                        // name of "  " becomes "".
                        MainActivity.tempProfileData.name = if (data.name.isNullOrBlank()){ "" } else { data.name }
                        MainActivity.tempProfileData.family = if (data.family.isNullOrBlank()){ "" } else { data.family }
                        MainActivity.tempProfileData.state = if (data.state.isNullOrBlank()){ "" } else { data.state }
                        MainActivity.tempProfileData.city = if (data.city.isNullOrBlank()){ "" } else { data.city }
                        MainActivity.tempProfileData.grade = if (data.grade.isNullOrBlank()){ "" } else { data.grade }
                        MainActivity.tempProfileData.major = if (data.major.isNullOrBlank()){ "" } else { data.major }
                        MainActivity.tempProfileData.schoolName = if (data.schoolName.isNullOrBlank()){ "" } else { data.schoolName }

                        // thumbnailId and profileId are copied as received, without the
                        // blank-to-empty step.
                        MainActivity.tempProfileData.thumbnailId = data.thumbnailId

                        // Preferences receive the raw values, not the normalized ones above, so a
                        // blank name stays blank here. Each key is written with its own edit and
                        // apply.
                        eb.preferences.edit().putString("name", data.name).apply()
                        eb.preferences.edit().putString("family", data.family).apply()
                        eb.preferences.edit().putString("state", data.state).apply()
                        eb.preferences.edit().putString("city", data.city).apply()
                        eb.preferences.edit().putString("grade", data.grade).apply()
                        eb.preferences.edit().putString("major", data.major).apply()
                        eb.preferences.edit().putString("schoolName", data.schoolName).apply()
                        eb.preferences.edit().putString("profileId", data.profileId).apply()
                        eb.preferences.edit().putString("thumbnailId", data.thumbnailId).apply()
                        eb.preferences.edit().putBoolean("isEditable", data.isEditable).apply()
                        eb.preferences.edit().putString("phoneNumber", data.phoneNumber).apply()

                        // A stored phoneNumberWithZero wins. If it is null or blank, the server's
                        // phoneNumber is used instead. For example, stored "" means
                        // data.phoneNumber is passed on.
                        val phoneNumberWithZero =
                            if(eb.preferences.getString("phoneNumberWithZero","").isNullOrBlank())
                                data.phoneNumber
                            else
                                eb.preferences.getString("phoneNumberWithZero","")!!

                        // prepareDrawer runs only after tempProfileData and the preferences have
                        // been updated.
                        eb.prepareDrawer(phoneNumberWithZero)
                    }

                }
            }
            else -> {
                // Any non-200 HTTP code offers retry via getProfile or exiting the activity.
                val listener = object : ServerErrorDialog.OnClickDialogListener {
                    override fun tryAgain() {
                        eb.serverErrorDialog.dismissDialog()
                        eb.getProfile()
                    }

                    override fun exit() {
                        eb.serverErrorDialog.dismissDialog()
                        eb.mActivity.finish()
                    }

                }
                eb.serverErrorDialog.showDialog(eb.mActivity, eb.mContext, listener)
            }
        }
    }

}

/**
 * This is the PostListFragment counterpart of EbookFragmentProfileCallback. Its dialog handling
 * lives in listener classes that receive this callback.
 */
class ProfileCallback(val fragment: PostListFragment) : Callback<GetProfileResponse2> {

    override fun onFailure(call: Call<GetProfileResponse2>, t: Throwable) {

        // A general IOException outside these four types takes the server error branch.
        if (t is UnknownHostException || t is SocketTimeoutException || t is TimeoutException || t is SSLHandshakeException) {
            //Show Dialog
            if (!fragment.connectionErrorDialog.isShow) {
                // The isShow check keeps an already open connection dialog from being shown again.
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

        // The else branch covers any HTTP code other than 200. It uses
        // ProfileResponseServerErrorListener, distinct from the ProfileFailureServerErrorListener
        // used in onFailure.
        if (response.code() == 200) {
            // Through the safe call, a null body compares as null, not 200, so it falls through
            // silently, as does a non-200 statusCode.
            if (response.body()?.statusCode == 200) {

                response.body()?.let {
                    if (it.data != null) {

                        MainActivity.tempProfileData.profileId = it.data!!.profileId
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
                        // As in the EbookFragment version, raw fields are stored here, and blank
                        // values are not turned into "".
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

                        // This is the same fallback as above: the saved phoneNumberWithZero when
                        // it is non-blank, otherwise the server's phoneNumber.
                        val phoneNumber = if (fragment.preferences.getString(
                                "phoneNumberWithZero",
                                ""
                            )
                                .isNullOrBlank()
                        ) it.data!!.phoneNumber
                        else
                            fragment.preferences.getString("phoneNumberWithZero", "")!!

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
