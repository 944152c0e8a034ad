/*
 * Shows a question's exclusive videos: the fragment asks the view model for the list, plays the
 * first entry through an ExoPlayerCustom wrapper, fills the header with that entry's title,
 * publisher, like and bookmark state, and lists the other entries below the player. onCreate runs
 * its steps in a fixed order. questionId is read first, then the wrapper is built and its player
 * taken, and only then is the request sent and the observers attached, so the player and
 * questionId exist by the time results arrive. currentVideo is the shared state that like,
 * bookmark, share and report all read; it is set when the list arrives and replaced when another
 * entry is tapped. Fullscreen switches orientation, system bars and player size, and adds a back
 * callback that leaves fullscreen first.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.PlaybackStats
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentExclusiveVideoBinding
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.LikePost
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.ui.contentDetail.ContentDetailFragmentDirections
import com.renbevo.vooop.ui.contentDetail.ContentDetailViewModel
import com.renbevo.vooop.ui.report.ReportContentDialog
import com.renbevo.vooop.ui.share.Share
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.ShareType
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.loadImage
import com.renbevo.vooop.utils.setOnSingleClickListener
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExclusiveVideoFragment : BaseFragment(), ExoPlayerCustomCallback,
    ExclusiveVideoRecyclerViewAdapter.ExclusiveRecyclerViewListener,
    ReportContentDialog.OnPostReportListener {
    /**
     * Inflated lazily on first use. setupClickListeners in onCreate touches it before onCreateView
     * runs, and onCreateView then returns this same root rather than inflating a second one.
     */
    private val binding by lazy { FragmentExclusiveVideoBinding.inflate(layoutInflater) }
    private val args: ExclusiveVideoFragmentArgs by navArgs()
    private val viewModel: ExclusiveVideoViewModel by viewModel()
    private val share: Share by inject()
    private val reportContentDialog: ReportContentDialog by inject()
    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    /**
     * isFullscreen picks which branch fullScreen takes. isPortrait starts false and only becomes
     * true on leaving fullscreen, and the back callback reads it. playerHeight holds the player's
     * height from before fullscreen so it can be put back later.
     */
    private var isFullscreen: Boolean = false
    private var isPortrait = false
    private var playerHeight = 0
    private lateinit var questionId: String
    /**
     * Replaced by onVideoClick, which releases the old player and takes a new one from a new
     * wrapper, so other code should read this field each time instead of keeping its own copy.
     */
    private lateinit var player: ExoPlayer
    private lateinit var exoPlayerCustom: ExoPlayerCustom
    private lateinit var currentVideo: ExclusiveVideoResponse.Result
    private lateinit var videosAdapter: ExclusiveVideoRecyclerViewAdapter
    private lateinit var videosLayoutManager: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { SystemUiNoNav.drawUi(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initQuestionId()
        initExoPlayer()
        currentExoPlayerObject()
        exclusiveVideoContent()
        setupObservers()
        setupClickListeners()
    }

    private fun initQuestionId() {
        questionId = args.questionId
    }

    private fun initExoPlayer() {
        // The wrapper gets the fragment lifecycle, the context, and this fragment as its
        // ExoPlayerCustomCallback. requireContext works here because onCreate only runs once the
        // fragment is attached.
        exoPlayerCustom = ExoPlayerCustom(lifecycle, requireContext(), this)
        exoPlayerCustom.initPlayer()
    }

    private fun currentExoPlayerObject() {
        // Must come after initPlayer. setupPlayerUI and addPlayerListener both use this reference.
        player = exoPlayerCustom.playerObject()
    }

    private fun exclusiveVideoContent() {
        // The loading indicator stays up until one of the two observers in setupObservers hides
        // it. A retry from the error handler calls this again, which shows it again.
        showLoading()
        viewModel.exclusiveVideoContents(questionId)
    }

    private fun setupObservers() {
        // Bound to the fragment's own lifecycle and registered once per onCreate. With three
        // results, the first plays and the other two fill the list. With one result, no list is
        // set up and videosAdapter is never created.
        viewModel.exclusiveVideos.observe(this) {
            hideLoading()
            if (it.result.isNotEmpty()) {
                val video = firstExclusiveVideo(it.result)
                setupUI(video)
                setupPlayerUI(video)
                runPlayer(video.fileAdd)
                val moreVideos = moreVideosThereIsIf(it.result)
                if (moreVideos != null)
                    setupVideosRecyclerViewUI(moreVideos)
                // currentVideo is set only after playback has started, and the button actions read
                // it from then on.
                setCurrentVideo(video)
            } else {
                setupNoDataUI()
            }
        }
        viewModel.errorExclusiveVideos.observe(this) {
            hideLoading()
            if (it.isError) {
                // Both values are copied into locals so that the null check still holds when they
                // are passed into checkException. The retry lambda sends the whole request again.
                val act = activity
                val ctx = ctx
                if (act != null && ctx != null)
                    expHandler.checkException(
                        activity = act,
                        ctx = ctx,
                        t = it.throwable!!,
                        progressDialog = progressDialog,
                        connectionErrorDialog = connectionErrorDialog,
                        serverErrorDialog = serverErrorDialog
                    ) {
                        exclusiveVideoContent()
                    }
            }
        }
        // This receives the result set by the bookmark screen that bookmarkPost opens. The icon
        // follows the returned value, and the model flag below is assigned that same value.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("BOOKMARK_KEY")
            ?.observe(this) { isBookmark ->
                binding.ivBookmark.drawableRes(if (isBookmark) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark)
                currentVideo.isBookMarked = isBookmark
                // Hands the changed entry back to the view model so its copy of the list holds the
                // new bookmark flag.
                viewModel.updateVideoInList(currentVideo)
            }
    }

    private fun setupClickListeners() {
        binding.apply {
            btnBack.setOnSingleClickListener { popBackStack() }
            ivLike.setOnSingleClickListener { like() }
            ivBookmark.setOnSingleClickListener { bookmarkPost() }
            // Share passes 2000L to setOnSingleClickListener, while the other buttons use that
            // function's default.
            ivShare.setOnSingleClickListener(2000L) { sharePost() }
            ivMoreMenu.setOnSingleClickListener { moreClick() }
        }
    }

    private fun firstExclusiveVideo(exclusiveVideos: List<ExclusiveVideoResponse.Result>): ExclusiveVideoResponse.Result {
        // Only called after the result list has been checked as non-empty.
        return exclusiveVideos[0]
    }

    private fun setupUI(firstExclusiveVideo: ExclusiveVideoResponse.Result) {
        binding.apply {
            tvTitle.text = firstExclusiveVideo.postTitle
            tvPublisherName.text = firstExclusiveVideo.publisherName
            ivPublisherThumbnail.loadImage(
                imageId = firstExclusiveVideo.publisherThumbnailAdd,
                placeHolder = R.drawable.ic_profile_placeholder
            )
            ivLike.drawableRes(if (firstExclusiveVideo.isLiked) R.drawable.ic_like_active else R.drawable.ic_like)
            ivBookmark.drawableRes(if (firstExclusiveVideo.isBookMarked) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark)
            tvLikeCount.text = firstExclusiveVideo.likeCount.toString()
            tvViewCount.text = firstExclusiveVideo.viewCount.toString()
        }
    }

    private fun setupPlayerUI(exclusiveVideo: ExclusiveVideoResponse.Result) {
        binding.apply {
            playerView.player = player
            // The player's control layout has its own title view, separate from the header
            // tvTitle, so both are filled. The fullscreen and more buttons also sit inside the
            // player view.
            playerView.findViewById<TextView>(R.id.tv_title).text = exclusiveVideo.postTitle
            val fullscreenButton = playerView.findViewById<ImageView>(R.id.exo_fullscreen)
            val moreButton = playerView.findViewById<ImageView>(R.id.btn_more)
            fullscreenButton.setOnClickListener { fullScreen() }
            moreButton.setOnClickListener { moreClick() }
        }
    }

    private fun runPlayer(fileAdd: String?) {
        // Each call adds the listener to whatever player is current, so after onVideoClick the new
        // player gets its own listener.
        exoPlayerCustom.runPlayer(fileAdd!!)
        addPlayerListener()
    }

    private fun addPlayerListener() {
        val playButton = binding.playerView.findViewById<ImageView>(R.id.exo_play)
        val pauseButton = binding.playerView.findViewById<ImageView>(R.id.exo_pause)
        playButton.setOnClickListener { if (!player.isPlaying) player.play() }
        pauseButton.setOnClickListener { if (player.isPlaying) player.pause() }
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Only one of the two buttons shows at a time. When isPlaying is true, play is
                // GONE and pause is VISIBLE; when it is false, the reverse.
                playButton.visibility = if (isPlaying) View.GONE else View.VISIBLE
                pauseButton.visibility = if (isPlaying) View.VISIBLE else View.GONE
            }
        })
    }

    private fun moreVideosThereIsIf(videos: List<ExclusiveVideoResponse.Result>): List<ExclusiveVideoResponse.Result>? {
        return when (videos.size > 1) {
            true -> {
                // minus removes the first element equal to videos[0], and that is index 0 itself.
                // So [A, B, C] gives [B, C]. A single-item list returns null, and the caller then
                // skips the list.
                videos - videos[0]
            }
            else -> {
                null
            }
        }
    }

    private fun like() {
        val likePost = LikePost(
            postId = currentVideo.postId,
            sectionId = currentVideo.sectionId
        )
        viewModel.likePost(likePost, object : ContentDetailViewModel.IContentDetailViewModel {
            override fun onError(apiError: ApiError?) {
                activity?.let {
                    // The ApiError message is wrapped in a plain Throwable for checkException. A
                    // null apiError gives a Throwable whose message is null. The retry calls
                    // like() again, which re-reads currentVideo.
                    expHandler.checkException(
                        activity = it,
                        ctx = requireContext(),
                        t = Throwable(apiError?.errorMessage()),
                        progressDialog = progressDialog,
                        connectionErrorDialog = connectionErrorDialog,
                        serverErrorDialog = serverErrorDialog,
                        retryMethod = { like() }
                    )
                }
            }

            override fun onLikePost() {
                // On success the local flag is flipped rather than taken from a server value. The
                // like count text is not updated here.
                currentVideo.isLiked = !currentVideo.isLiked
                binding.ivLike.drawableRes(if (currentVideo.isLiked) R.drawable.ic_like_active else R.drawable.ic_like)
                viewModel.updateVideoInList(currentVideo)
            }
        })
    }

    private fun bookmarkPost() {
        // The bookmark screen sends its result back through the BOOKMARK_KEY entry that
        // setupObservers watches.
        navigate(
            ContentDetailFragmentDirections.actionGlobalBookmarkContentFragment(
                bookId = args.bookId.toString(),
                itemId = currentVideo.itemId,
                sectionId = currentVideo.sectionId.toString(),
                bookmarkContentType = BookmarkContentType.POST
            )
        )
    }

    private fun sharePost() {
        val shareData = ShareData(
            shareType = ShareType.EducationalFile,
            bookId = args.bookId.toString(),
            post = post(),
            questionId = args.questionId
        )
        // The whole ShareData, including the Post copy, is turned into a JSON string with Gson and
        // sent as the request's data field. The retry lambda rebuilds everything from
        // currentVideo.
        val shareDataRequest = ShareDataRequest(data = Gson().toJson(shareData))
        activity?.let { act ->
            share.initSharePost(
                request = shareDataRequest,
                context = requireContext(),
                activity = act,
                progressDialog = progressDialog,
                connectionErrorDialog = connectionErrorDialog,
                serverErrorDialog = serverErrorDialog,
                expHandler = expHandler
            ) { sharePost() }
        }
    }

    /**
     * Copies the current entry field by field into the shared Post model that ShareData expects.
     */
    private fun post(): Post {
        return Post(
            postId = currentVideo.postId,
            itemId = currentVideo.itemId,
            publisherId = currentVideo.publisherId,
            tabId = currentVideo.tabId,
            sectionId = currentVideo.sectionId,
            publisherPriority = currentVideo.publisherPriority,
            likeCount = currentVideo.likeCount,
            viewCount = currentVideo.viewCount,
            postTitle = currentVideo.postTitle,
            postDescription = currentVideo.postDescription,
            duration = currentVideo.duration,
            thumbnailAdd = currentVideo.thumbnailAdd,
            fileAdd = currentVideo.fileAdd,
            fileType = currentVideo.fileType,
            publisherName = currentVideo.publisherName,
            publisherThumbnailAdd = currentVideo.publisherThumbnailAdd,
            isLiked = currentVideo.isLiked,
            isBookMarked = currentVideo.isBookMarked,
            isUGC = currentVideo.isUGC,
            createdAt = currentVideo.createdAt
        )
    }

    /**
     * Leaving fullscreen: the activity is forced to portrait, the window fits the system bars
     * again and shows them, the hidden header views come back, and the player gets back the height
     * saved when fullscreen was entered.
     */
    private fun fullScreen() {
        if (isFullscreen) {
            activity?.let {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                val window = it.window
                WindowCompat.setDecorFitsSystemWindows(window, true)
                val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
                windowInsetsController.show(WindowInsetsCompat.Type.systemBars())

                unHideFullScreenRelatedUIElements()
            }
            val layoutParams = binding.playerView.layoutParams
            // Restores the value saved on entry. If the player was 600 px tall before fullscreen,
            // it goes back to 600; if it held a constant such as MATCH_PARENT, that constant comes
            // back.
            layoutParams.height = playerHeight
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            isFullscreen = false
            isPortrait = true

        } else {
            activity?.let {
                hideFullScreenRelatedUIElements()

                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                val window = it.window
                WindowCompat.setDecorFitsSystemWindows(window, false)
                val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            // The height is read before being overwritten so the exit branch can restore it.
            val layoutParams = binding.playerView.layoutParams
            playerHeight = layoutParams.height
            // Maximize player height-width for fullscreen.
            layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            isFullscreen = true
            isPortrait = false

            // A new callback is added on every entry into fullscreen. It is tied to
            // viewLifecycleOwner, so it goes away with the view.
            handleBackPressed()
        }
    }

    private fun hideFullScreenRelatedUIElements() {
        binding.apply {
            btnBack.visibility = View.GONE
            ivPublisherThumbnail.visibility = View.GONE
            ivBadge.visibility = View.GONE
            tvPublisherName.visibility = View.GONE
        }
    }

    private fun unHideFullScreenRelatedUIElements() {
        binding.apply {
            btnBack.visibility = View.VISIBLE
            ivPublisherThumbnail.visibility = View.VISIBLE
            ivBadge.visibility = View.VISIBLE
            tvPublisherName.visibility = View.VISIBLE
        }
    }

    private fun handleBackPressed() {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // While isPortrait is false, back leaves fullscreen. Once fullscreen has been left,
            // isPortrait is true and back pops the screen. Before fullscreen is first entered, no
            // callback from here exists.
            if (!isPortrait)
                fullScreen() else popBackStack()
        }
    }

    private fun moreClick() {
        // Any open progress or report dialog is dismissed first, so a second report dialog does
        // not stack on the first. The result comes back through postReportStatus.
        progressDialog.dismissDialog()
        reportContentDialog.dismissDialog()
        viewSafeZone {
            reportContentDialog.showDialog(
                listener = this,
                postId = currentVideo.postId,
                activity = requireActivity(),
                context = requireContext(),
                progressDialog = progressDialog,
                connectionErrorDialog = connectionErrorDialog,
                serverErrorDialog = serverErrorDialog,
                expHandler = expHandler
            )
        }
    }

    private fun setupVideosRecyclerViewUI(videos: List<ExclusiveVideoResponse.Result>) {
        // A new adapter and layout manager are made on each call. clear and addAll then replace
        // the adapter's contents with the given entries.
        videosAdapter = ExclusiveVideoRecyclerViewAdapter(this)
        videosLayoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        binding.rvMoreAboutAnswers.apply {
            this.layoutManager = videosLayoutManager
            this.adapter = videosAdapter
            this.itemAnimator = DefaultItemAnimator()
        }
        videosAdapter.clear()
        videosAdapter.addAll(videos)
    }

    private fun setupNoDataUI() {

    }

    override fun onVideoClick(video: ExclusiveVideoResponse.Result) {
        // currentVideo is set at once, so like, bookmark and share act on the tapped entry even
        // while the new player is still being built. The tapped entry stays in the list.
        view?.let {
            if (it.isAttachedToWindow) {
                setCurrentVideo(video)
                showLoading()
                player.apply {
                    release()
                }
                // After 500 ms a new wrapper and player are built and bound to playerView. The
                // view may have been detached during the wait, so attachment is checked again
                // before any setup.
                Handler(Looper.getMainLooper()).postDelayed({
                    hideLoading()
                    if (view?.isAttachedToWindow != true) return@postDelayed
                    initExoPlayer()
                    currentExoPlayerObject()
                    setupUI(video)
                    setupPlayerUI(video)
                    runPlayer(video.fileAdd)
                }, 500L)
            }
        }
    }

    private fun setCurrentVideo(video: ExclusiveVideoResponse.Result) {
        currentVideo = video
    }

    override fun postReportStatus(title: String, background: NotificationType) {
        // The report dialog's outcome is shown as a NotificationDialog with the given title and
        // background type.
        showCustomGuideDialog(title, background)
    }

    private fun showCustomGuideDialog(title: String, background: NotificationType) {
        viewSafeZone {
            NotificationDialog.Builder(
                activity = requireActivity()
            )
                .title(title)
                .background(background)
                .build()
        }
    }

    override fun onAddUserPoint() {

    }

    override fun onPlaybackStats(playbackStats: PlaybackStats) {

    }
}
