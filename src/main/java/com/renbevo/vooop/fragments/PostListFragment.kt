/*
 * Hosts the screen that shows the posts attached to one book page or one chapter section, grouped
 * into tabs, and plays the chosen audio or video post inline. Navigation arguments set the mode:
 * page mode (isChapter false) keys everything on pageNumber, and chapter mode keys it on sectionId
 * and a fromPage–toPage range. onViewCreated reads the arguments, styles the screen, requests the
 * book index and wires the buttons. The tab pager is built by showPostList once the post list
 * arrives. A post click goes through postListItemClicked: audio and video go to start, which plays
 * a downloaded copy or asks the server through checkStatus, while image and pdf posts go straight
 * to checkStatus. The fragment also runs the upload dialog chain, builds share links and reports
 * per-visit play counts in onPause.
 */
package com.renbevo.vooop.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager

import com.balysv.materialripple.MaterialRippleLayout
import com.bumptech.glide.Glide
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.renbevo.vooop.R
import com.renbevo.vooop.activities.MainActivity
import com.renbevo.vooop.api.ApiAccess
import com.renbevo.vooop.models.ASingleBookResponse
import com.renbevo.vooop.models.BookIndexDetail
import com.renbevo.vooop.models.CheckStatusRequest
import com.renbevo.vooop.models.PagePostDetail
import com.renbevo.vooop.models.PagePostListRequest
import com.renbevo.vooop.models.SectionPostListRequest
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.models.ShareDataResponse
import com.renbevo.vooop.player.UniversalMediaController
import com.renbevo.vooop.player.UniversalVideoView
import com.renbevo.vooop.utils.Constants
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ImageManager
import com.renbevo.vooop.utils.SectionsPagerAdapter
import com.renbevo.vooop.utils.ServerLog
import com.renbevo.vooop.utils.Utils
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.RegisterDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.upload.InfoUploadDialog
import com.renbevo.vooop.utils.dialogs.upload.SuccessUploadDialog
import com.renbevo.vooop.utils.dialogs.upload.TypeUploadDialog
import com.renbevo.vooop.utils.dialogs.upload.UploadDialog

import de.hdodenhof.circleimageview.CircleImageView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives list events from PostListTemplateFragment pages (play, share, close button) and player
 * events from UniversalVideoView through the two interfaces it implements.
 */
class PostListFragment : Fragment(), PostListTemplateFragment.OnPostList, UniversalVideoView.VideoViewCallback {
    // Media viewer properties
    private var mStreamingUrl: String? = null
    /**
     * Set by onScaleChange and read in onResume, so the player can leave fullscreen when the
     * screen comes back.
     */
    private var isFullscreen = false
    /**
     * Video area height worked out in setVideoAreaSize; onScaleChange restores it when fullscreen
     * ends.
     */
    private var cachedHeight = 0
    /**
     * Playback position saved whenever playing media is paused here, and written to the saved
     * state bundle.
     */
    private var mSeekPosition = 0
    /**
     * Chapter mode flag from the navigation arguments; it picks the request type, the header text
     * and which bottom controls stay hidden.
     */
    private var isChapter = false
    /**
     * Counts audio starts since the last onPause, which reports the count and then resets it to
     * zero.
     */
    private var audioCount = 0
    /**
     * Counts video starts since the last onPause, which reports the count and then resets it to
     * zero.
     */
    private var videoCount = 0

    private val utils = Utils()
    private val imageManager = ImageManager()

    /**
     * Default shared preferences, set in onViewCreated; they hold the username, hint flags and
     * profile fields.
     */
    private lateinit var preferences: SharedPreferences
    /**
     * Root view from onCreateView, kept so asynchronous callbacks can find child views.
     */
    private lateinit var mainView: View
    /**
     * Post that start last received; runPlayer uses its name as the player title.
     */
    private lateinit var mPostDetail: PagePostDetail

    // Page properties
    private var descriptionExpanded = false
    /**
     * Becomes true once runPlayer has been called; after that, audio and video clicks show the
     * controller's loading state and onPause saves the position.
     */
    private var mediaViewerInUse = false
    /**
     * Either "audio" or "video", set in start and read by startPlayer and the downloaded-file
     * lookup.
     */
    private lateinit var mediaType: String
    /**
     * When set, the player area starts visible and showPostList ends by opening the post passed in
     * the arguments.
     */
    private var autoPlay = false
    /**
     * Either "school" or "general"; it is sent with every request and chooses the header language
     * and layout.
     */
    var bookType = ""
    private lateinit var mActivity: Activity
    lateinit var mContext: Context
    /**
     * Only filled in chapter mode; stays empty in page mode.
     */
    var chapterId = ""
    /**
     * Only filled in chapter mode; getPostList converts it with toInt, so a blank value throws
     * there and is caught.
     */
    private var sectionId = ""
    var bookParentName = ""
    private val args: PostListFragmentArgs by navArgs()
    /**
     * Book from the navigation arguments; its data id goes into page requests, logs and the share
     * payload.
     */
    lateinit var tempBook: ASingleBookResponse
    /**
     * Last post played or auto-played; the share button shares it only when this lateinit field
     * has been set.
     */
    private lateinit var mSharePostDetail: PagePostDetail

    // Dialogs
    val connectionErrorDialog = ConnectionErrorDialog()
    /**
     * Dialog instances live as long as the fragment so each flow can check isShow and avoid
     * opening a dialog twice.
     */
    val serverErrorDialog = ServerErrorDialog()
    val registerDialog = RegisterDialog()
    /**
     * The four upload dialogs run in order: info, type, upload, success.
     */
    private val uploadDialog = UploadDialog()
    private val infoUploadDialog = InfoUploadDialog()
    private val typeUploadDialog = TypeUploadDialog()
    private val successUploadDialog = SuccessUploadDialog()

    /**
     * Page number as text, possibly zero padded, for example "0012"; it stays empty in chapter
     * mode.
     */
    var pageNumber = ""
    private var fromPage = ""
    private var toPage = ""

    /**
     * Section title shown in the chapter header text.
     */
    private var sectionName = ""
    /**
     * Index categories, one per tab; showPostList matches each post's tabId against a category id.
     */
    var bookItemIndex = arrayListOf<BookIndexDetail>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_post_list, container, false)
    }

    /**
     * Context, activity, root view and preferences must be set before prepareScreen and
     * initProcess, because both use these lateinit fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        mActivity = requireActivity()
        mainView = view
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
        prepareScreen()
        initProcess()
    }

    /**
     * Changes window and activity chrome for this screen: a black navigation bar on Lollipop and
     * later, fullscreen flags cleared, the main toolbar and bottom navigation hidden, and the
     * drawer unlocked.
     */
    private fun prepareScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) mActivity.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.black)
        mActivity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mActivity.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        mActivity.findViewById<ConstraintLayout>(R.id.toolbar_main)?.visibility = View.GONE
        mActivity.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.visibility = View.GONE
        mActivity.findViewById<DrawerLayout>(R.id.drawer_layout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * Reads the navigation arguments into fields, sets up the page or chapter header, then starts
     * the index request and wires the click listeners.
     */
    private fun initProcess() {
        // Any failure while reading arguments is only printed; fields not yet assigned keep their
        // default values.
        try {
            bookType = args.type
            tempBook = args.tempBook
            bookParentName = args.bookParentName
            isChapter = args.isChapter
            autoPlay = args.autoPlay

            // Chapter mode takes the section fields and page range; page mode takes only
            // pageNumber.
            when (isChapter) {
                true -> {
                    fromPage = args.fromPage
                    toPage = args.toPage
                    sectionName = args.sectionName
                    chapterId = args.chapterId
                    sectionId = args.sectionId
                }
                else -> {
                    pageNumber = args.pageNumber
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // In chapter mode pageNumber is still empty, so the fab is hidden here and shown again a
        // few lines below.
        when (pageNumber.isBlank()) {
            true -> mainView.findViewById<FloatingActionButton>(R.id.fab).hide()
            else -> mainView.findViewById<FloatingActionButton>(R.id.fab).show()
        }

        // The player container is shown from the start only when the screen opened for auto-play.
        when (autoPlay) {
            true -> requireView().findViewById<LinearLayout>(R.id.linearLayout2).visibility = View.VISIBLE
            else -> requireView().findViewById<LinearLayout>(R.id.linearLayout2).visibility = View.GONE
        }

        // trimStart drops leading zeros, so "0012" becomes "12"; an all-zero value such as "000"
        // becomes an empty string.
        requireView().findViewById<TextView>(R.id.tv_page_number).text = "${resources.getString(R.string.page)} ${pageNumber.trimStart('0')}"

        // Chapter mode has no single page, so the page label and bottom buttons are hidden and the
        // fab is forced visible.
        if (isChapter) {
            requireView().findViewById<TextView>(R.id.tv_page_number).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.ll_bottom_buttons).visibility = View.GONE
            mainView.findViewById<FloatingActionButton>(R.id.fab).show()
        }

        val pageSectionInfo = requireView().findViewById<TextView>(R.id.tv_page_section_info)
        // School books get a Persian right-aligned caption and general books an English
        // left-aligned one; any other type leaves the view as inflated.
        when (bookType) {
            "school" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) pageSectionInfo.setTextAppearance(R.style.Font_medium)
                // In chapter mode the caption is built from the section name and the
                // fromPage–toPage range.
                if (isChapter) pageSectionInfo.text = "$sectionName - صفحات $fromPage تا $toPage"
                else pageSectionInfo.text = "محتوای صفحه ${pageNumber.trimStart('0')}"
                pageSectionInfo.gravity = Gravity.RIGHT
                pageSectionInfo.textSize = 10f
                pageSectionInfo.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text))
            }
            "general" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) pageSectionInfo.setTextAppearance(R.style.Font_english_light_bold)
                if (isChapter) pageSectionInfo.text = "$sectionName - pages $fromPage to $toPage"
                else pageSectionInfo.text = "Contents of page ${pageNumber.trimStart('0')}"
                pageSectionInfo.gravity = Gravity.LEFT
                pageSectionInfo.textSize = 10f
                pageSectionInfo.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text))
            }
        }

        // The index must arrive first, because showPostList builds its tabs from bookItemIndex.
        getIndex()
        setUpOnClickListeners()
    }

    /**
     * Sets up the on click listeners
     */
    private fun setUpOnClickListeners() {
        mainView.findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(FabClickListener(this))

        // The camera button logs the event with the book id, type and page, then goes back through
        // the activity.
        requireView().findViewById<ImageView>(R.id.btn_camera).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ServerLog.cameraButtonAfterDetection(mContext, tempBook.data?.id.toString(), bookType, pageNumber, 62)
                mActivity.onBackPressed()
            }
        })

        requireView().findViewById<ImageView>(R.id.btn_home).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Pops back to homeFragment and keeps it on the stack (the false argument).
                mainView.findNavController().popBackStack(R.id.homeFragment, false)
            }
        })

        requireView().findViewById<ImageView>(R.id.btn_dropdown).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Toggles the description panel and swaps the arrow icon to match the new state.
                when (descriptionExpanded) {
                    true -> {
                        descriptionExpanded = false
                        requireView().findViewById<ConstraintLayout>(R.id.ll_description).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.btn_dropdown).setImageResource(R.drawable.ic_down_arrow3)
                    }
                    else -> {
                        descriptionExpanded = true
                        requireView().findViewById<ConstraintLayout>(R.id.ll_description).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.btn_dropdown).setImageResource(R.drawable.ic_up_arrow3)
                    }
                }
            }
        })

        requireView().findViewById<ImageView>(R.id.btn_share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The isInitialized guard stops a share tap from reaching the uninitialized
                // lateinit before any post has been played.
                if (::mSharePostDetail.isInitialized) checkStatus(mSharePostDetail, true)
            }
        })
    }

    /**
     * Opens the info upload dialog, if needed
     */
    fun beginUpload() {
        // The info dialog appears only while the "hasUploadedBefore" preference is false or
        // missing; otherwise the flow goes straight to the type chooser.
        if (!preferences.getBoolean("hasUploadedBefore", false)) {
            // If the info dialog is already open, a second tap does nothing.
            if (!infoUploadDialog.isShow()) {
                infoUploadDialog.showDialog(mActivity, mContext, object : InfoUploadDialog.OnClickDialogListener {
                    override fun next() {
                        infoUploadDialog.dismissDialog()
                        beginTypeUpload()
                    }

                    override fun decline() {
                        infoUploadDialog.dismissDialog()
                    }
                })
            }
        } else {
            beginTypeUpload()
        }
    }

    /**
     * Opens the media type chooser dialog
     */
    private fun beginTypeUpload() {
        // The type dialog is given this fragment; its file path, thumbnail path and type flow on
        // into the upload dialog.
        if (!typeUploadDialog.isShow()) {
            typeUploadDialog.showDialog(this, mActivity, mContext, object : TypeUploadDialog.OnClickDialogListener {
                override fun next(filePath: String, thumbnailPath: String, fileType: String) {
                    typeUploadDialog.dismissDialog()
                    beginUploadDialog(filePath, thumbnailPath, fileType)
                }

                override fun decline() {
                    typeUploadDialog.dismissDialog()
                }
            })
        }
    }

    /**
     * Opens the upload dialog
     */
    private fun beginUploadDialog(filePath: String, thumbnailPath: String, fileType: String) {
        if (!uploadDialog.isShow()) {
            // Sends fromPage and toPage for a chapter, and pageNumber with a null end page for a
            // single page.
            uploadDialog.showDialog(
                    mActivity,
                    mContext,
                    tempBook,
                    bookParentName,
                    bookType,
                    if (isChapter) fromPage else pageNumber,
                    if (isChapter) toPage else null,
                    filePath,
                    thumbnailPath,
                    fileType,
                    object : UploadDialog.OnClickDialogListener {
                        // A successful upload closes the upload dialog and opens the success
                        // dialog; cancel only closes it.
                        override fun success() {
                            uploadDialog.dismissDialog()
                            beginSuccessUploadDialog()
                        }

                        override fun cancel() {
                            uploadDialog.dismissDialog()
                        }
                    })
        }
    }

    /**
     * Opens the success dialog
     */
    private fun beginSuccessUploadDialog() {
        if (!successUploadDialog.isShow()) {
            successUploadDialog.showDialog(mActivity, mContext)
        }
    }

    /**
     * Requests the book index
     */
    internal fun getIndex() {
        // Picks the school or general index endpoint; any other book type sends no request.
        when (bookType) {
            "school" -> {
                val call = ApiAccess.livebookApi.getSchoolBookIndex(EncAndHash.getHeader(mContext))
                call.enqueue(SchoolBookIndexCallback(this))
            }
            "general" -> {
                val call = ApiAccess.livebookApi.getGeneralBookIndex(EncAndHash.getHeader(mContext))
                call.enqueue(GeneralBookIndexCallback(this))
            }
        }
    }

    /**
     * Requests the post list of the page or section
     */
    internal fun getPostList() {
        // Both branches send the saved username, falling back to "TempUsername" when none is
        // stored.
        try {
            when (isChapter) {
                true -> {
                    val user = preferences.getString("username", "TempUsername")!!
                    // sectionId.toInt throws on a blank or non-numeric id; the catch below prints
                    // it and no request is sent.
                    val request = SectionPostListRequest(user, sectionId.toInt(), bookType)
                    val call = ApiAccess.livebookApi.getSectionPostList(EncAndHash.getHeader(mContext), request)
                    call.enqueue(SectionPostListCallback(this))
                }
                else -> {
                    val user = preferences.getString("username", "TempUsername")!!
                    // pageNumber.toInt turns "0012" into 12; a null book data or a non-numeric
                    // page throws and is caught below.
                    val request = PagePostListRequest(user, tempBook.data!!.id, pageNumber.toInt(), bookType)
                    val call = ApiAccess.livebookApi.getPostList(EncAndHash.getHeader(mContext), request)
                    call.enqueue(PostListCallback(this))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inits the hint for first play
     */
    internal fun initHintForPlay(checkForCamera: Boolean) {
        // Shows the tab-selection hint once; the flag is written only when the hint is dismissed,
        // so a screen left without dismissing shows it again next time.
        if (!preferences.getBoolean("hint_post_list_play", false)) {
            val target = TapTarget.forView(mainView.findViewById<TabLayout>(R.id.tab_index), "فایل مورد نظرتون رو انتخاب کنین تا پِلی بشه")
                    .outerCircleColor(R.color.accent2)
                    .targetCircleColor(R.color.white)
                    .outerCircleAlpha(0.91f)
                    .titleTextSize(15)
                    .titleTextColor(R.color.white)
            TapTargetView.showFor(
                    mActivity,
                    target
                        .textTypeface(ResourcesCompat.getFont(mContext, R.font.iransans_medium))
                        .drawShadow(true)
                        .cancelable(true)
                        .transparentTarget(true)
                        .targetRadius(25),
                    object : TapTargetView.Listener() {
                        override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                            super.onTargetDismissed(view, userInitiated)
                            // Saves the flag first, then chains the camera hint when the caller
                            // asked for it.
                            preferences.edit().putBoolean("hint_post_list_play", true).apply()

                            if (checkForCamera) initHintForCamera()
                        }

                        override fun onOuterCircleClick(view: TapTargetView?) {
                            super.onOuterCircleClick(view)

                            // A tap outside the target dismisses the hint, which also runs
                            // onTargetDismissed.
                            view?.dismiss(true)
                        }
                    }
            )
        } else {
            // Reached only when the play hint was already seen; the camera hint is then offered
            // straight away.
            if (preferences.getBoolean("hint_post_list_play", false) && checkForCamera) {
                initHintForCamera()
            }
        }
    }

    /**
     * Inits the hint for camera
     */
    internal fun initHintForCamera() {
        // The camera hint follows the same show-once pattern, keyed on its own preference.
        if (!preferences.getBoolean("hint_post_list_camera", false)) {
            val target = TapTarget.forView(mainView.findViewById<ImageView>(R.id.btn_camera), "دکمه رو بزنین تا دوربین دوباره باز بشه و بتونین بقیه ی کتاب رو اسکن کنید")
                    .outerCircleColor(R.color.accent2)
                    .targetCircleColor(R.color.white)
                    .outerCircleAlpha(0.91f)
                    .titleTextSize(15)
                    .titleTextColor(R.color.white)
            TapTargetView.showFor(
                    mActivity,
                    target
                        .textTypeface(ResourcesCompat.getFont(mContext, R.font.iransans_medium))
                        .drawShadow(true)
                        .cancelable(true)
                        .transparentTarget(true)
                        .targetRadius(30),
                    object : TapTargetView.Listener() {
                        override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                            super.onTargetDismissed(view, userInitiated)
                            preferences.edit().putBoolean("hint_post_list_camera", true).apply()
                        }

                        override fun onOuterCircleClick(view: TapTargetView?) {
                            super.onOuterCircleClick(view)

                            view?.dismiss(true)
                        }
                    }
            )
        }
    }

    /**
     * Builds one PostListTemplateFragment page per index category, filtering the posts by tabId,
     * attaches the pager to the tab strip and styles the tabs. The whole build runs inside one try
     * block.
     */
    internal fun showPostList(postList: ArrayList<PagePostDetail>) {
        try {
            // Uses childFragmentManager because the tab pages are nested inside this fragment.
            val adapter = SectionsPagerAdapter(childFragmentManager)
            // A copy of bookItemIndex is made so it can be walked in reverse; pages are added from
            // the last category to the first.
            val items = arrayListOf<BookIndexDetail>()
            bookItemIndex.forEach { item ->
                items.add(item)
            }

            // Creates the tabs with their adapters
            items.asReversed().forEach { category ->
                val tabItems = arrayListOf<PagePostDetail>()
                // Ids are compared as strings, so the two id fields can have different types.
                // Posts whose tabId matches no category land in no tab.
                postList.forEach { item ->
                    if (item.tabId.toString() == category.id.toString()) tabItems.add(item)
                }

                // The shouldReverseForKanoon argument flips the post order inside each tab.
                when (args.shouldReverseForKanoon) {
                    true -> adapter.addFragment(
                            PostListTemplateFragment(this, tabItems.asReversed(), isChapter),
                            category.name,
                            items.asReversed().indexOf(category)
                    )
                    else -> adapter.addFragment(
                            PostListTemplateFragment(this, tabItems, isChapter),
                            category.name,
                            items.asReversed().indexOf(category)
                    )
                }
            }

            // Setups the view pager
            mainView.findViewById<ViewPager>(R.id.vp_index).adapter = adapter
            // Ties the tabs to the pager so each tab takes its title from the adapter page.
            mainView.findViewById<TabLayout>(R.id.tab_index).setupWithViewPager(mainView.findViewById(R.id.vp_index))
            // Forces left-to-right tab order regardless of the layout direction, which works
            // together with the reversed category order above.
            mainView.findViewById<TabLayout>(R.id.tab_index).layoutDirection = View.LAYOUT_DIRECTION_LTR
            adapter.notifyDataSetChanged()

            // One tab gets its own layout; with two or more, the first, middle and last tabs each
            // get a distinct layout.
            when (mainView.findViewById<TabLayout>(R.id.tab_index).tabCount) {
                1 -> {
                    val tab = mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(0)
                    val customView = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_single_book_00, mainView.findViewById(R.id.tab_index), false)
                    customView?.findViewById<TextView>(R.id.tab_title)?.text = tab?.text
                    tab?.customView = customView
                }
                else -> {
                    // Inflates a custom view for each tab and copies the adapter title into it.
                    for (i in 0 until mainView.findViewById<TabLayout>(R.id.tab_index).tabCount) {
                        val tab = mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(i)
                        val customView = when (i) {
                            0 -> LayoutInflater.from(mContext).inflate(R.layout.tab_layout_single_book_0, mainView.findViewById(R.id.tab_index), false)
                            mainView.findViewById<TabLayout>(R.id.tab_index).tabCount - 1 -> LayoutInflater.from(mContext).inflate(R.layout.tab_layout_single_book_2, mainView.findViewById(R.id.tab_index), false)
                            else -> LayoutInflater.from(mContext).inflate(R.layout.tab_layout_single_book_1, mainView.findViewById(R.id.tab_index), false)
                        }
                        customView?.findViewById<TextView>(R.id.tab_title)?.text = tab?.text
                        tab?.customView = customView
                    }

                    // Selection styling is handled only in the multi-tab branch: the selected tab
                    // gets white text and a selected background, and an unselected tab gets
                    // secondary text and its normal background.
                    mainView.findViewById<TabLayout>(R.id.tab_index).addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            // Position 0 is matched before the last position, so the end tabs keep
                            // their rounded backgrounds. For example, with 3 tabs, position 2
                            // takes the right-radius drawable.
                            when (tab?.position) {
                                0 -> {
                                    mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(tab!!.position)?.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text))
                                    mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(tab.position)?.customView?.findViewById<ConstraintLayout>(R.id.tab_item_container)?.setBackgroundResource(R.drawable.tabitem_left_side_radius)
                                }
                                mainView.findViewById<TabLayout>(R.id.tab_index).tabCount - 1 -> {
                                    mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(tab!!.position)?.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text))
                                    mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(tab.position)?.customView?.findViewById<ConstraintLayout>(R.id.tab_item_container)?.setBackgroundResource(R.drawable.tabitem_right_radius)
                                }
                                else -> {
                                    mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(tab!!.position)?.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_text))
                                    mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(tab.position)?.customView?.findViewById<ConstraintLayout>(R.id.tab_item_container)?.setBackgroundResource(R.drawable.tabitem)
                                }
                            }
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }

                        // Uses the same position split as onTabUnselected, with the selected
                        // drawables and white text.
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            when (tab?.position) {
                                0 -> {
                                    mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(tab!!.position)?.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                                    mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(tab.position)?.customView?.findViewById<ConstraintLayout>(R.id.tab_item_container)?.setBackgroundResource(R.drawable.tabitem_left_side_radius_selected)
                                }
                                mainView.findViewById<TabLayout>(R.id.tab_index).tabCount - 1 -> {
                                    mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(tab!!.position)?.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                                    mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(tab.position)?.customView?.findViewById<ConstraintLayout>(R.id.tab_item_container)?.setBackgroundResource(R.drawable.tabitem_right_radius_selected)
                                }
                                else -> {
                                    mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(tab!!.position)?.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                                    mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(tab.position)?.customView?.findViewById<ConstraintLayout>(R.id.tab_item_container)?.setBackgroundResource(R.drawable.tabitem_selected)
                                }
                            }
                        }
                    })
                }
            }

            // This index is past the last page, so ViewPager clamps it and shows the last page,
            // which holds the first index category.
            mainView.findViewById<ViewPager>(R.id.vp_index).currentItem = bookItemIndex.size + 1
            // Auto-play waits until the tabs exist.
            checkAutoPlay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Open the post if auto play was triggered
     */
    private fun checkAutoPlay() {
        // The post comes from the "post" parcelable in the arguments; if it is missing, the !!
        // throws and showPostList's catch prints it.
        if (autoPlay) {
            mSharePostDetail = arguments?.getParcelable<PagePostDetail>("post")!!
            postListItemClicked(mSharePostDetail)
        }
    }

    /**
     * Plays the clicked post
     */
    override fun onPlayClick(postList: PagePostDetail) {
        PagePostDetail(
                postList.postId,
                postList.tabId,
                postList.fileId,
                postList.thumbnailId,
                postList.fileType,
                postList.name,
                postList.description,
                postList.publisherId,
                postList.publisherName,
                postList.publisherThumbnailId,
                postList.updatedAt,
                postList.fromOutside
        )
        // Remembers the played post so the share button can share it later.
        mSharePostDetail = postList
        postListItemClicked(postList)
    }

    /**
     * Shares by first checking the post's status, with the sharing flag set.
     */
    override fun onShareClick(postList: PagePostDetail) {
        checkStatus(postList, true)
    }

    /**
     * Shares the post
     */
    internal fun initSharing(post: PagePostDetail) {
        // Packs the whole screen context (mode, book, section, pages and the post) into ShareData,
        // which Gson turns into the JSON request body.
        val data = ShareData(
                Constants.ShareType.post,
                isChapter,
                tempBook,
                bookParentName,
                sectionId,
                sectionName,
                fromPage,
                toPage,
                pageNumber,
                post
        )
        val jsonData = Gson().toJson(data)
        val request = ShareDataRequest(jsonData)
        val call = ApiAccess.livebookApi.createShareLink(EncAndHash.getHeader(mContext), request)
        call.enqueue(object : Callback<ShareDataResponse> {
            override fun onResponse(call: Call<ShareDataResponse>, response: Response<ShareDataResponse>) {
                // Only a successful response builds the share text, using the id returned in the
                // body; failures and the onFailure path do nothing.
                if (response.isSuccessful) {
                    val sharingIntent = Intent()
                    sharingIntent.action = android.content.Intent.ACTION_SEND
                    val stringBody = """
                        سلام. من پیشنهاد میکنم این کلیپ رو حتما ببین! به نکات درسی مهمی اشاره میکنه!👇
                        https://livebook.example/share/?id=${response.body()?.data}

                        اگه اپلیکیشن لایوبوک رو نداری از اینجا به شکل کاملا رایگان میتونی نصب کنی!👇👇

                        👈 لینک دانلود از پلی استور:
                        https://play.google.com/store/apps/details?id=com.renbevo.vooop&hl=en

                        👈 لینک دانلود از کافه بازار:
                        https://cafebazaar.ir/app/com.renbevo.vooop

                        💥لایوبوک؛ اپلیکیشن کتاب های درسی با تدریس گام به گام💥
                    """.trimIndent()
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, stringBody)
                    // Sets the intent flags to the read-URI grant only, which replaces any flags
                    // set before.
                    sharingIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    sharingIntent.type = "text/plain"
                    val shareIntent = Intent.createChooser(sharingIntent, "اشتراک گذاری این پست با دوستان")

                    // Looks up activities that can handle the chooser intent with
                    // MATCH_DEFAULT_ONLY.
                    val resInfoList: List<ResolveInfo> = mActivity.packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)

                    // isAdded guards against a response arriving after the fragment has left,
                    // since starting an activity from a detached fragment throws.
                    if (!resInfoList.isNullOrEmpty() && isAdded) startActivity(shareIntent)
                }
            }

            override fun onFailure(call: Call<ShareDataResponse>, t: Throwable) {
            }
        })
    }

    /**
     * The coordinator for each media click
     */
    private fun postListItemClicked(postDetail: PagePostDetail) {
        // Playing media is paused and its position saved before any new post is handled.
        when (requireView().findViewById<UniversalVideoView>(R.id.videoView).isPlaying) {
            true -> {
                mSeekPosition = requireView().findViewById<UniversalVideoView>(R.id.videoView).currentPosition
                requireView().findViewById<UniversalVideoView>(R.id.videoView).pause()
            }
        }

        // Audio and video go to start and bump their play counters; image and pdf posts go
        // directly to a status check. Any other file type is ignored.
        when (postDetail.fileType) {
            "audio" -> {
                when (mediaViewerInUse) {
                    true -> requireView().findViewById<UniversalMediaController>(R.id.media_controller).showLoading()
                }

                start(postDetail)
                audioCount++
            }
            "video" -> {
                when (mediaViewerInUse) {
                    true -> requireView().findViewById<UniversalMediaController>(R.id.media_controller).showLoading()
                }

                start(postDetail)
                videoCount++
            }
            "image" -> {
                checkStatus(postDetail)
            }
            "pdf" -> {
                checkStatus(postDetail)
            }
        }
    }

    /**
     * Starts playing the selected media or checks its status
     */
    fun start(postDetail: PagePostDetail) {
        // Stored so runPlayer can set the player titles after a server lookup.
        mPostDetail = postDetail

        val providerPill = mainView.findViewById<TextView>(R.id.tv_provider_name)
        providerPill.text = postDetail.publisherName.toString()

        // Blank or null descriptions hide both the description text and its label.
        val postDescription = postDetail.description
        when (postDescription.isNullOrBlank()) {
            true -> {
                mainView.findViewById<TextView>(R.id.tv_description).visibility = View.GONE
                mainView.findViewById<TextView>(R.id.textView29).visibility = View.GONE
            }
            else -> {
                mainView.findViewById<TextView>(R.id.tv_description).visibility = View.VISIBLE
                mainView.findViewById<TextView>(R.id.textView29).visibility = View.VISIBLE
                mainView.findViewById<TextView>(R.id.tv_description).text = postDescription!!
            }
        }

        // Only audio and video set mediaType; start is reached from postListItemClicked only for
        // these two types.
        when (postDetail.fileType) {
            "audio" -> mediaType = "audio"
            "video" -> mediaType = "video"
        }

        // One fixed publisher name gets the bundled placeholder image; every other publisher's
        // avatar is streamed by thumbnail id.
        when (postDetail.publisherName == "لایو بوک") {
            true -> Glide.with(this).load(R.drawable.placeholder).into(mainView.findViewById<CircleImageView>(R.id.btn_provider))
            else -> imageManager.newStreamImage(
                    mContext,
                    postDetail.publisherThumbnailId,
                    R.drawable.placeholder2,
                    mainView.findViewById<CircleImageView>(R.id.btn_provider)
                )
        }

        // Looks for a downloaded copy named postId_name in the audio or video downloads folder; a
        // non-empty result means it exists. For example, post 57 named "intro.mp4" is looked up as
        // "57_intro.mp4".
        when (utils.checkItemExist("${postDetail.postId}_${postDetail.name}", when (mediaType) {
                "audio" -> utils.downloadsAudiosPath(mContext)
                "video" -> utils.downloadsVideosPath(mContext)
                else -> ""
            }) != "") {
            true -> {
                // A local copy is played from its file path, so the streaming URL is cleared.
                mStreamingUrl = ""

                when (mediaType) {
                    "audio" -> runPlayer("${utils.downloadsAudiosPath(mContext)}${postDetail.postId}_${postDetail.name}")
                    "video" -> runPlayer("${utils.downloadsVideosPath(mContext)}${postDetail.postId}_${postDetail.name}")
                }
            }
            else -> checkStatus(postDetail)
        }

        // Tapping the avatar opens that publisher's profile.
        mainView.findViewById<CircleImageView>(R.id.btn_provider).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onProviderButtonClick(postDetail.publisherId.toString())
            }
        })
    }

    /**
     * Checks the status of the media on the server
     */
    internal fun checkStatus(postDetail: PagePostDetail, sharing: Boolean = false) {
        // Builds a status request from the username, post id and book type. The callback receives
        // the post and the sharing flag and acts on them.
        val user = preferences.getString("username", "TempUsername")!!
        val request = CheckStatusRequest(
                        user,
                        postDetail.postId,
                        bookType
                    )
        val call = ApiAccess.livebookApi.checkStatus(
                EncAndHash.getHeader(mContext),
                request
            )
        call.enqueue(CheckStatusCallback(this, postDetail, sharing))
    }

    /**
     * Requests the profile of the user
     */
    internal fun getProfile() {
        // Requests the profile of the stored username and hands the response to ProfileCallback.
        ApiAccess.livebookApi.getProfile(
                EncAndHash.getHeader(mContext),
                preferences.getString("username", "TempUsername")!!
            ).enqueue(ProfileCallback(this))
    }

    /**
     * Used for preparing drawer for profile in MainActivity
     */
    internal fun prepareDrawer(phoneNumber: String?) {
        // Streams the saved profile thumbnail into the drawer header when an id is stored.
        if (!preferences.getString("thumbnailId", "").isNullOrBlank()) {
            imageManager.newStreamImage(
                mContext,
                preferences.getString("thumbnailId", ""),
                R.drawable.ic_profile_placeholder,
                mActivity.findViewById<ImageView>(R.id.nav_header_profile_image)!!
            )
        }

        // A missing or empty "phoneNumberWithZero" shows the signed-out menu; otherwise the
        // signed-in menu is shown.
        if (preferences.getString("phoneNumberWithZero", "").isNullOrEmpty()) {
            mActivity.findViewById<MaterialRippleLayout>(R.id.rl_authenticate_nav_menu)?.visibility = View.GONE
            mActivity.findViewById<MaterialRippleLayout>(R.id.rl_unauthenticate_nav_menu)?.visibility = View.VISIBLE
        } else {
            mActivity.findViewById<MaterialRippleLayout>(R.id.rl_authenticate_nav_menu)?.visibility = View.VISIBLE
            mActivity.findViewById<MaterialRippleLayout>(R.id.rl_unauthenticate_nav_menu)?.visibility = View.GONE
        }

        // Shows a placeholder when both name parts are blank; if only one is blank, the text still
        // includes the other part.
        val username = MainActivity.tempProfileData.name
        val lastName = MainActivity.tempProfileData.family
        if (username.isNullOrBlank() && lastName.isNullOrBlank()) {
            mActivity.findViewById<TextView>(R.id.tv_username)?.text = "نام  نام خانوادگی"
        } else {
            mActivity.findViewById<TextView>(R.id.tv_username)?.text = "$username $lastName"
        }

        // A null or blank phone number is shown as dashes.
        mActivity.findViewById<TextView>(R.id.tv_phone_number)?.text = when (phoneNumber.isNullOrBlank()) {
            true -> "----------"
            else -> phoneNumber
        }

        mActivity.findViewById<TextView>(R.id.tv_app_version)?.text = "1.3.24"
    }

    /**
     * Marks the viewer as in use, starts the player, then writes the post name into both title
     * views; failures are only printed.
     */
    internal fun runPlayer(url: String) {
        try {
            // Set before startPlayer, so later clicks show the loading state even if starting
            // throws.
            mediaViewerInUse = true
            startPlayer(url)

            // Set the title text for the player
            mainView.findViewById<TextView>(R.id.tv_title).text = mPostDetail.name

            // Set the title text for the more view
            mainView.findViewById<TextView>(R.id.tv_title_more).text = mPostDetail.name
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used for navigating user to go to provider's profile page
     */
    private fun onProviderButtonClick(publisherId: String) {
        val directions: NavDirections = PostListFragmentDirections.actionPostListFragmentToProfileOthersFragment(bookType, publisherId)
        try {
            findNavController().navigate(directions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Configures the shared video view for audio or video, attaches the controller, sizes the area
     * and starts playback.
     */
    private fun startPlayer(url: String) {
        requireView().findViewById<LinearLayout>(R.id.linearLayout2).visibility = View.VISIBLE

        // Audio covers the video surface with a black foreground (API 23 and up) and turns off
        // auto-rotation; video clears the cover and allows rotation.
        when (mediaType) {
            "audio" -> {
                val color = ContextCompat.getColor(mContext, R.color.black)
                val drawable = ColorDrawable(color)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requireView().findViewById<UniversalVideoView>(R.id.videoView).foreground = drawable
                requireView().findViewById<UniversalVideoView>(R.id.videoView).setAutoRotation(false)
                requireView().findViewById<UniversalMediaController>(R.id.media_controller).setAudio(true)
            }
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requireView().findViewById<UniversalVideoView>(R.id.videoView).foreground = null
                requireView().findViewById<UniversalVideoView>(R.id.videoView).setAutoRotation(true)
                requireView().findViewById<UniversalMediaController>(R.id.media_controller).setAudio(false)
            }
        }
        // The controller is attached before sizing and start, so it is in place when playback
        // begins.
        requireView().findViewById<UniversalVideoView>(R.id.videoView).setMediaController(requireView().findViewById<UniversalMediaController>(R.id.media_controller))
        setVideoAreaSize(url)
        requireView().findViewById<UniversalVideoView>(R.id.videoView).start()
        requireView().findViewById<UniversalVideoView>(R.id.videoView).setVideoViewCallback(this)
    }

    /**
     * Runs in a posted Runnable so the layout has a measured width before the height is worked
     * out.
     */
    private fun setVideoAreaSize(url: String) {
        mainView.findViewById<FrameLayout>(R.id.video_layout).post(object : Runnable {
            override fun run() {
                val width = mainView.findViewById<FrameLayout>(R.id.video_layout).width
                // Keeps a 720:405 ratio; for example, a width of 1080 gives 1080 × 405 / 720 =
                // 607.5, truncated to 607.
                cachedHeight = (width * 405f / 720f).toInt()

                val videoLayoutParams = mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                videoLayoutParams.height = cachedHeight
                mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams = videoLayoutParams
                // The path is set with the request header, so streamed media is fetched with the
                // same auth header as the API.
                requireView().findViewById<UniversalVideoView>(R.id.videoView).setVideoPath(url, EncAndHash.getHeader(mContext))
                requireView().findViewById<UniversalVideoView>(R.id.videoView).requestFocus()
            }
        })
    }

    /**
     * Saves the last paused playback position in the state bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("SEEK_POSITION_KEY", mSeekPosition)
    }

    /**
     * Fullscreen makes the bottom bar, page label and divider INVISIBLE and stretches the video
     * area. Leaving fullscreen restores them and the cached height.
     */
    override fun onScaleChange(isFullscreen: Boolean) {
        this.isFullscreen = isFullscreen
        if (isFullscreen) {
            mainView.findViewById<ConstraintLayout>(R.id.ll_bottom_buttons).visibility = View.INVISIBLE
            mainView.findViewById<TextView>(R.id.tv_page_number).visibility = View.INVISIBLE
            mainView.findViewById<View>(R.id.view3).visibility = View.INVISIBLE

            val layoutParams = mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams = layoutParams
        } else {
            // Chapter mode keeps the page label and bottom buttons GONE, the same as initProcess.
            when (isChapter) {
                true -> {
                    mainView.findViewById<TextView>(R.id.tv_page_number).visibility = View.GONE
                    mainView.findViewById<ConstraintLayout>(R.id.ll_bottom_buttons).visibility = View.GONE
                }
                else -> {
                    mainView.findViewById<ConstraintLayout>(R.id.ll_bottom_buttons).visibility = View.VISIBLE
                    mainView.findViewById<TextView>(R.id.tv_page_number).visibility = View.VISIBLE
                }
            }

            mainView.findViewById<View>(R.id.view3).visibility = View.VISIBLE
            val layoutParams = mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Goes back to the height from setVideoAreaSize; it is 0 if that Runnable never ran.
            layoutParams.height = cachedHeight

            mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams = layoutParams
        }
        // The title bar is shown exactly when the player is not fullscreen.
        switchTitleBar(!isFullscreen)
    }

    /**
     * These playback callbacks are left empty.
     */
    override fun onStart(mediaPlayer: MediaPlayer) {}

    override fun onBufferingStart(mediaPlayer: MediaPlayer) {}

    override fun onBufferingEnd(mediaPlayer: MediaPlayer) {}

    override fun onPause(mediaPlayer: MediaPlayer) {}

    /**
     * Hides the player area, pauses running media while saving its position, then reports this
     * visit's video and audio counts and resets them.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<LinearLayout>(R.id.linearLayout2).visibility = View.GONE

        // The player is checked only after runPlayer has run once.
        if (mediaViewerInUse) {
            if (requireView().findViewById<UniversalVideoView>(R.id.videoView).isPlaying) {
                mSeekPosition = requireView().findViewById<UniversalVideoView>(R.id.videoView).currentPosition
                requireView().findViewById<UniversalVideoView>(R.id.videoView).pause()
            }
        }

        // Chapter and page visits are reported through separate log calls with the same counts.
        when (isChapter) {
            true -> {
                ServerLog.playMediaCountChapter(mContext, tempBook.data?.id.toString(), videoCount.toString(), audioCount.toString(), bookType, 62)
            }
            else -> {
                ServerLog.playMediaCountCamera(mContext, tempBook.data?.id.toString(), videoCount.toString(), audioCount.toString(), bookType, 62)
            }
        }
        // Counts start again from zero, so each resume-to-pause span is reported once.
        videoCount = 0
        audioCount = 0
    }

    /**
     * A player left fullscreen is switched back to normal size before the fragment resumes.
     */
    override fun onResume() {
        when (isFullscreen) {
            true -> requireView().findViewById<UniversalVideoView>(R.id.videoView).setFullscreen(false)
        }

        // Dims the page label to 60% opacity each time the screen resumes.
        requireView().findViewById<TextView>(R.id.tv_page_number).alpha = 0.6f
        super.onResume()
    }

    /**
     * The type dialog was opened with this fragment, so permission results arriving here are
     * forwarded to it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        typeUploadDialog.handlePermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Activity results are forwarded to the type dialog in the same way, for example a picked
     * file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        typeUploadDialog.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Called by onScaleChange; the body is empty.
     */
    private fun switchTitleBar(show: Boolean) {}

    /**
     * Part of the list callback interface; the body is empty.
     */
    override fun getCloseButton(mCloseButton:View) {}
}
