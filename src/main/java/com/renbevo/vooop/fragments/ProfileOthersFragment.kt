/*
 * Shows another publisher's profile screen and fills it from a single network request.
 * onViewCreated first stores the view, context and activity, then prepareScreen hides the host's
 * toolbar and bottom navigation and makes the host frame act as a back button. Next, initProcess
 * reads the navigation arguments and calls getPublisher. getPublisher shows a progress dialog and
 * queues a Retrofit call. Its callback either fills in the name, description, image and optional
 * website button, or shows a dialog whose retry calls getPublisher again and whose exit finishes
 * the host activity.
 */
package com.renbevo.vooop.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renbevo.vooop.R
import com.renbevo.vooop.api.ApiAccess
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ImageManager
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

import com.renbevo.vooop.models.GetPublisherProfileResponse

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import javax.net.ssl.SSLHandshakeException

import kotlinx.android.synthetic.main.fragment_profile_others.view.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileOthersFragment : Fragment(){
    /**
     * Built from the fragment's arguments on first access through
     * ProfileOthersFragmentArgs.fromBundle, so it throws if type or publisherId is missing.
     */
    private val args: ProfileOthersFragmentArgs by navArgs()
    private var publisherId = ""
    private var type = ""
    private var instituteId = ""
    /**
     * Set in initProcess and sent to the profile request as the school flag.
     */
    private var isSchool = false
    /**
     * These single instances are reused across retries, so the isShow checks below can see whether
     * a dialog is already on screen.
     */
    val imageManager = ImageManager()
    val connectionErrorDialog = ConnectionErrorDialog()
    val serverErrorDialog = ServerErrorDialog()
    val progressDialog = ProgressDialog()
    /**
     * These three are assigned in onViewCreated, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var mActivity: Activity
    lateinit var mainView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       // attachToRoot is false because the fragment manager adds the returned view to the
       // container itself.
       return inflater.inflate(R.layout.fragment_profile_others, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before prepareScreen and initProcess because both of them read these
        // properties.
        mainView = view
        mContext = requireContext()
        mActivity = requireActivity()

        prepareScreen()
        initProcess()
    }

    override fun onDestroyView() {
        // Removes the back-on-tap handler set in prepareScreen, so the shared host frame stops
        // navigating back once this view is gone.
        mActivity.findViewById<FrameLayout>(R.id.fl_fragment)?.setOnClickListener(null)
        super.onDestroyView()
    }
    private fun prepareScreen() {
        // setNavigationBarColor only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.window?.setNavigationBarColor(ContextCompat.getColor(requireContext(), R.color.primary))
        }

        // Clearing these flags puts the window back to normal system-bar layout, whatever an
        // earlier screen had set.
        mActivity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mActivity.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        mActivity.findViewById<ConstraintLayout>(R.id.toolbar_main)?.visibility = View.GONE
        mActivity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)?.visibility = View.GONE
        mActivity.findViewById<DrawerLayout>(R.id.drawer_layout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

        // A tap on the host frame that no child view consumes behaves like back. onDestroyView
        // clears this handler.
        mActivity.findViewById<FrameLayout>(R.id.fl_fragment)?.setOnClickListener { mActivity.onBackPressed() }
    }

    private fun initProcess() {
        type = args.type
        publisherId = args.publisherId
        // The match is exact and case-sensitive, so "School" gives false.
        isSchool = type=="school"

        mainView.iv_back.setOnClickListener { mActivity.onBackPressed() }

        getPublisher()
    }

    private fun getInstitute() {
    }

    fun getPublisher(){
        // Retries call this method again, and the guard keeps a second progress dialog from
        // opening over one already shown.
        if (!progressDialog.isShow()) progressDialog.showDialog(mActivity, mContext)
        // publisherId.toInt() throws NumberFormatException before anything is queued if the
        // argument is not a plain integer string. Retrofit delivers the callbacks below on the
        // main thread, so they may touch views.
        ApiAccess.livebookApi.getPublisherProfile(
            EncAndHash.getHeader(mContext), isSchool, publisherId.toInt()
        ).enqueue(object : Callback<GetPublisherProfileResponse> {
            override fun onResponse(
                call: Call<GetPublisherProfileResponse>,
                response: Response<GetPublisherProfileResponse>
            ) {
                // The spinner is dismissed first, so every branch below starts with it closed.
                progressDialog.dismissDialog()

                // Content is shown only when both the HTTP code and the body's statusCode are 200.
                // If both pass but data is null, the screen stays empty and no dialog appears.
                if (response.code() == 200){
                    if (response.body()?.statusCode == 200){
                        response.body()?.data?.let{ profile: com.renbevo.vooop.models.PublisherProfileDetail ->

                            mainView.tv_publisher_name.text = profile.name
                            mainView.tv_publisher_description.text = profile.description
                            imageManager.newStreamImage(mContext, profile.thumbnailId, R.drawable.profile_placeholder2, mainView.iv_publisher_profile)

                            val publisherUrl : CharSequence? = profile.publisherUrl
                            // A null, empty or whitespace-only URL hides the button instead of
                            // wiring it up.
                            if (publisherUrl.isNullOrBlank()){
                                mainView.btn_visit_web.visibility = View.GONE
                            }else{
                                mainView.btn_visit_web.setOnClickListener {
                                    // The URL is read again from the response at click time rather
                                    // than reusing publisherUrl.
                                    val url = response.body()?.data?.publisherUrl
                                    try {
                                        // Uri.parse does no validation. If no app can handle the
                                        // intent, the exception is caught and the click does
                                        // nothing.
                                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                    } catch (e: ActivityNotFoundException) {
                                    }
                                }
                                mainView.btn_visit_web.visibility = View.VISIBLE
                            }

                        }
                    }else{
                        // The body status is not 200. Try again dismisses the dialog and reruns
                        // the whole request. Exit finishes the host activity rather than only
                        // leaving this fragment.
                        serverErrorDialog.showDialog(mActivity, mContext, object :ServerErrorDialog.OnClickDialogListener{
                            override fun tryAgain() {
                                serverErrorDialog.dismissDialog()
                                getPublisher()
                            }

                            override fun exit() {
                                serverErrorDialog.dismissDialog()
                                mActivity.finish()
                            }

                        })
                    }
                }else{
                    // A non-200 HTTP code gets the same retry or exit choice as a bad body status.
                    serverErrorDialog.showDialog(mActivity, mContext, object :ServerErrorDialog.OnClickDialogListener{
                        override fun tryAgain() {
                            serverErrorDialog.dismissDialog()
                            getPublisher()
                        }

                        override fun exit() {
                            serverErrorDialog.dismissDialog()
                            mActivity.finish()
                        }

                    })
                }
            }
            override fun onFailure(call: Call<GetPublisherProfileResponse>, t: Throwable) {
                progressDialog.dismissDialog()

                // These four exception types count as connectivity problems. Any other throwable,
                // such as a parse error, falls to the server error dialog.
                if (t is UnknownHostException || t is SocketTimeoutException || t is TimeoutException|| t is SSLHandshakeException){
                    // Repeated failures while this dialog is already open do not stack another
                    // one.
                    if (!connectionErrorDialog.isShow()){
                        connectionErrorDialog.showDialog(mActivity, mContext, object : ConnectionErrorDialog.OnClickDialogListener{
                            override fun tryAgain() {
                                connectionErrorDialog.dismissDialog()
                                getPublisher()
                            }
                            override fun exit() {
                                connectionErrorDialog.dismissDialog()
                                mActivity.finish()
                            }
                        })
                    }
                }else{
                    if (!serverErrorDialog.isShow()){
                        serverErrorDialog.showDialog(mActivity, mContext, object :ServerErrorDialog.OnClickDialogListener{
                            override fun tryAgain() {
                                serverErrorDialog.dismissDialog()
                                getPublisher()
                            }

                            override fun exit() {
                                serverErrorDialog.dismissDialog()
                                mActivity.finish()
                            }

                        })
                    }
                }
            }
        })
    }

}
