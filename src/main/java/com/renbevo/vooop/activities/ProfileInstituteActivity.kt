/*
 * Shows one institute's profile. onCreate sets the layout, toolbar and navigation bar colour, then
 * start reads the institute id from the launching intent and calls getInstituteDetails. That
 * method covers the screen with a full-size progress overlay, builds a signed request and enqueues
 * it through Retrofit. The callbacks fill the avatar and text views on a 200/"OK" reply, log out
 * on 311/"Not Authorized", and take the overlay down again. The overlay view is created once and
 * reused, so each request must remove it before the next one adds it back.
 */
package com.renbevo.vooop.activities

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.renbevo.vooop.R
import com.renbevo.vooop.api.ApiAccess
import com.renbevo.vooop.models.GetInstituteDetailsRequest
import com.renbevo.vooop.models.GetInstituteDetailsResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ImageManager
import com.renbevo.vooop.utils.Utils
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import kotlinx.android.synthetic.main.activity_profile_institute.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

@Suppress("NAME_SHADOWING")
class ProfileInstituteActivity : AppCompatActivity() {

    private val utils = Utils()
    private val imageManager = ImageManager()
    private val connectionErrorDialog = ConnectionErrorDialog()
    /**
     * Empty until start copies the intent extra into it; every request sends this value.
     */
    private var instituteId: String = ""
    /**
     * Inflated once in start, before the first request; getInstituteDetails and both callbacks
     * read it, so start must run first.
     */
    private lateinit var progressBar: View

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_institute)
        setSupportActionBar(toolbar_profile_others)
        val window = window
        // Window.setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.primary)
        }
        start()
    }

    private fun start() {
        // The !! throws NullPointerException if the activity was launched without an "instituteId"
        // extra.
        instituteId = intent.getStringExtra("instituteId")!!
        supportActionBar?.setTitle(R.string.profile_institute)
        toolbar_profile_others.setNavigationIcon(R.drawable.ic_menu_back)
        toolbar_profile_others.setNavigationOnClickListener { onBackPressed() }
        progressBar = View.inflate(this, R.layout.progressbar, null)
        getInstituteDetails()
    }

    @SuppressLint("SetTextI18n")
    private fun getInstituteDetails() {
        // addContentView throws IllegalStateException if the view already has a parent, so a retry
        // works only because the failure callback removed the overlay first.
        addContentView(progressBar, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        // Swallow clicks so the content below the overlay can't be touched while loading
        progressBar.setOnClickListener { }

        val restfulClient = ApiAccess.getLivebookApi()
        val requestId = EncAndHash.getRequestId()
        val username = EncAndHash.getUserName(this)
        val protocol = "SHA1"

        // auth_value starts empty because getAuthValue is given the finished request; the result
        // is written back before the call is built, so the sent request carries it.
        val getInstituteDetailsRequest = GetInstituteDetailsRequest(requestId = requestId, username = username,
                protocol = protocol, auth_value = "", instituteId = instituteId)
        val authValue = EncAndHash.getAuthValue(getInstituteDetailsRequest, this)
        getInstituteDetailsRequest.setAuthValue(authValue)

        val getInstituteDetailsResponseCall: Call<GetInstituteDetailsResponse> =
                restfulClient.getInstituteDetails(header = EncAndHash.getHeader(), getInstituteDetailsRequest = getInstituteDetailsRequest)
        getInstituteDetailsResponseCall.enqueue(object : Callback<GetInstituteDetailsResponse> {
            override fun onFailure(call: Call<GetInstituteDetailsResponse>, t: Throwable) {
                // The overlay may already be detached, hence the nullable cast and safe call.
                val parentView = progressBar.parent as ViewGroup?
                parentView?.removeView(progressBar)
                institute_profile_container.visibility = View.VISIBLE
                // Only these host, timeout and TLS handshake errors offer the retry dialog; any
                // other failure just removes the overlay and shows the container.
                if (t is UnknownHostException || t is SocketTimeoutException || t is TimeoutException || t is SSLHandshakeException) {
                    connectionErrorDialog.showDialog(this@ProfileInstituteActivity, this@ProfileInstituteActivity, object : ConnectionErrorDialog.OnClickDialogListener {
                        override fun tryAgain() {
                            connectionErrorDialog.dismissDialog()
                            // Retrying re-adds the overlay and sends a fresh request with a new
                            // request id and auth value.
                            getInstituteDetails()
                        }

                        override fun exit() {
                            connectionErrorDialog.dismissDialog()
                            // finishAffinity closes this activity and the ones below it in the
                            // same task.
                            finishAffinity()
                        }
                    })
                }
            }

            override fun onResponse(call: Call<GetInstituteDetailsResponse>, response: Response<GetInstituteDetailsResponse>) {
                if (response.isSuccessful) {
                    when {
                        // Both code and message must match; for example, code 200 with any other
                        // message fills nothing, yet the container is still shown below with its
                        // layout's default text.
                        response.body()?.resultCode == 200 && response.body()?.resultMessage == "OK" -> {
                            imageManager.streamImage(this@ProfileInstituteActivity, "${response.body()?.instituteAvatarUrl}/${response.body()?.username}", R.drawable.placeholder2, iv_profile_photo_others, true)
                            tv_institute_name.text = response.body()?.instituteName
                            tv_description.text = response.body()?.instituteDescription
                            tv_institute_address.text = response.body()?.instituteAddress
                            tv_institute_type.text = response.body()?.instituteType
                            tv_institute_gender.text = response.body()?.instituteGender
                            institute_profile_container.visibility = View.VISIBLE
                        }

                        // Any other code or message pair falls through with no action besides
                        // removing the overlay.
                        response.body()?.resultCode == 311 && response.body()?.resultMessage == "Not Authorized" -> {
                            utils.logOut(this@ProfileInstituteActivity, this@ProfileInstituteActivity)
                        }
                    }
                }

                // Runs for every HTTP response, successful or not, whichever branch matched.
                val parentView = progressBar.parent as ViewGroup?
                parentView?.removeView(progressBar)
                institute_profile_container.visibility = View.VISIBLE
            }
        })
    }
}
