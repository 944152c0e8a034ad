/*
 * Displays a book's PDF file from local storage in a reader and, under it, a sliding panel that
 * lists the posts attached to the current printed page, one tab per book index entry.
 * onViewCreated sets up the activity toolbar, reads the navigation arguments and loads the PDF.
 * onPageChanged keeps the zero-based pdfPage and the printed page number mPageNumber up to date.
 * When the panel is anchored or expanded, onPanelStateChanged requests the book index and the
 * page's posts; the replies go to callback objects built with this fragment, and showPostList
 * turns them into tabs. Tapping a post either plays a downloaded audio or video copy in the panel
 * or first asks the server for the post's status. The audio and video panels share the panel
 * height, the anchor point and the audioOn/videoOn flags, so opening one closes the other.
 * Lifecycle methods pause the players and report play counts and reading time through ServerLog.
 */
package com.renbevo.vooop.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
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
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.activities.MainActivity
import com.renbevo.vooop.api.ApiAccess
import com.renbevo.vooop.models.ASingleBookResponse
import com.renbevo.vooop.models.BookIndexDetail
import com.renbevo.vooop.models.CheckStatusRequest
import com.renbevo.vooop.models.PagePostDetail
import com.renbevo.vooop.models.PagePostListRequest
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.models.ShareDataResponse
import com.renbevo.vooop.pdfviewer.PDFView
import com.renbevo.vooop.pdfviewer.listener.OnPageChangeListener
import com.renbevo.vooop.pdfviewer.listener.OnPageScrollListener
import com.renbevo.vooop.pdfviewer.scroll.DefaultScrollHandle
import com.renbevo.vooop.pdfviewer.scroll.ScrollHandle
import com.renbevo.vooop.pdfviewer.util.FitPolicy
import com.renbevo.vooop.player.UniversalAudioView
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

import java.io.File
import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment registers itself as the PDF page-change and page-scroll listener, the sliding panel
 * listener, the post list click target and the video view callback, so `this` is passed to each of
 * those components.
 */
@Suppress("NAME_SHADOWING")
class EbookFragment : Fragment(), OnPageChangeListener,
    SlidingUpPanelLayout.PanelSlideListener, PostListTemplateFragment.OnPostList,
    UniversalVideoView.VideoViewCallback, OnPageScrollListener {

    /**
     * Set in onViewCreated before any other setup runs; any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var mActivity: Activity
    /**
     * Default shared preferences. They hold the hint flags, the stored username, the profile
     * thumbnail id, the phone number and the upload flag read below.
     */
    lateinit var preferences: SharedPreferences
    /**
     * Taken from the navigation args. getIndex uses it to choose the index endpoint ("general" or
     * "school"), and it is sent with every request and log.
     */
    internal var bookType = ""
    /**
     * The book passed in the navigation args. Its data.id names the local PDF file and is sent
     * with post-list and log requests.
     */
    lateinit var tempBook: ASingleBookResponse
    /**
     * Set by onAudioOrVideoClicked before a player opens. The delayed block in openAudioPanel,
     * runPlayer and startPlayer read its name, so they must run after that assignment.
     */
    private lateinit var mPostDetail: PagePostDetail
    /**
     * Read only by the second branch of openPdf, taken when maximumPage is not 0; it must be
     * assigned before that branch runs, or the lateinit access throws.
     */
    private lateinit var range: List<Int>
    /**
     * A new instance is created on every startAudioPlayer call and replaces the previous one;
     * onPause pauses it only while audioOn is true.
     */
    private lateinit var universalAudioView: UniversalAudioView
    /**
     * The last post whose play button was tapped. btn_share checks isInitialized so that tapping
     * it before any play does nothing.
     */
    private lateinit var mSharePostDetail: PagePostDetail

    /**
     * The root view from onViewCreated. It is used interchangeably with requireView(), which
     * returns the same view while it exists.
     */
    lateinit var mainView: View
    /**
     * Set to "pdf", "image", "video" or "audio" when a post is tapped. For video and audio it
     * selects the download folder that is checked for a local copy.
     */
    internal lateinit var mediaType: String
    private val args: EbookFragmentArgs by navArgs()
    /**
     * The page index openPdf opens at. The toolbar toggles copy pdfPage into it before reloading
     * so the reader keeps their place.
     */
    private var defaultPage = 0
    /**
     * Number of leading PDF pages before printed page 1, taken from pdfPageDiff (0 when null);
     * onPageChanged subtracts it.
     */
    private var pdfStartPage = 0
    /**
     * Zero-based index of the last page the viewer reported.
     */
    private var pdfPage = 0
    /**
     * Printed page number derived in onPageChanged. A value of 0 or less marks a preface page. It
     * is sent in post-list, share and upload data and hides the fab when not positive.
     */
    var mPageNumber = 0
    /**
     * pageFling, autoSpacing, nightMode and horizontal are passed straight to the PDF viewer
     * builder on every openPdf call.
     */
    private var pageFling = true
    private var autoSpacing = true
    private var nightMode = false
    private var horizontal = false
    /**
     * Chooses the openPdf branch: 0 loads every page, any other value loads only the indexes in
     * range.
     */
    private var maximumPage = 0
    /**
     * Built in initProcess as the ebook folder + bookType + "_" + book id + ".pdf", for example
     * "school_12.pdf" for a school book with id 12 ("school_null.pdf" if the id is null). openPdf
     * loads nothing while this is blank.
     */
    private var path = ""

    /**
     * The dialogs are created once per fragment instance. The upload flow checks isShow() on each
     * one so the same dialog is never stacked twice.
     */
    val registerDialog = RegisterDialog()
    private val uploadDialog = UploadDialog()
    private val infoUploadDialog = InfoUploadDialog()
    private val typeUploadDialog = TypeUploadDialog()
    private val successUploadDialog = SuccessUploadDialog()
    val connectionErrorDialog = ConnectionErrorDialog()
    val serverErrorDialog = ServerErrorDialog()

    /**
     * videoOn and audioOn become true inside the delayed open blocks and false only when the 500
     * ms close delay ends. onPause, the EXPANDED panel state and the open methods all read them.
     */
    private var videoOn = false
    private var audioOn = false
    /**
     * Whether the description section under the player is open. Closing a player and the COLLAPSED
     * and ANCHORED panel states reset it to false.
     */
    private var descriptionExpanded = false
    /**
     * Set to true when the video player starts.
     */
    private var mediaViewerInUse = false

    /**
     * Plays counted since the last onPause, which sends them to ServerLog and resets both to 0.
     */
    private var videoCount = 0
    private var audioCount = 0

    /**
     * Written to and read from the saved instance state under "SEEK_POSITION_KEY".
     */
    private var mSeekPosition: Int = 0
    /**
     * Set to "" when a downloaded file is played, marking offline playback.
     */
    private var mStreamingUrl: String? = null

    /**
     * Video area height computed in setVideoAreaSize. onScaleChange restores it when fullscreen
     * ends.
     */
    private var cachedHeight = 0
    /**
     * Mirrors the video view's fullscreen state from onScaleChange. It is read by closeVideoPanel,
     * onResume and the EXPANDED panel state.
     */
    private var isFullscreen = false


    /**
     * Only inflates the layout; every view lookup happens in onViewCreated or later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_ebook, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The context, activity and root view fields must be assigned before prepareScreen and
        // initProcess, which read all of them.
        mContext = requireContext()
        mActivity = requireActivity()
        mainView = view
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext)

        // prepare screen to show pdf component
        prepareScreen()

        // bundle args and set init values for pdf screen preparing
        initProcess()

    }

    // prepare screen to show pdf component
    private fun prepareScreen() {
        // Window.navigationBarColor exists only from API 21, so older devices keep their default
        // bar color.
        if (Build.VERSION.SDK_INT >= 21){
            mActivity.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.black)
        }

        // The toolbar views live in the activity layout. The safe calls skip any that the current
        // activity layout does not contain.
        mActivity.findViewById<FrameLayout>(R.id.toolbar_right_component)?.visibility = View.GONE
        mActivity.findViewById<FrameLayout>(R.id.toolbar_left_components)?.visibility = View.VISIBLE
        mActivity.findViewById<TextView>(R.id.toolbar_middle_text)?.visibility = View.VISIBLE
        mActivity.findViewById<FrameLayout>(R.id.toolbar_share)?.visibility = View.GONE
        mActivity.findViewById<FrameLayout>(R.id.toolbar_ebook_night_mode)?.visibility = View.VISIBLE
        mActivity.findViewById<FrameLayout>(R.id.toolbar_ebook_continuous_read)?.visibility = View.VISIBLE
        mActivity.findViewById<ImageView>(R.id.toolbar_middle_image)?.visibility = View.GONE
        mActivity.findViewById<ConstraintLayout>(R.id.toolbar_main)?.visibility = View.VISIBLE
        mActivity.findViewById<BottomNavigationView>(R.id.bottom_bar)?.visibility = View.GONE
        // 0 is DrawerLayout.LOCK_MODE_UNLOCKED, so the drawer can still be opened by a swipe on
        // this screen.
        mActivity.findViewById<DrawerLayout>(R.id.home_drawer)?.drawerLockMode = 0
    }

    // bundle args and set init values for pdf screen preparing
    private fun initProcess() {
        // Any failure in the setup below is only printed. A null pdfPageDiff is read as no leading
        // pages, so it does not skip the panel listeners, the click events or the PDF load.
        try {

            // get book type
            bookType = args.type

            // get book detail data
            tempBook = args.tempBook

            // get book parent name
            bookParentName = args.bookParentName

            // prepare initial page number for pdf viewer
            pdfStartPage = tempBook.data?.pdfPageDiff ?: 0

            // get pdf file path
            path = utils.EBookPath(mContext) + bookType + "_" + tempBook.data?.id + ".pdf"

            // show pdf title in toolbar
            mActivity.findViewById<TextView>(R.id.toolbar_middle_text)?.text =
                tempBook.data?.name

            // set anchor point(a unique height for slider or half slider space)
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).anchorPoint =
                0.5f

            // handle slider listener
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                .addPanelSlideListener(this)

            // handle slider anchor onClick effect
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                .setFadeOnClickListener { // set slider position to collapsed view
                    // Tapping the faded area above an open panel collapses it, which in turn runs
                    // the COLLAPSED branch of onPanelStateChanged.
                    requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelState =
                        SlidingUpPanelLayout.PanelState.COLLAPSED
                }

            // manage view on click events
            setUpEvents()

            // initial pdf file
            initPdf()

            // show a hint to user about how to navigate through pages
            initHintForScroll()

        } catch (e: Exception) {
            // This catch also covers a failure of args lookup; in that case no listeners are set
            // and the PDF is not loaded.
            e.printStackTrace()
        }
    }

    /**
     * Initialized once, when the companion object is first loaded, and shared by all instances of
     * this fragment; nothing in this class assigns it again.
     */
    companion object {
        var eBookEnteredTime = Calendar.getInstance().timeInMillis
    }

    // manage view on click events
    private fun setUpEvents() {
        // Click listeners on activity views are set again each time the view is created, replacing
        // the ones set earlier.
        try {
            // change page color to night mode
            mActivity.findViewById<FrameLayout>(R.id.toolbar_ebook_night_mode)?.setOnClickListener {
                // Night mode is a load-time option of the viewer, so the whole document is
                // reloaded with the new value.
                nightMode = !nightMode
                if (nightMode) {
                    mActivity.findViewById<ImageView>(R.id.toolbar_night_image)
                        ?.setImageResource(R.drawable.ic_moon2)
                } else {
                    mActivity.findViewById<ImageView>(R.id.toolbar_night_image)
                        ?.setImageResource(R.drawable.ic_moon)
                }
                // Reopening at pdfPage keeps the reader's position; if the reader is at index 14,
                // the reloaded document opens at index 14.
                defaultPage = pdfPage
                openPdf(nightMode, autoSpacing, pageFling)
            }

            // change page enable to scroll manually or continuous together
            mActivity.findViewById<FrameLayout>(R.id.toolbar_ebook_continuous_read)
                ?.setOnClickListener {
                    // pageFling and autoSpacing are flipped together, so with both starting true
                    // they always carry the same value.
                    pageFling = !pageFling
                    autoSpacing = !autoSpacing
                    if (pageFling) {
                        mActivity.findViewById<ImageView>(R.id.toolbar_continuous_image)
                            ?.setImageResource(R.drawable.ic_continuous)
                    } else {
                        mActivity.findViewById<ImageView>(R.id.toolbar_continuous_image)
                            ?.setImageResource(R.drawable.ic_continuous)
                    }
                    // The current page is saved before the reload here too, so switching the
                    // reading mode keeps the position.
                    defaultPage = pdfPage
                    openPdf(nightMode, autoSpacing, pageFling)
                }

            // close audio module
            mainView.findViewById<ImageView>(R.id.iv_close_audio_player).setOnClickListener {
                // false tells closeAudioPanel that no other media is about to open, so it shrinks
                // the panel back to the height of the bottom bar alone.
                closeAudioPanel(false)
            }

            // share the last played post
            mainView.findViewById<ImageView>(R.id.btn_share).setOnClickListener {
                // The share button works only after a post has been played; sharing=true is passed
                // to the status callback with that post.
                if (::mSharePostDetail.isInitialized) checkStatus(mSharePostDetail, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // prepare pdf viewer to show book content in pdf
    private fun initPdf() {
        // A failure while building or loading the viewer is only printed, so the rest of
        // initProcess still runs.
        try {
            openPdf(nightMode, autoSpacing, pageFling)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // initial how to navigate through pages
    private fun initHintForScroll() {

        // The first hint targets a 30-pixel-wide strip near the right edge, 600 pixels tall. For
        // example, on a 1080-pixel-wide screen the strip runs from x=980 to x=1010.
        val left = resources.displayMetrics.widthPixels - 100
        val right = resources.displayMetrics.widthPixels - 70
        val rect = Rect(left, 0, right, 600)
        // The hint shows once; the flag is stored when it is dismissed, whether by the user or
        // not.
        if (!preferences.getBoolean("hint_ebook_reader_scroll", false)) {
            val target: TapTarget =
                TapTarget.forBounds(rect, "\u0628\u0627 \u0627\u06cc\u0646 \u0645\u06cc\u062a\u0648\u0646\u06cc \u0635\u0641\u062d\u0647 \u06cc \u06a9\u062a\u0627\u0628 \u0631\u0627 \u0639\u0648\u0636 \u06a9\u0646\u06cc")
                    .outerCircleColor(R.color.accent2)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(15)        // Specify the size (in sp) of the title text
                    .titleTextColor(R.color.white)      // Specify the color of the title text
            // showFor draws the overlay over the whole activity window.
            TapTargetView.showFor(
                mActivity,
                target.textTypeface(ResourcesCompat.getFont(mContext, R.font.iransans_medium))
                    .drawShadow(true)
                    .cancelable(true)
                    .transparentTarget(true)
                    .targetRadius(50)
                    .outerCircleAlpha(0.91f),
                object : TapTargetView.Listener() {
                    // Every dismissal stores the flag and then chains to the browse hint, so the
                    // browse hint is reached only through this path.
                    override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                        super.onTargetDismissed(view, userInitiated)
                        preferences.edit().putBoolean("hint_ebook_reader_scroll", true).apply()
                        initHintForBrowse()
                    }

                    // A tap on the outer circle dismisses the target, which runs onTargetDismissed
                    // above.
                    override fun onOuterCircleClick(view: TapTargetView?) {
                        super.onOuterCircleClick(view)
                        view?.dismiss(true)
                    }
                }
            )
        }
    }

    /**
     * Second hint, pointing at the page-number label that opens the posts panel. It is shown until
     * it has been dismissed once.
     */
    private fun initHintForBrowse() {

        if (!preferences.getBoolean("hint_ebook_reader_browse", false)) {
            val target: TapTarget = TapTarget.forView(
                requireView().findViewById<TextView>(R.id.tv_page_number),
                "\u062a\u0648\u06cc \u0647\u0631 \u0635\u0641\u062d\u0647 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0631\u0648 \u0628\u06a9\u0634 \u0628\u0627\u0644\u0627 \u062a\u0627 \u0628\u0628\u06cc\u0646\u06cc \u0686\u0647 \u0641\u0627\u06cc\u0644 \u0647\u0627\u06cc\u06cc \u0628\u0647 \u0627\u0648\u0646 \u0635\u0641\u062d\u0647 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647"
            )
                .outerCircleColor(R.color.accent2)
                .targetCircleColor(R.color.white)
                .titleTextSize(15)        // Specify the size (in sp) of the title text
                .titleTextColor(R.color.white)      // Specify the color of the title text

            TapTargetView.showFor(
                mActivity,
                target.textTypeface(ResourcesCompat.getFont(mContext, R.font.iransans_medium))
                    .drawShadow(true)
                    .cancelable(true)
                    .transparentTarget(true)
                    .targetRadius(45)
                    .outerCircleAlpha(0.91f),
                object : TapTargetView.Listener() {
                    // Storing the flag on dismissal keeps this hint from appearing again on later
                    // visits.
                    override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                        super.onTargetDismissed(view, userInitiated)
                        preferences.edit().putBoolean("hint_ebook_reader_browse", true).apply()
                    }

                    // As in the first hint, an outer-circle tap dismisses the target and so saves
                    // the flag.
                    override fun onOuterCircleClick(view: TapTargetView?) {
                        super.onOuterCircleClick(view)
                        view?.dismiss(true)
                    }
                }
            )
        }
    }

    /**
     * Builds a fresh viewer configuration and calls load(), which replaces the open document. The
     * parameters shadow the fields of the same name, and a new DefaultScrollHandle is created on
     * each call.
     */
    private fun openPdf(nightMode: Boolean, autoSpacing: Boolean, pageFling: Boolean) {
        val scrollHandle: ScrollHandle? = DefaultScrollHandle(mContext)
        // With maximumPage at 0 every page of the file is loaded; otherwise only the indexes in
        // range are loaded.
        if (maximumPage == 0) {
            // isBlank() also covers an empty string. When the path is blank, no load happens and
            // the viewer keeps whatever it showed before.
            if (path.isNotEmpty() && !path.isBlank()) // else, we have empty pdf file path
            // base setups
                requireView().findViewById<PDFView>(R.id.pdf_view)
                    .fromFile(File(path)) // set pdf file path
                    .defaultPage(defaultPage) // set pdf entry page ***(needs a number)
                    .onPageChange(this) // listen to page changes
                    .enableAnnotationRendering(true)// annotation rendering ***(needs boolean)
                    .pageFitPolicy(FitPolicy.BOTH) // set page fitting size on the screen
                    .nightMode(nightMode) // set night color mode ***(needs boolean)
                    .swipeHorizontal(horizontal) // page rotation horizontally
                    .pageSnap(false) // don't snap pages to the screen boundaries
                    .autoSpacing(autoSpacing) // to fit pages in screen auto
                    .pageFling(pageFling) // for shorter flings (pages scroll manually or keep continuous together)
                    .onPageScroll(this)
                    .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                    .scrollHandle(scrollHandle) // set scroll design
                    .load() // load pdf file with user-defined setups
        } else {
            // Same guard as above. This branch differs only in passing range to pages(), which
            // limits the document to those page indexes.
            if (path.isNotEmpty() && !path.isBlank())
            // base setups
                requireView().findViewById<PDFView>(R.id.pdf_view)
                    .fromFile(File(path)) // set pdf file path
                    .defaultPage(defaultPage) // set pdf entry page ***(needs a number)
                    .onPageChange(this) // listen to page changes
                    .enableAnnotationRendering(true)// annotation rendering ***(needs boolean)
                    .pageFitPolicy(FitPolicy.BOTH) // set page fitting size on the screen
                    .nightMode(nightMode) // set night color mode ***(needs boolean)
                    .pages(*range.toIntArray()) // page range (index)
                    .swipeHorizontal(horizontal)
                    .pageSnap(false) // don't snap pages to the screen boundaries
                    .autoSpacing(autoSpacing) // to fit pages in screen auto
                    .pageFling(pageFling) // for shorter flings (pages scroll manually or keep continuous together)
                    .onPageScroll(this)
                    .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                    .scrollHandle(scrollHandle) // set scroll design
                    .load() // load pdf file with user-defined setups
        }
    }

    /**
     * The viewer reports zero-based indexes. With pdfStartPage = 4, index 3 gives 3 + 1 - 4 = 0
     * and shows the preface text, while index 4 gives printed page 1.
     */
    override fun onPageChanged(page: Int, pageCount: Int) {
        pdfPage = page
        mPageNumber = page + 1 - pdfStartPage
        if (mPageNumber <= 0) {
            requireView().findViewById<TextView>(R.id.tv_page_number).text =
                resources.getString(R.string.preface)
        } else {
            requireView().findViewById<TextView>(R.id.tv_page_number).text =
                resources.getString(R.string.page_files) + " " + mPageNumber
        }
    }

    /**
     * Any scroll of the PDF while the panel is anchored or expanded collapses it, so the list
     * never stays open over a page it no longer matches.
     */
    override fun onPageScrolled(page: Int, positionOffset: Float) {
        if (requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout) != null &&
            (requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelState == SlidingUpPanelLayout.PanelState.EXPANDED || requireView().findViewById<SlidingUpPanelLayout>(
                R.id.sliding_layout
            ).panelState == SlidingUpPanelLayout.PanelState.ANCHORED)
        ) requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelState =
            SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    // on anchor point slider to show the book index (files related to each page)
    // request data with retrofit from server -> on Response -> show data to UI
    private var pageNumberForRequest: String = ""

    /**
     * Called from both the ANCHORED and EXPANDED states. Repeating the last page number returns at
     * once, so moving between those states on page "5" fetches once. Opening on page "6" fetches
     * again. pageNumberForRequest starts as "", so the first call always fetches.
     */
    private fun onSlidingUpPanelLayoutANCHORED(pageNumber: String) {

        if (pageNumber == pageNumberForRequest)
            return
        else
            pageNumberForRequest = pageNumber

        targetId = pageNumber

        // Starts the index request; the fab and dropdown listeners below are also set only on
        // calls that pass the page check.
        getIndex()

        // add func for floating button
        mainView.findViewById<FloatingActionButton>(R.id.fab)
            .setOnClickListener(EbookFragmentAnchoredFabListener(this))

        // toggle the description section
        requireView().findViewById<ImageView>(R.id.btn_dropdown).setOnClickListener {
            // Toggles the description section and flips its arrow icon; descriptionExpanded keeps
            // the toggle state between taps.
            if (descriptionExpanded) {
                descriptionExpanded = false
                requireView().findViewById<ConstraintLayout>(R.id.ll_description).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.btn_dropdown)
                    .setImageResource(R.drawable.ic_down_arrow3)
            } else {
                descriptionExpanded = true
                requireView().findViewById<ConstraintLayout>(R.id.ll_description).visibility =
                    View.VISIBLE
                requireView().findViewById<ImageView>(R.id.btn_dropdown)
                    .setImageResource(R.drawable.ic_up_arrow3)
            }
        }
    }

    /**
     * The tab list that showPostList reads. It is internal so the request callbacks elsewhere in
     * the module can reach it.
     */
    internal var bookItemIndex = ArrayList<BookIndexDetail>()

    /**
     * Shows the progress view and hides the fab before the request. For a bookType other than
     * "general" or "school", no request is sent and nothing here hides the progress view again.
     */
    internal fun getIndex() {

        mainView.findViewById<ConstraintLayout>(R.id.progress_bar).visibility = View.VISIBLE
        mainView.findViewById<FloatingActionButton>(R.id.fab).hide()
        when (bookType) {
            "general" -> {
                // The reply is handled by an EbookFragmentIndexCallback that holds a reference to
                // this fragment.
                val generalBookIndexCall: Call<ArrayList<BookIndexDetail>> =
                    ApiAccess.livebookApi.getGeneralBookIndex(EncAndHash.getHeader(mContext))
                generalBookIndexCall.enqueue(EbookFragmentIndexCallback(this))
            }
            "school" -> {
                // School books use their own endpoint and their own callback class.
                val call: Call<ArrayList<BookIndexDetail>> =
                    ApiAccess.livebookApi.getSchoolBookIndex(EncAndHash.getHeader(mContext))
                call.enqueue(EbookFragmentSchoolIndexCallback(this))
            }
        }

    }

    private val imageManager: ImageManager = ImageManager()

    private val utils: Utils = Utils()

    /**
     * From the navigation args; it is copied into the share data and the upload dialog.
     */
    internal var bookParentName: String = ""

    // request data with retrofit from server -> on Response -> show a list of posts to UI
    internal fun getPostList() {
        try {
            // The progress view and fab are set before the request, just as in getIndex.
            mainView.findViewById<ConstraintLayout>(R.id.progress_bar).visibility = View.VISIBLE
            mainView.findViewById<FloatingActionButton>(R.id.fab).hide()

            // A null book id makes the !! throw, and the catch below only prints it, so no request
            // is sent.
            val getPostListRequest: Call<ArrayList<PagePostDetail>> =
                ApiAccess.livebookApi.getPostList(
                    EncAndHash.getHeader(mContext),
                    PagePostListRequest(
                        preferences.getString("username", "TempUsername")!!,
                        tempBook.data?.id!!,
                        mPageNumber,
                        bookType
                    )
                )
            // The reply goes to an EbookFragmentPostListCallback that holds this fragment.
            getPostListRequest.enqueue(EbookFragmentPostListCallback(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // show a list of posts to UI
    internal fun showPostList(postList: ArrayList<PagePostDetail>) {
        // Any failure while building the tabs is only printed, so the panel keeps its previous
        // adapter.
        try {
            val adapter =
                SectionsPagerAdapter(childFragmentManager)
            // Works on a copy of bookItemIndex, so a change to the field during the loop does not
            // affect this pass.
            val bookItemIndexTemp = ArrayList<BookIndexDetail>()
            for (model in bookItemIndex) {
                bookItemIndexTemp.add(model)
            }
            // Index entries are added in reverse order, and each gets its position in the reversed
            // list. For an index [A, B, C], C is added at 0, B at 1 and A at 2. indexOf uses
            // equals, so equal entries share the first matching position.
            for (book in bookItemIndexTemp.asReversed()) {
                val bookTemp = ArrayList<PagePostDetail>()
                for (post in postList) {
                    // Posts and index entries are matched by comparing their string forms, so a
                    // numeric 7 and the text "7" match, and a null tabId matches only a null id.
                    if ("${post.tabId}" == "${book.id}") {
                        bookTemp.add(post)
                    }
                }
                // When the navigation argument is set, each tab shows its posts in reverse of the
                // server order.
                if (args.shouldReverseForKanoon)
                    adapter.addFragment(
                        PostListTemplateFragment(
                            this,
                            bookTemp.asReversed()
                        ), book.name, bookItemIndexTemp.asReversed().indexOf(book)
                    )
                else
                    adapter.addFragment(
                        PostListTemplateFragment(this, bookTemp),
                        book.name,
                        bookItemIndexTemp.asReversed().indexOf(book)
                    )

            }
            // The tabs are tied to the pager only after all fragments are added, so the tab titles
            // come from the adapter.
            mainView.findViewById<ViewPager>(R.id.vp_index).adapter = adapter
            mainView.findViewById<TabLayout>(R.id.tab_index).setupWithViewPager(
                requireView().findViewById(R.id.vp_index)
            )
            // Left-to-right direction is forced so that tab 0 is the leftmost one, which is the
            // tab drawn with the left-rounded background.
            mainView.findViewById<TabLayout>(R.id.tab_index).layoutDirection =
                View.LAYOUT_DIRECTION_LTR
            adapter.notifyDataSetChanged()
            val inflater: LayoutInflater = LayoutInflater.from(mContext)
            // A single tab gets its own layout and fixed mode. With several tabs, the first uses
            // layout _0, the last _2 and the rest _1; for 3 tabs that is _0, _1, _2.
            if (mainView.findViewById<TabLayout>(R.id.tab_index).tabCount == 1) {
                val currentTab = mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(0)
                val tabNewLayout =
                    inflater.inflate(
                        R.layout.tab_layout_single_book_00,
                        mainView.findViewById(R.id.tab_index),
                        false
                    )
                // The custom view replaces the default tab view, so the adapter's title is copied
                // into it.
                tabNewLayout?.findViewById<TextView>(R.id.tab_title)?.text = currentTab?.text
                currentTab?.customView = tabNewLayout
                mainView.findViewById<TabLayout>(R.id.tab_index).tabMode = TabLayout.MODE_FIXED
            } else {
                for (i in 0 until mainView.findViewById<TabLayout>(R.id.tab_index).tabCount) {
                    val currentTab = mainView.findViewById<TabLayout>(R.id.tab_index).getTabAt(i)
                    val tabNewLayout: View?
                    if (i == 0) {
                        tabNewLayout =
                            inflater.inflate(
                                R.layout.tab_layout_single_book_0,
                                mainView.findViewById(R.id.tab_index),
                                false
                            )
                    } else if (i == mainView.findViewById<TabLayout>(R.id.tab_index).tabCount - 1) {
                        tabNewLayout =
                            inflater.inflate(
                                R.layout.tab_layout_single_book_2,
                                mainView.findViewById(R.id.tab_index),
                                false
                            )
                    } else {
                        tabNewLayout =
                            inflater.inflate(
                                R.layout.tab_layout_single_book_1,
                                mainView.findViewById(R.id.tab_index),
                                false
                            )
                    }
                    tabNewLayout?.findViewById<TextView>(R.id.tab_title)?.text = currentTab?.text
                    currentTab?.customView = tabNewLayout

                }
            }
            // Selected tabs get white text and the selected background that matches their edge.
            // Unselected tabs get secondary_text and the plain background for their position.
            mainView.findViewById<TabLayout>(R.id.tab_index)
                .addOnTabSelectedListener(object :
                    TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
                    // Position 0 takes the left-radius background and the last position the
                    // right-radius background; the first case wins when there is only one tab.
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        when {
                            tab.position == 0 -> {
                                mainView.findViewById<TabLayout>(R.id.tab_index)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<TextView>(
                                    R.id.tab_title
                                )?.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.white
                                        )
                                    )
                                mainView.findViewById<TabLayout>(R.id.tab_index)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<ConstraintLayout>(
                                    R.id.tab_item_container
                                )?.setBackgroundResource(R.drawable.tabitem_left_side_radius_selected)
                            }
                            tab.position == mainView.findViewById<TabLayout>(R.id.tab_index).tabCount - 1 -> {
                                mainView.findViewById<TabLayout>(R.id.tab_index)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<TextView>(
                                    R.id.tab_title
                                )?.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.white
                                        )
                                    )
                                mainView.findViewById<TabLayout>(R.id.tab_index)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<ConstraintLayout>(
                                    R.id.tab_item_container
                                )?.setBackgroundResource(R.drawable.tabitem_right_radius_selected)
                            }
                            else -> {
                                mainView.findViewById<TabLayout>(R.id.tab_index)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<TextView>(
                                    R.id.tab_title
                                )?.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.white
                                        )
                                    )
                                mainView.findViewById<TabLayout>(R.id.tab_index)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<ConstraintLayout>(
                                    R.id.tab_item_container
                                )?.setBackgroundResource(R.drawable.tabitem_selected)
                            }
                        }
                    }

                    // This mirrors onTabSelected, with the unselected colors and backgrounds.
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        when {
                            tab.position == 0 -> {
                                mainView.findViewById<TabLayout>(R.id.tab_index)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<TextView>(
                                    R.id.tab_title
                                )?.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.secondary_text
                                        )
                                    )
                                mainView.findViewById<TabLayout>(R.id.tab_index)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<ConstraintLayout>(
                                    R.id.tab_item_container
                                )?.setBackgroundResource(R.drawable.tabitem_left_side_radius)
                            }
                            tab.position == mainView.findViewById<TabLayout>(R.id.tab_index).tabCount - 1 -> {
                                mainView.findViewById<TabLayout>(R.id.tab_index)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<TextView>(
                                    R.id.tab_title
                                )?.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.secondary_text
                                        )
                                    )
                                mainView.findViewById<TabLayout>(R.id.tab_index)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<ConstraintLayout>(
                                    R.id.tab_item_container
                                )?.setBackgroundResource(R.drawable.tabitem_right_radius)
                            }
                            else -> {
                                mainView.findViewById<TabLayout>(R.id.tab_index)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<TextView>(
                                    R.id.tab_title
                                )?.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.secondary_text
                                        )
                                    )
                                mainView.findViewById<TabLayout>(R.id.tab_index)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<ConstraintLayout>(
                                    R.id.tab_item_container
                                )?.setBackgroundResource(R.drawable.tabitem)
                            }
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {

                    }

                })

            // The value is past the last page index, and ViewPager clamps such an index to its
            // last page.
            mainView.findViewById<ViewPager>(R.id.vp_index).currentItem =
                bookItemIndex.size + 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // click on play button to start media playing
    override fun onPlayClick(postList: PagePostDetail) {
        // The copied detail is not passed on; the original post is stored for sharing and then
        // dispatched.
        val postDetail = PagePostDetail(
            postList.postId, postList.tabId, postList.fileId,
            postList.thumbnailId, postList.fileType, postList.name,
            postList.description, postList.publisherId,
            postList.publisherName, postList.publisherThumbnailId, postList.updatedAt,
            postList.fromOutside
        )
        mSharePostDetail = postList
        postListItemClicked(postList)
    }

    /**
     * Sharing from a list item does nothing here; sharing goes through btn_share and the last
     * played post instead.
     */
    override fun onShareClick(postList: PagePostDetail) {

    }

    // check clicked item and handle each type
    private fun postListItemClicked(postDetail: PagePostDetail) {
        // PDF and image posts go straight to the status check. Audio and video first check for a
        // local copy, and their counters rise after that call, whatever it leads to. Any other
        // fileType is ignored.
        when (postDetail.fileType) {
            "pdf" -> {
                mediaType = "pdf"
                checkStatus(postDetail)
            }
            "image" -> {
                mediaType = "image"
                checkStatus(postDetail)
            }
            "audio" -> {
                onAudioOrVideoClicked(postDetail)
                audioCount++
            }
            "video" -> {
                onAudioOrVideoClicked(postDetail)
                videoCount++
            }
        }
    }

    /**
     * Fills the player area with the post's publisher and description, then either plays a local
     * copy or requests the post's status.
     */
    private fun onAudioOrVideoClicked(postDetail: PagePostDetail) {
        // handle book provider image and set them button click listener
        mPostDetail = postDetail
        mainView.findViewById<TextView>(R.id.tv_provider_name).text =
            "${postDetail.publisherName}"
        // A missing or blank description hides both the text and its label view textView29.
        if (postDetail.description.isNullOrBlank() || postDetail.description!!.isEmpty()) {
            mainView.findViewById<TextView>(R.id.tv_description).visibility = View.GONE
            mainView.findViewById<TextView>(R.id.textView29).visibility = View.GONE
        } else {
            mainView.findViewById<TextView>(R.id.tv_description).visibility = View.VISIBLE
            mainView.findViewById<TextView>(R.id.textView29).visibility = View.VISIBLE
            mainView.findViewById<TextView>(R.id.tv_description).text =
                postDetail.description
        }

        when (postDetail.fileType) {
            "video" -> {
                mediaType = "video"
            }
            "audio" -> {
                mediaType = "audio"
            }
        }
        // Posts from the publisher with this fixed name show the local placeholder through Glide.
        // Others load publisherThumbnailId through ImageManager, with placeholder2 as the
        // fallback.
        if (postDetail.publisherName == "\u0644\u0627\u06cc\u0648 \u0628\u0648\u06a9") {
            Glide.with(this)
                .load(R.drawable.placeholder)
                .into(mainView.findViewById<CircleImageView>(R.id.btn_provider))
        } else {
            imageManager.newStreamImage(
                mContext, postDetail.publisherThumbnailId,
                R.drawable.placeholder2, mainView.findViewById(R.id.btn_provider)
            )
        }

        // Local copies are named postId_name; post 42 named "lesson.mp4" is looked up as
        // "42_lesson.mp4".
        val fileName = "${mPostDetail.postId}_${mPostDetail.name}"

        // Only video and audio have a download folder; any other type searches in "".
        val localPath: String = when (mediaType) {
            "video" -> {
                utils.downloadsVideosPath(mContext)
            }
            "audio" -> {
                utils.downloadsAudiosPath(mContext)
            }
            else -> ""
        }

        // An empty result means no local copy was found.
        val fileAddress = utils.checkItemExist(fileName, localPath)

        // With no local copy, the status callback decides what happens next for this post.
        if (fileAddress == "") {
            checkStatus(postDetail)
        } else { // play the local file if it was downloaded before
            mStreamingUrl = "" // empty streaming shows we want an offline file
            // The path is rebuilt with the same postId_name pattern used in the lookup above,
            // inside the folder for the media type.
            when (mediaType) {
                "video" -> {
                    openVideoPanel(
                        utils.downloadsVideosPath(mContext) +
                                postDetail.postId.toString() + "_" + postDetail.name
                    )
                }
                "audio" -> {
                    openAudioPanel(
                        utils.downloadsAudiosPath(mContext) +
                                postDetail.postId.toString() + "_" + postDetail.name
                    )
                }
            }
        }

        // The listener is replaced on every play, so the provider button always opens the most
        // recently played post's publisher; a null publisherId is sent as "null".
        mainView.findViewById<CircleImageView>(R.id.btn_provider).setOnClickListener {
            onProviderButtonClick(
                "${postDetail.publisherId}"
            )
        }
    }

    // check post item id to know the status of the post for user
    internal fun checkStatus(postDetail: PagePostDetail, sharing: Boolean = false) {
        // Sends the stored username ("TempUsername" if none), the post id and bookType. The
        // callback receives the post and the sharing flag so it can tell a play request from a
        // share request.
        val checkStatusRequest =
            ApiAccess.livebookApi.checkStatus(
                EncAndHash.getHeader(mContext),
                CheckStatusRequest(
                    preferences.getString("username", "TempUsername")!!,
                    postDetail.postId,
                    bookType
                )
            )
        checkStatusRequest.enqueue(EbookFragmentCheckStatusCallback(this, postDetail, sharing))
    }

    // creates a share link for the post and opens the share chooser with it
    internal fun initSharing(post: PagePostDetail) {

        // The page number is sent as text, so a preface page is sent as "0" or a negative number.
        val dataForShare = ShareData(
            Constants.ShareType.post, false,
            tempBook, bookParentName, "",
            "", "", "", mPageNumber.toString(), post
        )
        // Gson serializes the whole object, including the full tempBook and the post, into the one
        // JSON string the share request carries.
        val json = Gson().toJson(dataForShare) // turn obj to string

        val finalDataForShare = ShareDataRequest(json)

        val createShareLinkCall: Call<ShareDataResponse> =
            ApiAccess.livebookApi.createShareLink(
                EncAndHash.getHeader(mContext),
                finalDataForShare
            )

        createShareLinkCall.enqueue(object :
            Callback<ShareDataResponse> {
            override fun onResponse(
                call: Call<ShareDataResponse>,
                response: Response<ShareDataResponse>
            ) {
                // Only a successful response builds the message. response.body()?.data is inserted
                // into the text, and a null body puts the text "null" there.
                if (response.isSuccessful) {
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(
                            Intent.EXTRA_TEXT,
                            """
                                    سلام. من پیشنهاد میکنم این کلیپ رو حتما ببین! به نکات درسی مهمی اشاره میکنه!👇
                                    https://app-share.example/share/?id=${response.body()?.data}

                                    اگه اپلیکیشن لایوبوک رو نداری از اینجا به شکل کاملا رایگان میتونی نصب کنی!👇👇

                                    👈 لینک دانلود از پلی استور:
                                    https://play.google.com/store/apps/details?id=com.renbevo.vooop&hl=en

                                    👈 لینک دانلود از کافه بازار:
                                    https://cafebazaar.ir/app/com.renbevo.vooop

                                    💥لایوبوک؛ اپلیکیشن کتاب های درسی با تدریس گام به گام💥
                                    """.trimIndent()
                        )
                        // The message is plain text with no content URI attached.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        type = "text/plain"
                    }
                    // The chooser lets the user pick the target app each time.
                    val shareIntent = Intent.createChooser(
                        sendIntent,
                        "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0627\u06cc\u0646 \u067e\u0633\u062a \u0628\u0627 \u062f\u0648\u0633\u062a\u0627\u0646"
                    )
                    // The share starts only if some activity can handle the chooser and the
                    // fragment is still added. The reply can arrive after the user has left, and
                    // startActivity on a fragment that is not added throws.
                    val resInfoList: List<ResolveInfo> =
                        mActivity.packageManager.queryIntentActivities(
                            shareIntent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                    if (resInfoList.isNotEmpty() && isAdded)
                        startActivity(shareIntent)
                }

            }

            // A failed share request is ignored; the user sees nothing.
            override fun onFailure(call: Call<ShareDataResponse>, t: Throwable) {

            }
        })
    }

    // get user profile data from server as retrofit service
    internal fun getProfile() {
        // Sends the stored username, or "TempUsername" when none is stored; the reply goes to an
        // EbookFragmentProfileCallback that holds this fragment.
        val profileRequest = ApiAccess.livebookApi.getProfile(
            EncAndHash.getHeader(mContext),
            preferences.getString("username", "TempUsername")!!
        )
        profileRequest.enqueue(EbookFragmentProfileCallback(this))
    }

    /**
     * Fills the drawer header views in the activity layout from preferences,
     * MainActivity.tempProfileData and the given phone number.
     */
    @SuppressLint("SetTextI18n")
    // show profile data to user UI
    internal fun prepareDrawer(phoneNumber: String?) {
        // The profile image is loaded only when a thumbnail id is stored. iv_profile is required,
        // so a layout without it throws here.
        if (!preferences.getString("thumbnailId", "").isNullOrBlank())
            imageManager.newStreamImage(
                mContext,
                preferences.getString("thumbnailId", ""),
                R.drawable.ic_profile_placeholder,
                mActivity.findViewById<ImageView>(R.id.iv_profile)!!
            )
        // An empty stored phoneNumberWithZero shows btn_sign_in and hides btn_register; a stored
        // number does the opposite.
        if (preferences.getString("phoneNumberWithZero", "").isNullOrEmpty()
        ) { // non signed user
            mActivity.findViewById<MaterialRippleLayout>(R.id.btn_sign_in)?.visibility =
                View.VISIBLE
            mActivity.findViewById<MaterialRippleLayout>(R.id.btn_register)?.visibility =
                View.GONE
        } else { // signed user
            mActivity.findViewById<MaterialRippleLayout>(R.id.btn_sign_in)?.visibility =
                View.GONE
            mActivity.findViewById<MaterialRippleLayout>(R.id.btn_register)?.visibility =
                View.VISIBLE
        }
        // If both name and family are blank, a fixed placeholder is shown. Otherwise the two are
        // joined with a space, so a set name with a null family shows the name followed by "null".
        if ((MainActivity.tempProfileData.name.isNullOrBlank()) && (MainActivity.tempProfileData.family.isNullOrBlank()))
            mActivity.findViewById<TextView>(R.id.tv_full_name)?.text =
                "\u0646\u0627\u0645  \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc"
        else
            mActivity.findViewById<TextView>(R.id.tv_full_name)?.text =
                "${MainActivity.tempProfileData.name} ${MainActivity.tempProfileData.family}"
        // A blank or null number shows a row of dashes.
        mActivity.findViewById<TextView>(R.id.tv_mobile)?.text =
            if (phoneNumber.isNullOrBlank()) "----------"
            else phoneNumber
        mActivity.findViewById<TextView>(R.id.txv_app_version)?.text = "1.3.24"
    }

    // get media url and start playing with player
    private fun runPlayer(url: String) {
        // mediaViewerInUse is set before starting, and the titles are written after it. A failure
        // in startPlayer skips the titles and is only printed.
        try {
            mediaViewerInUse = true
            startPlayer(url)
            mainView.findViewById<TextView>(R.id.tv_title).text = mPostDetail.name
            mainView.findViewById<TextView>(R.id.tv_title_more).text = mPostDetail.name
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // navigate to profile others fragment to show book provider information
    private fun onProviderButtonClick(providerUserName: String) {
        // The provider's username travels with bookType to the profile screen. navigate() throws
        // if the action is not valid from the current destination, and the catch only prints that.
        val requestOthersFragDirections =
            EbookFragmentDirections.actionEbookFragmentToProfileOthersFragment(
                bookType,
                providerUserName
            )
        try {
            findNavController().navigate(requestOthersFragDirections)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes any open player with mediaOn=true, so the panel height is not reset in between, then
     * collapses the panel. After 500 ms, the same delay the close methods use, it builds the audio
     * player.
     */
    internal fun openAudioPanel(url: String) {

        if (audioOn) closeAudioPanel(true)
        if (videoOn) closeVideoPanel(true)

        requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelState =
            SlidingUpPanelLayout.PanelState.COLLAPSED
        Handler().postDelayed({
            // The fragment's view may be gone by the time the delay ends; in that case the open is
            // dropped.
            if (view == null) return@postDelayed
            // An anchor point of 1 makes the anchored position the fully open one while a player
            // is shown; the close methods set it back to 0.5.
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).anchorPoint = 1f

            // Titles are written only for names not ending in ".mp4" or ".mp3"; for example,
            // "ch1.mp3" leaves the earlier titles in place.
            when (mPostDetail.name.takeLast(4)) {

                ".mp4", ".mp3" -> {
                }
                else -> {
                    mainView.findViewById<TextView>(R.id.tv_audio_player_title).text =
                        mPostDetail.name

                    mainView.findViewById<TextView>(R.id.tv_title).text =
                        mPostDetail.name

                    mainView.findViewById<TextView>(R.id.tv_title_more).text =
                        mPostDetail.name
                }
            }

            val animStart: Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.slide_up_dialog)
            // The panel loses its shadow and gets transparent backgrounds while a player shows;
            // the close methods restore shadow 5 and the primary color.
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).shadowHeight = 0
            requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent)
                .setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.transparent)
                )
            requireView().findViewById<LinearLayout>(R.id.dragView).setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.transparent)
            )
            mainView.findViewById<ConstraintLayout>(R.id.player_pdf).setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.transparent)
            )

            mainView.findViewById<ConstraintLayout>(R.id.player_pdf).visibility = View.VISIBLE
            mainView.findViewById<ConstraintLayout>(R.id.player_pdf).startAnimation(animStart)

            mainView.findViewById<LinearLayout>(R.id.audio_player_pdf).visibility = View.VISIBLE
            mainView.findViewById<LinearLayout>(R.id.audio_player_pdf).startAnimation(animStart)

            // The collapsed panel height becomes the bottom bar height plus the audio player
            // height; for example, 56 + 80 gives 136 pixels, so both stay visible.
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelHeight =
                requireView().findViewById<ConstraintLayout>(R.id.sliding_layout_bot).layoutParams.height +
                        mainView.findViewById<LinearLayout>(R.id.audio_player_pdf).layoutParams.height

            // audioOn is set only here, after the 500 ms delay, so it stays false while the panel
            // is still preparing.
            audioOn = true
            startAudioPlayer(url)
        }, 500)
    }

    private fun startAudioPlayer(url: String) {
        // The audio view is created in code rather than taken from the layout; only its controller
        // comes from the layout, switched to audio mode.
        universalAudioView = UniversalAudioView(mContext)
        universalAudioView.setMediaController(requireView().findViewById(R.id.audio_media_controller))
        requireView().findViewById<UniversalMediaController>(R.id.audio_media_controller)
            .setAudio(true)
        // The request header from EncAndHash is passed with the path, so streamed files are
        // fetched with the same header as the API calls.
        universalAudioView.setVideoPath(url, EncAndHash.getHeader(mContext))
        universalAudioView.start()
    }

    /**
     * mediaOn=true means another player is about to open and will set the panel height itself.
     * false shrinks the panel to the bottom bar alone.
     */
    private fun closeAudioPanel(mediaOn: Boolean) {
        if (!mediaOn) {
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelHeight =
                requireView().findViewById<ConstraintLayout>(R.id.sliding_layout_bot).layoutParams.height
        }
        universalAudioView.stopPlayback()
        requireView().findViewById<ImageView>(R.id.btn_dropdown)
            .setImageResource(R.drawable.ic_down_arrow3)
        descriptionExpanded = false
        val animStart: Animation =
            AnimationUtils.loadAnimation(mContext, R.anim.slide_down_dialog)
        // The views are first made INVISIBLE so the slide-down animation runs while they keep
        // their space; the delayed block below then sets them to GONE.
        requireView().findViewById<ConstraintLayout>(R.id.ll_description).visibility =
            View.INVISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.ll_description).startAnimation(
            animStart
        )
        requireView().findViewById<ConstraintLayout>(R.id.ll_player_buttons).visibility =
            View.INVISIBLE

        requireView().findViewById<ConstraintLayout>(R.id.ll_player_buttons).startAnimation(
            animStart
        )

        mainView.findViewById<LinearLayout>(R.id.audio_player_pdf).visibility =
            View.INVISIBLE
        mainView.findViewById<LinearLayout>(R.id.audio_player_pdf).startAnimation(
            animStart
        )
        mainView.findViewById<ConstraintLayout>(R.id.player_pdf).visibility =
            View.INVISIBLE
        mainView.findViewById<ConstraintLayout>(R.id.player_pdf).startAnimation(
            animStart
        )
        Handler().postDelayed({
            // As in the open methods, nothing is restored if the view was destroyed during the
            // delay.
            if (view == null) return@postDelayed
            requireView().findViewById<ConstraintLayout>(R.id.ll_description).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.ll_player_buttons).visibility =
                View.GONE

            mainView.findViewById<LinearLayout>(R.id.audio_player_pdf).visibility =
                View.GONE

            mainView.findViewById<ConstraintLayout>(R.id.player_pdf).visibility =
                View.GONE

            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).anchorPoint =
                0.5f
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).shadowHeight = 5
            requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent)
                .setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.transparent)
                )
            requireView().findViewById<LinearLayout>(R.id.dragView).setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.transparent)
            )
            mainView.findViewById<ConstraintLayout>(R.id.player_pdf).setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.primary)
            )
            // audioOn turns false only at the end of the delay, so a check made within those 500
            // ms still sees the audio panel as on.
            audioOn = false
        }, 500)
    }

    /**
     * Mirrors openAudioPanel: close whatever is open, collapse, then build the video panel after
     * 500 ms.
     */
    internal fun openVideoPanel(url: String) {
        if (videoOn) closeVideoPanel(true)
        if (audioOn) closeAudioPanel(true)
        requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelState =
            SlidingUpPanelLayout.PanelState.COLLAPSED
        Handler().postDelayed({
            if (view == null) return@postDelayed
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).anchorPoint = 1f
            val animStart: Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.slide_up_dialog)
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).shadowHeight = 0
            requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent)
                .setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.transparent)
                )
            requireView().findViewById<LinearLayout>(R.id.dragView).setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.transparent)
            )
            mainView.findViewById<ConstraintLayout>(R.id.player_pdf).setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.transparent)
            )

            mainView.findViewById<ConstraintLayout>(R.id.player_pdf).visibility = View.VISIBLE
            mainView.findViewById<ConstraintLayout>(R.id.player_pdf).startAnimation(animStart)
            mainView.findViewById<FrameLayout>(R.id.video_layout).visibility = View.VISIBLE
            mainView.findViewById<FrameLayout>(R.id.video_layout).startAnimation(animStart)

            // videoOn is set before runPlayer, so the flag is true even if starting the player
            // fails.
            videoOn = true
            runPlayer(url)
        }, 500)
    }

    /**
     * The controller is switched to video mode. setVideoAreaSize sets the path inside a posted
     * runnable, so the path is applied after this method returns.
     */
    private fun startPlayer(url: String) {
        requireView().findViewById<UniversalVideoView>(R.id.video_view).setMediaController(
            requireView().findViewById(
                R.id.video_media_controller
            )
        )
        requireView().findViewById<UniversalMediaController>(R.id.video_media_controller)
            .setAudio(false)
        setVideoAreaSize(url)
        requireView().findViewById<UniversalMediaController>(R.id.video_media_controller)
            .showLoading()
        requireView().findViewById<UniversalVideoView>(R.id.video_view).start()
        requireView().findViewById<UniversalVideoView>(R.id.video_view).setAutoRotation(true)
        requireView().findViewById<UniversalMediaController>(R.id.video_media_controller)
            .setCloseButtonVisibility(View.VISIBLE)
        requireView().findViewById<UniversalMediaController>(R.id.video_media_controller)
            .setTitle(mPostDetail.name)
        requireView().findViewById<UniversalVideoView>(R.id.video_view).setVideoViewCallback(this)
    }

    private fun setVideoAreaSize(url: String) {
        // Posting waits for layout, so the frame's width is known. The height is width × 405 /
        // 720, a 16:9 box; a width of 1080 gives 607.5, truncated to 607.
        mainView.findViewById<FrameLayout>(R.id.video_layout).post {
            cachedHeight = (mainView.findViewById<FrameLayout>(R.id.video_layout).width * 405f / 720f).toInt()

            val videoLayoutParams = mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams
            videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            videoLayoutParams.height = cachedHeight
            mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams = videoLayoutParams

            requireView().findViewById<UniversalVideoView>(R.id.video_view)
                .setVideoPath(url, EncAndHash.getHeader(mContext))
            requireView().findViewById<UniversalVideoView>(R.id.video_view).requestFocus()

            // The collapsed panel height becomes the bottom bar plus the video box, so the video
            // stays visible above the bar.
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelHeight =
                requireView().findViewById<ConstraintLayout>(R.id.sliding_layout_bot).layoutParams.height +
                        mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams.height
        }
    }

    /**
     * Hides the activity toolbar while the video is fullscreen and shows it again afterwards.
     */
    private fun switchTitleBar(show: Boolean) {
        if (show) {
            mActivity.findViewById<ConstraintLayout>(R.id.toolbar_main).visibility = View.VISIBLE
        } else {
            mActivity.findViewById<ConstraintLayout>(R.id.toolbar_main).visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onViewStateRestored reads back.
        outState.putInt("SEEK_POSITION_KEY", mSeekPosition)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            mSeekPosition = savedInstanceState.getInt("SEEK_POSITION_KEY")
        }
    }

    /**
     * Entering fullscreen fills the panel with the video, expands it and moves the drag handle to
     * sliding_layout_bot. Leaving fullscreen restores cachedHeight, collapses the panel and
     * returns the handle to dragView.
     */
    override fun onScaleChange(isFullscreen: Boolean) {
        this.isFullscreen = isFullscreen
        if (isFullscreen) {
            val videoLayoutParams =
                mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams
            videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams =
                videoLayoutParams
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelState =
                SlidingUpPanelLayout.PanelState.EXPANDED
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                .setDragView(requireView().findViewById<ConstraintLayout>(R.id.sliding_layout_bot))
        } else {
            val videoLayoutParams =
                mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams
            videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            videoLayoutParams.height = cachedHeight
            mainView.findViewById<FrameLayout>(R.id.video_layout).layoutParams =
                videoLayoutParams
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).anchorPoint = 0.5f
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).anchorPoint = 1f
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelState =
                SlidingUpPanelLayout.PanelState.COLLAPSED
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                .setDragView(requireView().findViewById<LinearLayout>(R.id.dragView))
        }
        // The toolbar is shown exactly when the video is not fullscreen.
        switchTitleBar(!isFullscreen)
    }

    override fun getCloseButton(mCloseButton: View?) {
        // The controller hands over its close button. Closing from it passes false, so the panel
        // shrinks back to the bottom bar.
        mCloseButton?.setOnClickListener { closeVideoPanel(false) }
    }

    private fun closeVideoPanel(mediaOn: Boolean) {
        // Fullscreen is left first, so the video layout is back to its normal size before the
        // panel closes.
        if (isFullscreen) {
            requireView().findViewById<UniversalVideoView>(R.id.video_view).setFullscreen(false)
        }

        if (!mediaOn) {
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelHeight =
                requireView().findViewById<ConstraintLayout>(R.id.sliding_layout_bot).layoutParams.height
        }
        // Playback stops at once; hiding the views waits for the animation and the 500 ms delay
        // below.
        requireView().findViewById<UniversalVideoView>(R.id.video_view).stopPlayback()
        requireView().findViewById<ImageView>(R.id.btn_dropdown)
            .setImageResource(R.drawable.ic_down_arrow3)
        descriptionExpanded = false
        val animStart: Animation =
            AnimationUtils.loadAnimation(mContext, R.anim.slide_down_dialog)
        requireView().findViewById<ConstraintLayout>(R.id.ll_description).visibility = View.INVISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.ll_description).startAnimation(
            animStart
        )
        requireView().findViewById<ConstraintLayout>(R.id.ll_player_buttons).visibility = View.INVISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.ll_player_buttons).startAnimation(
            animStart
        )
        mainView.findViewById<FrameLayout>(R.id.video_layout).visibility = View.INVISIBLE
        mainView.findViewById<FrameLayout>(R.id.video_layout).startAnimation(animStart)
        // As in closeAudioPanel, the views are INVISIBLE during the animation and become GONE when
        // the delay ends.
        mainView.findViewById<ConstraintLayout>(R.id.player_pdf).visibility = View.INVISIBLE
        mainView.findViewById<ConstraintLayout>(R.id.player_pdf).startAnimation(animStart)
        Handler().postDelayed({
            if (view == null) return@postDelayed
            requireView().findViewById<ConstraintLayout>(R.id.ll_description).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.ll_player_buttons).visibility = View.GONE
            mainView.findViewById<FrameLayout>(R.id.video_layout).visibility = View.GONE
            mainView.findViewById<ConstraintLayout>(R.id.player_pdf).visibility = View.GONE
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).anchorPoint = 0.5f
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).shadowHeight = 5
            requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent)
                .setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.transparent)
                )
            requireView().findViewById<LinearLayout>(R.id.dragView).setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.transparent)
            )
            mainView.findViewById<ConstraintLayout>(R.id.player_pdf).setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.primary)
            )

            // videoOn stays true until the views are gone.
            videoOn = false
        }, 500)

    }

    /**
     * The buffering and playback callbacks of the video view are not used here.
     */
    override fun onBufferingEnd(mediaPlayer: MediaPlayer) {

    }

    override fun onBufferingStart(mediaPlayer: MediaPlayer) {

    }

    override fun onStart(mediaPlayer: MediaPlayer) {

    }

    override fun onPause(mediaPlayer: MediaPlayer) {

    }

    override fun onPanelSlide(panel: View?, slideOffset: Float) {}

    /**
     * COLLAPSED hides the fab and the player sections and shows the page number. ANCHORED and
     * EXPANDED show the fab only on printed pages (EXPANDED also not in fullscreen) and fetch the
     * page's posts. DRAGGING only re-pins views. The tab indicator, tabs and fab are pinned to the
     * parent bottom or to the guideline to match each state.
     */
    override fun onPanelStateChanged(
        panel: View?,
        previousState: SlidingUpPanelLayout.PanelState?,
        newState: SlidingUpPanelLayout.PanelState?
    ) {

        if (newState != null)
            when (newState) {
                SlidingUpPanelLayout.PanelState.COLLAPSED -> {
                    mainView.findViewById<FloatingActionButton>(R.id.fab).also {
                        it.hide()
                    }

                    requireView().findViewById<ConstraintLayout>(R.id.ll_player_buttons).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.ll_description).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.btn_dropdown)
                        .setImageResource(R.drawable.ic_down_arrow3)
                    requireView().findViewById<ImageView>(R.id.iv_tab_indicator)
                        .setImageResource(R.drawable.ic_up_arrow_white)
                    requireView().findViewById<TextView>(R.id.tv_page_number).visibility =
                        View.VISIBLE

                    requireView().findViewById<ConstraintLayout>(R.id.sliding_layout_bot)
                        .setBackgroundResource(R.drawable.thumb_dragger_3)
                    descriptionExpanded = false

                    // Each ConstraintSet is cloned from the current layout just before it is
                    // applied, so every later set keeps the constraints applied before it.
                    val constraintSet1 = ConstraintSet()
                    constraintSet1.clone(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    constraintSet1.connect(
                        R.id.iv_tab_indicator,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet1.applyTo(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))

                    val constraintSet2 = ConstraintSet()
                    constraintSet2.clone(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    constraintSet2.connect(
                        R.id.tab_index,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet2.applyTo(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                }
                SlidingUpPanelLayout.PanelState.ANCHORED -> {
                    mainView.findViewById<FloatingActionButton>(R.id.fab).also {
                        // The fab is hidden on preface pages, where mPageNumber is 0 or less.
                        if (mPageNumber > 0)
                            it.show()
                    }

                    requireView().findViewById<ConstraintLayout>(R.id.ll_player_buttons).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.ll_description).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.btn_dropdown)
                        .setImageResource(R.drawable.ic_down_arrow3)
                    requireView().findViewById<ImageView>(R.id.iv_tab_indicator)
                        .setImageResource(R.drawable.ic_down_arrow_white)
                    requireView().findViewById<TextView>(R.id.tv_page_number).visibility =
                        View.GONE

                    requireView().findViewById<ConstraintLayout>(R.id.sliding_layout_bot)
                        .setBackgroundResource(R.drawable.thumb_dragger_3)
                    descriptionExpanded = false
                    val constraintSet1 = ConstraintSet()
                    constraintSet1.clone(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    constraintSet1.connect(
                        R.id.iv_tab_indicator,
                        ConstraintSet.BOTTOM,
                        R.id.guideline,
                        ConstraintSet.TOP
                    )
                    constraintSet1.applyTo(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    val constraintSet2 = ConstraintSet()
                    constraintSet2.clone(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    constraintSet2.connect(
                        R.id.tab_index,
                        ConstraintSet.BOTTOM,
                        R.id.guideline,
                        ConstraintSet.TOP
                    )
                    constraintSet2.applyTo(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    val constraintSet3 = ConstraintSet()
                    constraintSet3.clone(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    constraintSet3.connect(
                        R.id.fab,
                        ConstraintSet.BOTTOM,
                        R.id.guideline,
                        ConstraintSet.TOP
                    )
                    constraintSet3.applyTo(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    // The request is skipped if this page was already fetched.
                    onSlidingUpPanelLayoutANCHORED(mPageNumber.toString())
                }
                SlidingUpPanelLayout.PanelState.EXPANDED -> {
                    mainView.findViewById<FloatingActionButton>(R.id.fab).also {
                        // In fullscreen the fab stays hidden so it does not sit over the video.
                        if (mPageNumber > 0 && !isFullscreen)
                            it.show()
                    }


                    // The player buttons appear only in the expanded state and only while a player
                    // is on.
                    if (audioOn || videoOn)
                        requireView().findViewById<ConstraintLayout>(R.id.ll_player_buttons).visibility =
                            View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iv_tab_indicator)
                        .setImageResource(R.drawable.ic_down_arrow_white)
                    requireView().findViewById<TextView>(R.id.tv_page_number).visibility =
                        View.GONE

                    requireView().findViewById<ConstraintLayout>(R.id.sliding_layout_bot)
                        .setBackgroundResource(R.drawable.thumb_dragger_3)
                    val constraintSet1 = ConstraintSet()
                    constraintSet1.clone(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    constraintSet1.connect(
                        R.id.iv_tab_indicator,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet1.applyTo(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    val constraintSet2 = ConstraintSet()
                    constraintSet2.clone(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    constraintSet2.connect(
                        R.id.tab_index,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet2.applyTo(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    val constraintSet3 = ConstraintSet()
                    constraintSet3.clone(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    constraintSet3.connect(
                        R.id.fab,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet3.applyTo(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    // The same deduplicated fetch as the anchored state, so going from anchored to
                    // expanded on one page costs no request.
                    onSlidingUpPanelLayoutANCHORED(mPageNumber.toString())
                }
                // Only the indicator and the tabs are re-pinned while dragging; the fab keeps its
                // last constraint.
                SlidingUpPanelLayout.PanelState.DRAGGING -> {
                    val constraintSet1 = ConstraintSet()
                    constraintSet1.clone(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    constraintSet1.connect(
                        R.id.iv_tab_indicator,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet1.applyTo(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    val constraintSet2 = ConstraintSet()
                    constraintSet2.clone(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                    constraintSet2.connect(
                        R.id.tab_index,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet2.applyTo(requireView().findViewById<ConstraintLayout>(R.id.drag_view_parent))
                }
                else -> {
                }
            }
    }

    private var targetId = ""

    // start the upload flow: info dialog (until the first upload), then type, upload and success dialogs
    internal fun beginUpload() {
        // Until hasUploadedBefore is true, the info dialog comes first; nothing in this class sets
        // that flag.
        if (!preferences.getBoolean("hasUploadedBefore", false))
            when {
                // If the info dialog is already showing, nothing happens.
                !infoUploadDialog.isShow() -> {
                    infoUploadDialog.showDialog(
                        mActivity, mContext,
                        object :
                            InfoUploadDialog.OnClickDialogListener {
                            // next moves on to the type dialog; decline ends the flow.
                            override fun next() {
                                infoUploadDialog.dismissDialog()
                                beginTypeUpload()
                            }

                            override fun decline() {
                                infoUploadDialog.dismissDialog()
                            }
                        })
                }
            }
        else {
            beginTypeUpload()
        }
    }

    /**
     * The type dialog receives this fragment. Permission and activity results reach it through the
     * forwarding in onRequestPermissionsResult and onActivityResult below.
     */
    private fun beginTypeUpload() {
        when {
            !typeUploadDialog.isShow() -> {
                typeUploadDialog.showDialog(
                    this,
                    mActivity, mContext,
                    object :
                        TypeUploadDialog.OnClickDialogListener {
                        // The chosen file, thumbnail and type are passed straight to the upload
                        // dialog.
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
    }

    /**
     * The upload dialog gets the book, parent name, bookType and current printed page as text,
     * along with the chosen file data.
     */
    private fun beginUploadDialog(filePath: String, thumbnailPath: String, fileType: String) {
        when {
            !uploadDialog.isShow() -> {
                uploadDialog.showDialog(
                    mActivity, mContext,
                    tempBook, bookParentName, bookType, mPageNumber.toString(),
                    null, filePath, thumbnailPath, fileType,
                    object :
                        UploadDialog.OnClickDialogListener {
                        // Only a successful upload opens the success dialog; cancel just closes
                        // the flow.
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
    }

    private fun beginSuccessUploadDialog() {
        when {
            !successUploadDialog.isShow() -> {
                successUploadDialog.showDialog(mActivity, mContext)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are passed on to the type dialog after the default handling.
        typeUploadDialog.handlePermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPause() {
        super.onPause()
        // Each player is paused only when its flag is on, since the audio view may not exist
        // otherwise.
        if (audioOn)
            universalAudioView.pause()
        if (videoOn)
            requireView().findViewById<UniversalVideoView>(R.id.video_view).pause()

        // Both counts are sent as text with the book id and type, then reset. A pause after 2
        // videos and 1 audio sends "2" and "1", and the next pause counts from 0.
        ServerLog.playMediaCountPdf(
            mContext,
            tempBook.data?.id.toString(),
            videoCount.toString(),
            audioCount.toString(),
            bookType,
            62
        )
        videoCount = 0
        audioCount = 0
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen always leaves video fullscreen.
        if (isFullscreen) {
            requireView().findViewById<UniversalVideoView>(R.id.video_view).setFullscreen(false)
        }
    }

    override fun onDestroy() {
        maximumPage = 0
        defaultPage = 0
        nightMode = false
        pageFling = true
        autoSpacing = true
        horizontal = true
        // The reading time reported here is the value ServerLog.calculateEBookDuration returns,
        // sent before super.onDestroy.
        ServerLog.pdfSessionTime(
            mContext,
            ServerLog.calculateEBookDuration().toString(),
            tempBook.data?.id.toString(),
            bookType,
            62
        )

        super.onDestroy()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are passed on to the type dialog, which started the activity for
        // picking the upload file.
        typeUploadDialog.onActivityResult(requestCode, resultCode, data)
    }
}
