/*
 * Hosts the app's navigation graph and bottom navigation, and turns incoming intents into
 * navigation. onCreate inflates the layout, sorts the screen width into a size class, wires the
 * bottom bar to the NavController, then handles a push-notification link, the launch intent's data
 * URI and the advertising ID lookup. Deep links either fetch share data that openShareLink parses
 * and navigates to, or act directly on the back stack. Many decisions compare the simple class
 * name of the top fragment against fixed strings. Companion fields hold process-wide flags read by
 * the back handling and the share-result handling.
 */
package com.renbevo.vooop.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ScrollView
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.gson.Gson
import com.microdevrj.superellipse.performance.SuperellipseLogic
import com.renbevo.vooop.R
import com.renbevo.vooop.base.activity.BaseActivity
import com.renbevo.vooop.databinding.ActivityMainBinding
import com.renbevo.vooop.models.IncreaseUserPoint
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.models.ShareDataResponse
import com.renbevo.vooop.models.SliderListDetail
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.contentDetail.ContentDetailFragmentDirections
import com.renbevo.vooop.ui.contentList.ContentListViewModel
import com.renbevo.vooop.ui.home.HomeFragmentDirections
import com.renbevo.vooop.ui.home.SharedViewModel
import com.renbevo.vooop.ui.main.args.GetShareDataArgs
import com.renbevo.vooop.ui.main.usecase.GetShareDataUseCase
import com.renbevo.vooop.ui.profile.ProfileFragmentDirections
import com.renbevo.vooop.ui.qa.question.QuestionFragmentDirections
import com.renbevo.vooop.ui.search.SearchFragmentDirections
import com.renbevo.vooop.ui.search.args.SearchArgs
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.GPS_AD_ID
import com.renbevo.vooop.utils.HomeServiceType
import com.renbevo.vooop.utils.ScreenSize
import com.renbevo.vooop.utils.ShareType
import com.renbevo.vooop.utils.classSimpleName
import com.renbevo.vooop.utils.clearUploadContentCache
import com.renbevo.vooop.utils.printD
import com.renbevo.vooop.utils.screenSize
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import com.renbevo.vooop.utils.REQUEST_CODE_SHARE_POST
import com.renbevo.vooop.utils.REQUEST_CODE_SHARE_APP

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Public and assigned in onCreate from the nav host fragment, so it must not be read before
     * onCreate runs.
     */
    lateinit var navController: NavController
    /**
     * Looked up in onCreate; its child fragment manager is where currentFragmentName and the home
     * re-select scroll find the visible fragment.
     */
    private var navHostFragment: Fragment? = null

    private val getShareDataUseCase by inject<GetShareDataUseCase>()
    private val sharedViewModel by viewModel<SharedViewModel>()
    private val contentListViewModel by viewModel<ContentListViewModel>()

    /**
     * Runs on the main dispatcher; getShareData hands it to the use case to launch the share-data
     * request.
     */
    private val coroutineScope = MainScope()

    /**
     * Takes the last fragment in the nav host's child manager, the one most recently added, and
     * returns its simple class name. Other methods compare this to literal names such as
     * "HomeFragment", so renaming those classes changes their behaviour.
     */
    private fun currentFragmentName(): String? {
        return navHostFragment?.childFragmentManager?.fragments?.last()?.javaClass.classSimpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater).apply {
            addAndroid16Padding(root)
            setContentView(root)
        }

        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Converts pixels to dp. Ranges: up to 360 is small, above 360 and below 400 is medium,
        // 400 to 600 inclusive is large, anything wider is other. For example, 1080 px at density
        // 2.75 gives about 392.7 dp, which is medium.
        val width = resources.displayMetrics.widthPixels
        val density = resources.displayMetrics.density
        val dpWidth = width / density
        screenSize = when {
            dpWidth <= 360 -> ScreenSize.small
            dpWidth > 360 && dpWidth < 400 -> ScreenSize.medium
            dpWidth in 400f..600f -> ScreenSize.large
            else -> ScreenSize.other
        }

        // A null tint list makes the icons draw in their own colours instead of a tint.
        binding.bottomNavigation.itemIconTintList = null
        navHostFragment = supportFragmentManager.findFragmentById(binding.navHostFragment.id)
        navController = navHostFragment!!.findNavController()
        binding.bottomNavigation.setupWithNavController(navController)
        // This listener replaces the one installed by setupWithNavController, so navigation
        // happens only in bottomNavigationListener. Returning false leaves the item unmarked as
        // selected by the view.
        binding.bottomNavigation.setOnItemSelectedListener {
            bottomNavigationListener(it)
            false
        }

        handleFcm()
        setUpEvents()
        getAdId()
    }

    private fun addAndroid16Padding(view: ConstraintLayout) {
        // Applies only above API 35. There the root gets the system bars' top and bottom insets as
        // padding, while its own left and right padding is kept. The listener returns the insets
        // it received rather than consumed ones.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(
                    left = v.paddingLeft,
                    top = systemBars.top,
                    right = v.paddingRight,
                    bottom = systemBars.bottom,
                )
                insets
            }
        }
    }

    /**
     * Home and Profile navigate through global actions only when that screen is not already on
     * top. Re-selecting Home instead scrolls the scroll_container ScrollView to its top. Other
     * items do nothing.
     */
    private fun bottomNavigationListener(it: MenuItem) {
        when (it.itemId) {
            R.id.homeFragment -> {
                if (currentFragmentName() != "HomeFragment") {
                    val action = HomeFragmentDirections.actionGlobalHomeFragment()
                    navController.navigate(action)
                } else {
                    navHostFragment?.childFragmentManager?.fragments?.last()?.view?.findViewById<ScrollView>(
                        R.id.scroll_container
                    )?.fullScroll(View.FOCUS_UP)
                }
            }

            R.id.profileFragment -> {
                if (currentFragmentName() != "ProfileFragment") {
                    val action = ProfileFragmentDirections.actionGlobalProfileFragment()
                    navController.navigate(action)
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher because getAdvertisingIdInfo blocks and may not be called on the
     * main thread. If any of the three caught exceptions occurs, adInfo is null. The !! then
     * throws NullPointerException, which is caught, so GPS_AD_ID becomes empty text, as it also
     * does when the id itself is null. The value is written asynchronously, some time after
     * onCreate returns.
     */
    private fun getAdId() {
        CoroutineScope(Dispatchers.IO).launch {
            val adInfo: AdvertisingIdClient.Info? = try {
                AdvertisingIdClient.getAdvertisingIdInfo(this@MainActivity)
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
                null
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
                null
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            val adId: String = try {
                adInfo!!.id ?: ""
            } catch (e: NullPointerException) {
                e.printStackTrace()
                ""
            }
            GPS_AD_ID = adId
        }
    }

    private fun handleFcm() {
        // Reads the "link" extra only from the launch intent. It opens that extra as a VIEW
        // intent, and if no app can handle it the failure is just logged.
        intent.extras?.getString("link", null)?.let { link ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, link.toUri()))
            } catch (exp: ActivityNotFoundException) {
                printD("error handle fcm: $exp")
            }
        }
    }

    private fun setUpEvents() {
        checkIntent(intent)
    }

    /**
     * Dispatches on the data URI's last path segment and is called for both the launch intent and
     * onNewIntent. For example, a URI ending in share?id=42 calls getShareData with "42".
     * examResult shows the exam notice when examId is present and pops the back stack otherwise.
     * createOnlineExam pops back to homeFragment and keeps it. A callback segment does nothing.
     */
    private fun checkIntent(intent: Intent?) {
        val data: Uri? = intent?.data
        if (data != null) {
            when (data.lastPathSegment) {
                "share" -> {
                    printD("intent result is : $data")
                    data.getQueryParameter("id")?.let {
                        getShareData(it)
                    }
                }

                "callback" -> {

                }

                "examResult" -> {
                    val examId = data.getQueryParameter("examId")
                    printD("exam id is : $examId")
                    examId?.let {
                        notifyUserAboutExam()
                    } ?: navController.popBackStack()
                }
                "createOnlineExam" -> {
                    navController.popBackStack(R.id.homeFragment, false)
                }
            }
        }
    }

    private fun getShareData(id: String) {
        getShareDataUseCase.invoke(
            scope = coroutineScope,
            params = GetShareDataArgs(
                userToken = EncAndHash.authorizeToken, shareId = id,
            ),
            onResult = object : UseCaseResponse<ShareDataResponse> {
                // The result is used only if the activity is RESUMED when this coroutine runs;
                // otherwise it is dropped, not retried. Error responses and a null result are
                // ignored.
                override fun onSuccess(response: ShareDataResponse) {
                    lifecycleScope.launch {
                        doActionWhenResumed {
                            if (!response.isError) {
                                response.result?.let { data ->
                                    delay(1500)
                                    openShareLink(data)
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Parses the JSON text into ShareData. An unknown share type or a null parse result falls to
     * the empty branch. Before navigating, a current destination labelled "ImageTargets" is backed
     * out of. EducationalFile expects post to be present and Question expects questionId.
     */
    fun openShareLink(data: String) {
        val shareData: ShareData? = Gson().fromJson(data, ShareData::class.java)
        if (navController.currentDestination?.label == "ImageTargets") onBackPressed()
        when (shareData?.shareType) {
            ShareType.EducationalFile -> {
                val action =
                    ContentDetailFragmentDirections.actionGlobalContentDetailFragment(
                        post = shareData.post!!,
                        bookId = "${shareData.bookId}",
                    )
                navController.navigate(action)
            }

            ShareType.Question -> {
                val action = QuestionFragmentDirections.actionGlobalQuestionFragment(shareData.questionId!!)
                navController.navigate(action)
            }

            else -> {

            }
        }
    }

    /**
     * Opens the search screen unless it is already the current one.
     * @see HomeServiceType
     */
    fun search(bookId: String? = "", appServiceName: String? = "") {
        // scene records the fragment the search is opened from, and appServiceName is mapped
        // through appServiceType.
        if (currentFragmentName() != "SearchFragment") {
            val args = SearchArgs(
                scene = currentFragmentName()!!,
                appService = appServiceType(appServiceName),
                bookId = bookId,
            )
            val action = SearchFragmentDirections.actionGlobalSearchFragment(args)
            navController.navigate(action)
        }
    }

    /**
     * AR, EBook and Media all map to Media and Exam maps to Exam. Any other name, including null
     * and the default argument, yields null.
     */
    private fun appServiceType(appService: String?): HomeServiceType? {
        if (appService == null) return null

        return when (appService) {
            "AR", "EBook", "Media" -> {
                HomeServiceType.Media
            }
            "Exam" -> HomeServiceType.Exam
            else -> null
        }
    }

    override fun shouldRegisterForActivityResult(): Boolean = true

    /**
     * The toolbar's up action runs the same handling as back and is always reported as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        lbOnBackPressed()
        return true
    }

    /**
     * Does nothing while noBackPress is set. Splash, Intro and Home finish the activity, and
     * HomeDetail also finishes it when isLoggedOut is set. Any other screen locks the orientation
     * to portrait and then performs the normal back step.
     */
    private fun lbOnBackPressed() {
        if (!noBackPress) {
            if (currentFragmentName() != "SplashFragment"
                && currentFragmentName() != "IntroFragment"
                && currentFragmentName() != "HomeFragment"
            ) {
                if (currentFragmentName() == "HomeDetailFragment" && isLoggedOut) {
                    finish()
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    super.onBackPressed()
                }
            } else {
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkIntent(intent)
    }

    override fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        // Request 1017 posts the stored sharedData when it holds a post, awards ShareVideo points
        // and clears the first-share-video flag. Request 1018 awards ShareApp points and clears
        // the first-share-app flag. Both run only on RESULT_OK.
        if (requestCode == REQUEST_CODE_SHARE_POST && resultCode == RESULT_OK) {
            // The stored request's data is parsed as ShareData, and the post event fires only when
            // that data contains a post.
            sharedData?.takeIf { Gson().fromJson(it.data, ShareData::class.java).post != null }?.let {
                contentListViewModel.sharePostEvent(it)
            }

            sharedViewModel.increaseUserPoint(
                IncreaseUserPoint(actionName = "ShareVideo")
            )

            if (prefs.isFirstShareVideo) {
                prefs.isFirstShareVideo = false
            }
        } else if (requestCode == REQUEST_CODE_SHARE_APP && resultCode == RESULT_OK) {
            sharedViewModel.increaseUserPoint(
                IncreaseUserPoint(actionName = "ShareApp")
            )

            if (prefs.isFirstShareApp) {
                prefs.isFirstShareApp = false
            }
        }
    }

    // Do action when activity is not paused and both start and resume method called
    private inline fun doActionWhenResumed(action: () -> Unit) {
        // Checks the state once, at the moment of the call. In any other state, such as STARTED
        // after a pause, the action is skipped entirely.
        when (lifecycle.currentState) {
            Lifecycle.State.RESUMED -> {
                action()
            }
            else -> Unit
        }
    }

    private fun notifyUserAboutExam() {
        // Runs on lifecycleScope, so it is cancelled if the activity is destroyed during the 500
        // ms wait. It then builds a NotificationDialog with a fixed title.
        lifecycleScope.launch {
            delay(500)
            NotificationDialog.Builder(this@MainActivity)
                .title("کارنامه آزمون شما در پروفایل ذخیره شد")
                .build()
        }
    }

    override fun onDestroy() {
        // Clears the upload content cache and releases SuperellipseLogic before the base class's
        // destruction runs.
        clearUploadContentCache()
        SuperellipseLogic.release()
        super.onDestroy()
        // Unless the activity is being recreated for a configuration change, the process is killed
        // last, so companion values such as noBackPress and isLoggedOut start fresh on the next launch.
        if (!isChangingConfigurations) killAppProcess()
    }

    private fun killAppProcess() {
        Process.killProcess(Process.myPid())
    }

    /**
     * These fields live for the whole process rather than per activity instance. noBackPress and
     * isLoggedOut steer lbOnBackPressed, and sharedData is read when a post-share result arrives.
     */
    companion object {
        var noBackPress: Boolean = false
        /**
         * Set once, to the current time in milliseconds, when the companion object is first
         * initialized.
         */
        var enteredTime: Long = Calendar.getInstance().timeInMillis
        var banners: ArrayList<SliderListDetail>? = null
        var isLoggedOut = false
        var sharedData: ShareDataRequest? = null
        var checkForUpdateBool = true
    }
}
