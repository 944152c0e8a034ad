/*
 * Shows one post in detail: it plays mp4 and mp3 files through ContentExoPlayer, opens pdf and
 * image files by navigating to a reader or viewer, and handles download and removal, a description
 * sheet, a comment sheet, like, share, report and bookmark, and a paged horizontal list of
 * suggested posts. onCreate asks the view model for the single post and sends two log events.
 * onViewCreated builds the player and UI, then hands the view models to ContentDetailObservers,
 * which reports results back through the ContentDetailObserverListener overrides. onSinglePost
 * leads to the suggestion request, onInitSuggestionList and initRecyclerView, and onMorePosts
 * appends further pages. The pagination counters, the top-level TOTAL_PAGES and the one-shot
 * shouldDownloadContent flag are state shared across these calls, and onDestroyView cancels any
 * download and drops every view reference.
 */
package com.renbevo.vooop.ui.contentDetail

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.media3.exoplayer.analytics.PlaybackStats
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentContentDetailBinding
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.log.PlayPostArgs
import com.renbevo.vooop.log.ReachFlowPostArgs
import com.renbevo.vooop.log.WatchPostArgs
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.IncreaseUserPoint
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.models.PostPagination
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.comment.CommentFragment
import com.renbevo.vooop.ui.comment.CommentPagerAdapter
import com.renbevo.vooop.ui.contentDetail.model.SerializedContent
import com.renbevo.vooop.ui.contentDetail.observer.ContentDetailObserverListener
import com.renbevo.vooop.ui.contentDetail.observer.ContentDetailObservers
import com.renbevo.vooop.ui.educationalFiles.EducationalFilesRecyclerViewAdapter
import com.renbevo.vooop.ui.home.SharedViewModel
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.ui.profile.download.MyDownloadsFragmentDirections
import com.renbevo.vooop.ui.report.ReportContentDialog
import com.renbevo.vooop.ui.share.Share
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.PaginationScrollListener
import com.renbevo.vooop.utils.ShareType
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.RevertCustomNotifDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationType
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.filePath
import com.renbevo.vooop.utils.loadImage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.FileOutputStream
import java.io.ObjectOutputStream

/**
 * Implements the report dialog, adapter, player and observer callback interfaces, so those
 * collaborators call back into this fragment rather than holding their own UI logic.
 */
class ContentDetailFragment : BaseFragment(),
    ReportContentDialog.OnPostReportListener,
    EducationalFilesRecyclerViewAdapter.OnRecyclerListener, ContentExoCallback,
    ContentDetailObserverListener {
    //bottom sheets
    private var bsLayoutDesc: ConstraintLayout? = null
    private var bsLayoutComment: ConstraintLayout? = null
    /**
     * Both behaviors are created from their layouts in initBottomSheetDesc and
     * initBottomSheetComment and nulled in onDestroyView. Every state change therefore goes
     * through the safe-call operator and does nothing when no view exists.
     */
    private var bsBehaviorDesc: BottomSheetBehavior<ConstraintLayout>? = null
    private var bsBehaviorComment: BottomSheetBehavior<ConstraintLayout>? = null
    //bottom sheet adapters
    private var mPagerAdapter: CommentPagerAdapter? = null
    //recycler view
    private var layoutManager: LinearLayoutManager? = null
    //recycler view adapters
    private var mAdapter: EducationalFilesRecyclerViewAdapter? = null
    //exoPlayer
    private var exoPlayerArgs: ExoPlayerArgs? = null
    /**
     * Built in initProcess with the fragment lifecycle and released in onDestroyView. Callers such
     * as removeFile and onResetExoPlayer use it through the safe-call operator.
     */
    private var contentExoPlayer: ContentExoPlayer? = null
    //share
    private val share by inject<Share>()
    //reportPostDialog
    private val reportContentDialog by inject<ReportContentDialog>()
    //fileAddress
    private var fileAddress: String? = null
    //pagination
    private var currentPage = PAGE_START
    /**
     * The pagination listener reads isLoading and isLastPage through its overridden methods.
     * isLoading is set in loadMoreItems and cleared in loadNextPage or onMorePosts, which keeps a
     * second page request from starting while one is pending.
     */
    private var isLoading = false
    private var isLastPage = false
    //bookmarks
    private var sectionId = 0
    //dialogs
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    //handle exceptions
    private val expHandler = ExceptionHandler()
    //tool vars
    private var isOnDestroyViewCalled = false
    private var isLiked = false
    //fullscreen
    private var isFullscreen = false
    /**
     * Read only by the back callback that fullScreen registers: false while in fullscreen, so back
     * leaves fullscreen, and true after leaving it, so back pops the screen.
     */
    private var isPortrait = false
    /**
     * Holds the player's height from before fullscreen so that leaving fullscreen can put it back.
     */
    private var playerHeight = 0
    //download
    private var shouldDownloadContent = false
    //viewBinding
    private var _binding: FragmentContentDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    //args
    private val args : ContentDetailFragmentArgs by navArgs()
    //viewModel
    private val contentDetailViewModel: ContentDetailViewModel by sharedViewModel()
    /**
     * Scoped to this fragment, unlike the three shared view models around it.
     */
    private val downloadViewModel: DownloadViewModel by viewModel()
    private val sharedViewModel: SharedViewModel by sharedViewModel()
    private val sharedPostViewModel: SharedPostViewModel by sharedViewModel()

    //set download ui values for specific post (postDownloadLog)
    private val postDownloadLog = MutableLiveData(false)

    /**
     * Runs once per fragment instance, not per view. The previous post is cleared from the
     * activity-scoped view model before the new one is requested, and the play and reach-flow logs
     * are sent here, so returning from the back stack does not log again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentDetailViewModel.resetSinglePost()
        contentDetailViewModel.singlePost(args.post.postId)
        logPlayPost()
        logReachPostFlow()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentContentDetailBinding.inflate(layoutInflater)
        // A fragment coming back from the back stack gets a new view, so the flag must be cleared
        // again here.
        isOnDestroyViewCalled = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.also {
            SystemUiNoNav.drawUi(it)
        }
        // The bottom sheet behaviors are created before setEvents wires the buttons that change
        // their state.
        initProcess()
        initBottomSheetDesc()
        initBottomSheetComment()
        initComments()
        setupObservers()
        setEvents()
    }

    private fun initProcess() {
        //initialize exoPlayer for each asset
        exoPlayerArgs = ExoPlayerArgs(ctx!!, downloadViewModel, args.post, binding, this)
        //exo player
        contentExoPlayer = ContentExoPlayer(lifecycle, exoPlayerArgs!!)

        //comments with connected user-thumbnail
        binding.bottomSheetComment.ivThumbnail.loadImage(prefs.profileThumbnail, R.drawable.placeholder2)

        //clear file from internal if download failed and again didn't try and cancel download process
        if (existsFileType())
            // existsFileType also stores the resolved path in fileAddress as a side effect.
            if (!downloadViewModel.isDownloadedFile(args.post))
                downloadViewModel.deleteFileFromInternal(args.post)

        //---------------------initialize ui based on its file type---------------------//
        binding.tvTitle.text = args.post.postTitle

        // The filled icon appears only when a local path exists and the file is marked downloaded.
        // A path that exists without that mark, or no path at all, shows the outline icon.
        binding.ivDownload.drawableRes(
            if (!existsFileType()) R.drawable.ic_download_arrow
            else {
                if (downloadViewModel.isDownloadedFile(args.post))
                    R.drawable.ic_download_arrow_fill
                else
                    R.drawable.ic_download_arrow
            }
        )

        // Any file type not listed here gets no player and no preview click listener, only the
        // title and download icon set above.
        when (args.post.fileType) {
            "mp4" -> {
                binding.ivView.drawableRes(R.drawable.ic_eye_mini)
                contentExoPlayer?.initializePlayer()
            }

            "mp3" -> {
                binding.ivView.drawableRes(R.drawable.ic_ear)
                contentExoPlayer?.initializePlayer()
            }

            "pdf" -> {
                // Documents get a white status bar, while video and audio keep the system UI set
                // by SystemUiNoNav.
                StatusBarUtil.setColor(mainActivity, ContextCompat.getColor(ctx!!, R.color.white), 1)

                binding.ivDocPreview.drawableRes(R.drawable.ic_pdf_placeholder)
                binding.ivDocPreview.setOnClickListener {
                    checkPdfOrImageDownloadStatus()
                }
            }

            "jpg", "jpeg", "png" -> {
                binding.ivDocPreview.apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    loadImage(null, R.drawable.ic_image_placeholder)
                }

                binding.tvDocType.text = "مشاهده کن"
                // Images get no download icon, which matches downloadOrRemoveFile ignoring every
                // type except pdf, mp3 and mp4.
                binding.ivDownload.visibility = View.GONE
                StatusBarUtil.setColor(mainActivity, ContextCompat.getColor(ctx!!, R.color.white), 1)
                binding.ivDocPreview.apply {
                    setOnClickListener {
                        checkPdfOrImageDownloadStatus()
                    }
                }
            }
        }
        //---------------------end--------------------//
    }



    //---------------------api related funcs---------------------//
    private fun setupObservers() {
        // The whole observation step is skipped when no MainActivity is available, and then none
        // of the listener callbacks such as onSinglePost arrive.
        mainActivity?.also {
            ContentDetailObservers(
                lifecycle,
                binding,
                contentDetailViewModel,
                sharedPostViewModel,
                downloadViewModel,
                it,
                ctx!!,
                this,
                findNavController(),
                args,
                postDownloadLog,
                this
            ).observe()
        }
    }
    //---------------------end---------------------//

    private fun setEvents() {
        // Both the back button and "see all" leave this screen the same way.
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.tvSeeAll.setOnClickListener { onBackPressed() }
        binding.btnMore.setOnClickListener { moreClick() }
        binding.btnDescription.setOnClickListener { openCloseDesc() }
        binding.bottomSheetDescription.btnClose.setOnClickListener { openCloseDesc() }
        binding.bottomSheetComment.btnClose.setOnClickListener { collapseComment() }

        binding.ivLike.setOnClickListener { like() }
        binding.ivShare.setOnClickListener { onShareClick() }
        binding.btnOpenDoc.setOnClickListener { checkPdfOrImageDownloadStatus() }
        binding.ivBookmark.setOnClickListener { bookmarkPost() }
        binding.ivDownload.setOnClickListener { downloadOrRemoveFile() }

        // expand comment sheet when comment input is touched
        binding.bottomSheetComment.etComment.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The first tap on the input expands the comment sheet. Returning false lets the
                // field still handle the touch, so it gains focus and opens the keyboard.
                if (bsBehaviorComment?.state != BottomSheetBehavior.STATE_EXPANDED) {
                    // Expanding the sheet also hides the message-edit card.
                    bsBehaviorComment?.state = BottomSheetBehavior.STATE_EXPANDED
                    binding.bottomSheetComment.apply {
                        cvMessageEdit.visibility = View.GONE
                    }
                }
            }
            false
        }

        binding.bottomSheetComment.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when {
                    // Text made only of whitespace counts as empty here, so the send icon stays
                    // hidden and the user thumbnail shows.
                    !s.isNullOrBlank() -> {
                        binding.bottomSheetComment.apply {
                            imageView.visibility = View.INVISIBLE
                            ivThumbnail.visibility = View.GONE
                            btnAddComment.visibility = View.VISIBLE
                            ivSend.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        binding.bottomSheetComment.apply {
                            imageView.visibility = View.INVISIBLE
                            ivThumbnail.visibility = View.VISIBLE
                            ivSend.visibility = View.GONE
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    //---------------------bottom sheet configuration---------------------//
    private fun initBottomSheetDesc() {
        bsLayoutDesc = binding.bottomSheetDescription.bsDescriptionContainer
        bsLayoutDesc?.also {
            bsBehaviorDesc = BottomSheetBehavior.from(it)
        }
        // Lets a long description scroll inside its TextView within the sheet.
        binding.bottomSheetDescription.tvDescription.movementMethod = ScrollingMovementMethod()
    }

    private fun initBottomSheetComment() {
        bsLayoutComment = binding.bottomSheetComment.bsCommentContainer
        bsLayoutComment?.also {
            bsBehaviorComment = BottomSheetBehavior.from(it)
        }
    }

    /**
     * Only the expanded state leads to hidden. Every other state, such as collapsed or hidden,
     * leads to expanded.
     */
    private fun openCloseDesc() {
        if (bsBehaviorDesc?.state == BottomSheetBehavior.STATE_EXPANDED)
            bsBehaviorDesc?.state = BottomSheetBehavior.STATE_HIDDEN
        else
            bsBehaviorDesc?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun collapseComment() {
        bsBehaviorComment?.state = BottomSheetBehavior.STATE_COLLAPSED
    }
    //---------------------end---------------------//

    private fun like() {
        // On success the view model's likePostAction runs. On error the exception handler gets the
        // API message and a retry lambda that calls like() again.
        contentDetailViewModel.likePost(object : ContentDetailViewModel.IContentDetailViewModel {
            override fun onLikePost() {
                contentDetailViewModel.likePostAction()
            }
            override fun onError(apiError: ApiError?) {
                //exception case will handle
                mainActivity?.also {
                    expHandler.checkException(ctx!!, it, Throwable(apiError?.errorMessage()), progressDialog, connectionErrorDialog, serverErrorDialog
                    ) { like() }
                }
            }
        })
    }

    private fun initComments() {
        // The pager holds a single CommentFragment that receives the post and the book id through
        // commentBundle.
        mPagerAdapter = CommentPagerAdapter(this).also {
            val comment = CommentFragment.newInstance(commentBundle())
            it.addFragment(comment)
            binding.bottomSheetComment2.vpComment.adapter = it
        }
    }

    private fun commentBundle(): Bundle {
        return Bundle().also {
            it.putParcelable("POST_PARCELED", args.post)
            it.putString("BOOK_ID", args.bookId)
        }
    }

    private fun clearCommentList() {
        // Detaches the comment pager before navigating away; both the pdf and the image paths call
        // this first.
        binding.bottomSheetComment2.vpComment.adapter = null
        binding.bottomSheetComment2.tabComment.setupWithViewPager(null)
    }

    /**
     * For pdf, a blank local path means the file is not on disk. The open button is then disabled
     * and a download starts with its third argument true, while the download icon passes false. If
     * the file is on disk, the reader opens a file named from the ids: postId 12 and itemId 7 give
     * "12_7.pdf". Every other type goes to the image viewer.
     */
    private fun checkPdfOrImageDownloadStatus() {
        val post = args.post
        if (post.fileType == "pdf") {
            val address = context?.let { post.filePath(it) }
            if (address.isNullOrBlank()) {
                binding.btnOpenDoc.isClickable = false
                downloadViewModel.downloadContent(post.fileAdd, post, true)
            } else {
                val fileName = "${post.postId}_${post.itemId}.pdf"
                initPdfReader(fileName)
            }
        } else {
            clearCommentList()
            bsBehaviorDesc?.state = BottomSheetBehavior.STATE_HIDDEN
            val action = ContentDetailFragmentDirections
                .actionContentDetailFragmentToImageViewerFragment(
                    args.post,
                    args.bookId, BookmarkContentType.POST)
            navigate(action)
        }
    }

    /**
     * isTempDownload is false when the file was already on disk and true when onInitPdfReader is
     * reached through the observers.
     */
    private fun initPdfReader(fileName: String, isTempDownload: Boolean = false) {
        clearCommentList()
        bsBehaviorComment?.state = BottomSheetBehavior.STATE_COLLAPSED
        bsBehaviorDesc?.state = BottomSheetBehavior.STATE_HIDDEN
        val action =
            ContentDetailFragmentDirections.actionContentDetailFragmentToPdfReaderFragment(
                args.post,
                fileName,
                args.bookId,
                isTempDownload,
                BookmarkContentType.POST
            )
        navigate(action)
    }

    /**
     * Toggles fullscreen. Leaving it forces portrait, shows the system bars again, restores the
     * saved player height and shows the scroll content. Entering it forces landscape, hides the
     * bars (a swipe shows them for a moment), stretches the player, hides the description and
     * registers the back callback.
     */
    private fun fullScreen() {
        if (isFullscreen) {
            mainActivity?.also {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                val window = it.window
                WindowCompat.setDecorFitsSystemWindows(window, true)
                val controller = WindowInsetsControllerCompat(window, binding.root)
                controller.show(WindowInsetsCompat.Type.systemBars())
            }
            val params = binding.playerView.layoutParams
            params.height = playerHeight
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            isFullscreen = false
            // The content is hidden with INVISIBLE on entry and shown again here, so its layout
            // space is kept throughout.
            binding.nestedScrollContainer.visibility = View.VISIBLE
            isPortrait = true
        } else {
            // PORTRAIT to LANDSCAPE
            mainActivity?.also {
                // toggle orientation
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // hide status bar and bottom system ui buttons
                val window = it.window
                WindowCompat.setDecorFitsSystemWindows(window, false)
                val controller = WindowInsetsControllerCompat(window, binding.root)
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            // player expanding
            val params = binding.playerView.layoutParams
            // The height must be saved before it is overwritten. Otherwise leaving fullscreen
            // would restore MATCH_PARENT.
            playerHeight = params.height
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            bsBehaviorDesc?.state = BottomSheetBehavior.STATE_HIDDEN
            binding.nestedScrollContainer.visibility = View.INVISIBLE

            isFullscreen = true
            isPortrait = false
            handleBackPressed()
        }
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it goes away with the view. In fullscreen,
     * back leaves fullscreen. Otherwise it pops the back stack.
     */
    private fun handleBackPressed() {
        mainActivity?.onBackPressedDispatcher?.also {
            it.addCallback(viewLifecycleOwner) {
                if (!isPortrait) {
                    fullScreen()
                } else {
                    popBackStack()
                }
            }
        }
    }

    /**
     * The point request is sent on every call. The first-play branch runs only while
     * prefs.isFirstPlayVideo is true, and from fullscreen it first returns to portrait and then
     * waits 700 ms.
     */
    private fun addUserPoint() {
        //increase user-point for specific action
        sharedViewModel.increaseUserPoint(IncreaseUserPoint("PlayVideo"))
        if (prefs.isFirstPlayVideo) {
            if (isFullscreen) {
                fullScreen()
                //delay cuz of simultaneous widget act
                Handler(Looper.getMainLooper()).postDelayed({ showAwardDialog() }, 700L)
            } else showAwardDialog()
        }
    }

    private fun showAwardDialog() {
        // Clearing the flag makes the first-play branch in addUserPoint run only once per install
        // of these prefs.
        prefs.isFirstPlayVideo = false
    }

    private fun bookmarkPost() {
        // sectionId comes from onSinglePost, so a tap before the post arrives passes "0".
        val action = ContentDetailFragmentDirections
            .actionGlobalBookmarkContentFragment(
                args.bookId,
                args.post.itemId,
                sectionId.toString(),
                BookmarkContentType.POST)
        navigate(action)
    }
    //---------------------end---------------------//



    //---------------------contentExoCallback---------------------////
    override fun onPlaybackStats(playbackStats: PlaybackStats) {
        // The played time is sent in milliseconds as a string: 95 seconds of playback gives
        // "95000".
        val post = args.post
        val playedTime = playbackStats.totalPlayTimeMs //Milliseconds
        val watchPostArgs = WatchPostArgs(args.bookId, post.postId.toString(), post.sectionId.toString(), playedTime.toString())
        contentDetailViewModel.logWatchPost(watchPostArgs)
    }
    override fun onAddUserPoint() {
        addUserPoint()
    }
    override fun onFullScreen() {
        fullScreen()
    }
    override fun onMoreClick() {
        moreClick()
    }
    //---------------------end---------------------//
    //---------------------report post---------------------//
    private fun moreClick() {
        // Both dialogs are dismissed first, so repeated taps show one report dialog instead of
        // stacking them.
        progressDialog.dismissDialog()
        reportContentDialog.dismissDialog()
        mainActivity?.also {
            reportContentDialog.showDialog(
                this,
                args.post.postId, it, ctx!!, progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)
        }
    }

    override fun postReportStatus(title: String, background: NotificationType) {
        showCustomGuideDialog(title, background)
    }

    private fun showCustomGuideDialog(title: String, background: NotificationType) {
        mainActivity?.also {
            NotificationDialog.Builder(it)
                .title(title)
                .background(background)
                .build()
        }
    }
    //---------------------end---------------------//
    //---------------------share---------------------//
    private fun onShareClick() {
        sharePost()
    }

    private fun sharePost() {
        // The share payload is serialized to JSON with Gson and wrapped in a request. The trailing
        // lambda re-runs sharePost as a retry.
        val data = ShareData(ShareType.EducationalFile, args.bookId, args.post, null)
        val json = Gson().toJson(data)
        val request = ShareDataRequest(json)
        mainActivity?.also {
            share.initSharePost(
                request,
                ctx!!,
                it,
                progressDialog,
                connectionErrorDialog,
                serverErrorDialog,
                expHandler) { sharePost() }
        }
    }
    //---------------------end---------------------//



    //---------------------download or save in internal---------------------//
    private fun downloadOrRemoveFile() {
        // cancel a running download, otherwise download or remove the file
        if (downloadViewModel.downloadStatus.value == FileDownloadStatus.Downloading) {
            // While a download is running, the icon tap cancels it and does nothing else.
            downloadViewModel.cancelFileDownloading()
            return
        } else
        when (args.post.fileType) {
            //eligible file types for download
            "pdf", "mp3", "mp4" -> {
                handleDownloadOrRemoveFile()
            }
            else -> return
        }
    }

    private fun handleDownloadOrRemoveFile() {
        // Removal happens only when a local path exists and the file is marked downloaded. In
        // every other case the download is requested through the flag, which handleContentDownload
        // consumes at once.
        if (existsFileType() && downloadViewModel.isDownloadedFile(args.post))
            removeFile(args.post)
        else {
            shouldDownloadContent = true
            handleContentDownload()
        }
    }

    private fun removeFile(post: Post) {
        // The outline icon shows at once. In the dialog callback, true restores the filled icon
        // and keeps the file, while false deletes it and resets the player so it no longer points
        // at it.
        binding.ivDownload.drawableRes(R.drawable.ic_download_arrow)

        RevertCustomNotifDialog().showDialog(requireActivity(),
            requireContext(),
            backgroundDrawable = R.drawable.bg_custom_notif_info,
            customIconDrawable = R.drawable.ic_done_check,
            notificationTitle = "از دانلود شده\u200cها حذف شد",
            notificationTitleColor = R.color.white,
            hasListener = true,
            onCloseClickListener = { isConfirmed ->
                when (isConfirmed) {
                    true -> binding.ivDownload.drawableRes(R.drawable.ic_download_arrow_fill)
                    false -> {
                        binding.ivDownload.drawableRes(R.drawable.ic_download_arrow)
                        downloadViewModel.deleteFileFromInternal(post)
                        contentExoPlayer?.resetExoPlayer()
                    }
                }
            })
    }

    private fun existsFileType(): Boolean {
        // Refreshes fileAddress on every call. With no attached context the path stays null and
        // the result is false.
        fileAddress = context?.let { args.post.filePath(it) }
        return !(fileAddress.isNullOrBlank())
    }
    //---------------------end---------------------//



    //---------------------recyclerView post list---------------------//
    private fun initRecyclerView(posts: PostPagination) {
        //check post paged list status
        isLoading = false
        // Each suggestion response restarts paging at page 1, and the total page count goes into
        // the top-level TOTAL_PAGES.
        isLastPage = false
        currentPage = 1
        TOTAL_PAGES = posts.totalPages
        //recycler view setup
        mAdapter = EducationalFilesRecyclerViewAdapter(ctx!!, this@ContentDetailFragment, true)
        layoutManager = LinearLayoutManager(ctx!!, LinearLayoutManager.HORIZONTAL, false)
        binding.rvContentPosts.layoutManager = layoutManager
        binding.rvContentPosts.adapter = mAdapter
        // A horizontal list with a fresh adapter; the final true argument is passed to the adapter
        // as given.
        binding.rvContentPosts.setHasFixedSize(true)
        //pagination scroll listener
        val myLayoutManager = layoutManager ?: return
        binding.rvContentPosts.addOnScrollListener(object : PaginationScrollListener(myLayoutManager) {
            override fun loadMoreItems() {
                // Marked as loading before the page number grows, so the listener does not trigger
                // again while this request is pending.
                this@ContentDetailFragment.isLoading = true
                //increment page value
                ++currentPage
                loadNextPage()
            }
            override fun getTotalPageCount(): Int = TOTAL_PAGES
            override fun isLastPage(): Boolean = this@ContentDetailFragment.isLastPage
            override fun isLoading(): Boolean = this@ContentDetailFragment.isLoading
        })
        //load first page
        loadFirstPage(posts)
    }

    //load-more-items
    private fun loadNextPage() {
        // With TOTAL_PAGES 3, scrolling requests pages 2 and 3. The next scroll raises currentPage
        // to 4, which removes the footer and marks the last page without a request.
        if (currentPage <= TOTAL_PAGES) {
            contentDetailViewModel.morePosts(sectionId.toString(), args.isExam, currentPage)
        } else {
            isLoading = false
            mAdapter?.removeLoadingFooter()
            isLastPage = true
        }
    }
    //first load recyclerView
    private fun loadFirstPage(posts: PostPagination) {
        mAdapter?.clear()
        mAdapter?.addAll(posts.items)
        binding.rvContentPosts.visibility = View.VISIBLE
        // currentPage is 1 here, so any total of one or more pages adds a loading footer. A total
        // of 0 marks the list as finished at once.
        if (currentPage <= TOTAL_PAGES) mAdapter?.addLoadingFooter()
        else isLastPage = true
    }

    override fun onRecyclerContentClick(post: Post) {
        // A tap on the post already shown is ignored. Any other post opens a new instance of this
        // screen through the self action.
        if (post.itemId == args.post.itemId) return
        val action = ContentDetailFragmentDirections.actionContentDetailFragmentSelf(
            post,
            args.bookId,
            BookmarkContentType.POST,
            args.isExam)
        navigate(action)
    }
    //---------------------end---------------------//



    //---------------------binding ui---------------------//
    private fun showDownloadUIs() {
        binding.tvProgress.visibility = View.VISIBLE
        binding.viewDownloadSize.visibility = View.VISIBLE
        binding.tvTotalBytes.visibility = View.VISIBLE
    }

    private fun hideDownloadUIs() {
        // Clears the progress texts as well as hiding them, so stale numbers do not flash when the
        // views are shown again.
        binding.tvProgress.text = ""
        binding.tvTotalBytes.text = ""
        binding.tvProgress.visibility = View.INVISIBLE
        binding.viewDownloadSize.visibility = View.INVISIBLE
        binding.tvTotalBytes.visibility = View.INVISIBLE
    }
    //---------------------end---------------------//



    override fun onResume() {
        super.onResume()
        // Consumes any download requested while the fragment was not resumed.
        handleContentDownload()
    }



    private fun handleContentDownload() {
        // The flag is cleared whether or not a download started, so one request triggers at most
        // one download.
        if (shouldDownloadContent) {
            downloadViewModel.downloadContent(args.post.fileAdd, args.post, false)
        }
        shouldDownloadContent = false
    }

    //---------------------api logs---------------------//
    private fun logPlayPost() {
        // The ids are sent as strings together with the post's file type.
        val playPostArgs = PlayPostArgs(args.bookId, args.post.postId.toString(), args.post.sectionId.toString(), args.post.fileType)
        contentDetailViewModel.logPlayPost(playPostArgs)
    }

    private fun logReachPostFlow() {
        // The reach-flow value from prefs is sent as stored, alongside the post, book and section
        // ids.
        val reachFlowPostArgs = ReachFlowPostArgs(prefs.reachFLowPost, args.post.postId.toString(), args.bookId, args.post.sectionId.toString(), args.post.fileType)
        contentDetailViewModel.logReachPostFlow(reachFlowPostArgs)
    }
    //---------------------end---------------------//

    //callback
    override fun onShowDownloadUIs() {
        showDownloadUIs()
    }

    override fun onResetExoPlayer() {
        contentExoPlayer?.resetExoPlayer()
    }

    override fun onHideDownloadUIs() {
        hideDownloadUIs()
    }

    override fun onInitPdfReader() {
        // Uses the same "postId_itemId.pdf" naming as checkPdfOrImageDownloadStatus.
        val fileName = "${args.post.postId}_${args.post.itemId}.pdf"
        initPdfReader(fileName, true)
    }

    override fun onSerializeContentToDisk(
        serializedContent: SerializedContent,
        filePath: String
    ) {
        // The fragment only performs the write; the content object and the path come from the
        // observers.
        serializeContentToDisk(filePath, serializedContent)
    }

    override fun onNavigateToDownloads() {
        val action = MyDownloadsFragmentDirections.actionGlobalMyDownloadsFragment()
        navigate(action)
    }

    override fun onSinglePost(post: Post) {
        // sectionId is stored and the suggestion list requested even when the view is gone. Only
        // likeActions, which writes to the binding, and the view-count update wait for a live
        // view.
        sectionId = post.sectionId
        initSuggestionList(sectionId, args.isExam)
        if (!isOnDestroyViewCalled) {
            likeActions(post)
            updatePost(post)
        }
    }

    private fun likeActions(post: Post) {
        // Copies the like state into the view model before the like count is shown.
        isLiked = post.isLiked
        contentDetailViewModel.setPost(post)
        contentDetailViewModel.setLike(isLiked)
        //like-count
        binding.tvLikeCount.text = post.likeCount.toString()
    }

    private fun initSuggestionList(contentId: Int, isExam: Boolean) {
        contentDetailViewModel.posts(contentId.toString(), isExam)
    }

    private fun updatePost(post: Post) {
        // Adds one view locally: a post with viewCount 41 is pushed as a copy with 42 through the
        // shared post view model.
        val newViewCount = post.viewCount + 1
        val updatedPost = post.copy(viewCount = newViewCount)
        sharedPostViewModel.upgradePost(updatedPost)
    }

    override fun onInitSuggestionList(posts: PostPagination) {
        initRecyclerView(posts)
        binding.tvSeeAll.visibility = View.VISIBLE
        binding.tvKnowMore.visibility = View.VISIBLE
    }

    override fun onMorePosts(posts: PostPagination) {
        // The footer is removed before new items are added and put back unless currentPage equals
        // TOTAL_PAGES. With 3 pages, page 2 keeps a footer and page 3 ends the list.
        mAdapter?.removeLoadingFooter()
        isLoading = false
        mAdapter?.addAll(posts.items)
        if (currentPage != TOTAL_PAGES) mAdapter?.addLoadingFooter()
        else isLastPage = true
    }

    /**
     * Writes the object with Java serialization to the given path plus the suffix "Serialized".
     * ObjectOutputStream throws NotSerializableException if SerializedContent is not Serializable.
     */
    private fun serializeContentToDisk(filePath: String, serializedContent: SerializedContent) {
        val fos = FileOutputStream("${filePath}Serialized")
        val objOutputStream = ObjectOutputStream(fos)
        objOutputStream.writeObject(serializedContent)
        objOutputStream.close()
        fos.close()
    }

    override fun onDestroyView() {
        // Stops any running download and resets its status before the references it might update
        // are dropped.
        downloadViewModel.cancelFileDownloading()
        downloadViewModel.resetDownloadStatus()
        isOnDestroyViewCalled = true
        bsLayoutDesc = null
        bsBehaviorDesc = null
        bsLayoutComment = null
        bsBehaviorComment = null
        mAdapter = null
        layoutManager = null
        exoPlayerArgs = null
        contentExoPlayer = null
        // The binding is released last among the fields, after everything that could still touch
        // it has been nulled.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears the suggestion posts from the activity-scoped view model when this instance is
        // destroyed.
        contentDetailViewModel.resetPosts()
        super.onDestroy()
    }
}

/**
 * A top-level mutable value shared by every instance of the fragment; the class reads it as the
 * initial page.
 */
var PAGE_START: Int = 1

/**
 * Top-level and shared by every instance. Each initRecyclerView overwrites it, so a newer screen's
 * total replaces an older one's.
 */
var TOTAL_PAGES: Int = 0
