/*
 * Builds and drives a media3 ExoPlayer for one post's audio or video on a content-detail screen,
 * tied to the host lifecycle. initializePlayer sets up buffering, track selection and either an
 * authorised HTTP source or a local-file source. It then wires the PlayerView controls and starts
 * playback through getPreRollAd and runPlayer. The player field and the saved window and
 * playWhenReady values are shared by the pause, release and reset paths, and the next
 * initializePlayer call reads them back. Playback end, stats, fullscreen and the more button are
 * reported out through exoListener.
 */
package com.renbevo.vooop.ui.contentDetail

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.PlaybackStatsListener
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.FragmentContentDetailBinding
import com.renbevo.vooop.databinding.PlaybackSpeedDialogBinding
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.prefs
import com.renbevo.vooop.utils.filePath
import com.renbevo.vooop.utils.ServerConfig

/**
 * Registers itself on the given lifecycle when constructed, so onPause and onDestroy reach the
 * player without the host forwarding them. initializePlayer must still be called explicitly before
 * anything plays.
 */
class ContentExoPlayer(lifecycle: Lifecycle,exoArgs: ExoPlayerArgs) : DefaultLifecycleObserver {

    private val context = exoArgs.context
    private val exoListener = exoArgs.exoListener
    private val downloadViewModel = exoArgs.downloadViewModel
    private val post = exoArgs.post
    private val binding = exoArgs.binding

    /**
     * Read from the player in pausePlayer and releasePlayer, and applied again in runPlayer after
     * a reset.
     */
    private var playWhenReady: Boolean = true
    /**
     * Media item index passed to seekTo in runPlayer; it starts at 0, which matches the single
     * item added there.
     */
    private  var currentWindow = 0
    private  var playbackPosition = 0L
    /**
     * Replaced on each initializePlayer call; pause and release check isInitialized first, so
     * lifecycle callbacks that arrive before initialisation do nothing.
     */
    private lateinit var player: ExoPlayer

    /**
     * Set as a side effect of getExistsFileType and read by getPreRollAd right after it, so that
     * check must run before the path is used.
     */
    private var fileAddress: String? = null

    init {
        lifecycle.addObserver(this)
    }

    fun initializePlayer() {
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(false)
        // Creates a fresh HTTP source for each request and stamps it with the token read at that
        // moment, so later requests use the token currently in prefs.
        val dataSourceFactoryType = {
            val dataSource = dataSourceFactory.createDataSource()
            dataSource.setRequestProperty("Authorization", "Bearer ${prefs.token}")
            dataSource
        }
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        val adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(context, adaptiveTrackSelectionFactory)
        val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
        // Playback starts once 1 s is buffered, including after a rebuffer, and the buffer is kept
        // between 10 s and 60 s ahead. -1 is C.LENGTH_UNSET, so the byte target is derived from
        // the selected tracks, and the time thresholds take priority over it.
        val loadControl =  DefaultLoadControl.Builder()
            .setAllocator(allocator)
            .setTargetBufferBytes(-1)
            .setBufferDurationsMs(
                10 * 1000,
                1 * 60 * 1000,
                1 * 1000,
                1 * 1000
            )
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
        // Forces asynchronous codec queueing on for every device instead of leaving the choice to
        // the library.
        val renderersFactory = DefaultRenderersFactory(context)
            .forceEnableMediaCodecAsynchronousQueueing()


        // Seeks snap to the closest sync frame, and the seek buttons move 15000 ms, so a forward
        // jump from 40 s lands near 55 s.
        player = ExoPlayer.Builder(context, renderersFactory)
            .setMediaSourceFactory(mediaSourceFactoryType(dataSourceFactoryType))
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter)
            .setHandleAudioBecomingNoisy(true)
            .setSeekParameters(SeekParameters.CLOSEST_SYNC)
            .setSeekBackIncrementMs(15000)
            .setSeekForwardIncrementMs(15000)
            .build().also {
                // Bound to each newly built player, so after a reset the speed dialog controls the
                // current instance.
                playbackSpeedController = PlaybackSpeedController(it)
            }

        // Passing false keeps stats only for the active session; the stats of each finished
        // session go to exoListener.
        player.addAnalyticsListener(PlaybackStatsListener(false) { _, playbackStats ->
            exoListener.onPlaybackStats(playbackStats)
        })
        // Only STATE_ENDED is acted on, so the user point is added when playback reaches the end
        // and not on buffering or idle.
        player.addListener(object : Player.Listener{
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_ENDED -> {
                        exoListener.onAddUserPoint()
                    }
                }
            }
        })
        // Order matters here: the view is shown first, runPlayer attaches the player and queues
        // the item, and only then does addPlayerListener look up the play and pause buttons.
        preparePlayerView()
        getPreRollAd()
        addPlayerListener()
    }

    private fun preparePlayerView() {
        binding.cvTitle.visibility = View.GONE
        binding.cvDocPreview.visibility = View.GONE
        binding.playerView.visibility = View.VISIBLE
    }

    private fun mediaSourceFactoryType(dataSourceFactory: () -> DefaultHttpDataSource): MediaSourceFactory {
        // A non-blank local path of a completed download selects a progressive source that can read
        // local files. Otherwise every request goes through the authorised HTTP sources.
        return if(getExistsFileType() && downloadViewModel.isDownloadedFile(post)){
           ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
        }else {
            DefaultMediaSourceFactory(DataSource.Factory { dataSourceFactory() })
        }
    }

    /**
     * Recomputes the local path on every call; a null or blank path counts as no local file.
     */
    private fun getExistsFileType(): Boolean{
        fileAddress = post.filePath(context)
        return !fileAddress.isNullOrBlank()
    }

    /**
     * Uses the trimmed local path under the same two conditions that mediaSourceFactoryType
     * checks. Otherwise it uses the post's address with https prepended, passed through
     * ServerConfig.rewrite, so the kind of URI matches the media source factory that was chosen.
     */
    private fun getPreRollAd() {
        val fileType = getExistsFileType()
        if (fileType && downloadViewModel.isDownloadedFile(post)) {
            fileAddress?.let {
                runPlayer(it.trim())
            }
        }
        else runPlayer(ServerConfig.rewrite("https://" + post.fileAdd.trim()))

    }

    /**
     * Attaches the player to the view, wires the control-bar buttons and title, then queues the
     * item and starts playback.
     */
    private fun runPlayer(it: String) {
        binding.playerView.player = player

        val fullscreenButton = binding.playerView.findViewById<ImageView>(R.id.exo_fullscreen)

        val uri = MediaItem.fromUri(it)

        val btnMore = binding.playerView.findViewById<ImageView>(R.id.btn_more)

        val btnChangePlaybackSpeed= binding.playerView.findViewById<ImageView>(R.id.btnChangePlaybackSpeed)

        btnChangePlaybackSpeed.setOnClickListener {
            showIncreaseDialog()
        }

        fullscreenButton.setOnClickListener { exoListener.onFullScreen()  }
        btnMore.setOnClickListener {
            exoListener.onMoreClick()
        }
        binding.playerView.findViewById<TextView>(R.id.tv_title).text = post.postTitle


        // Audio hides the fullscreen button and video shows it; any other type leaves the button
        // as the layout set it.
        when (post.fileType) {
            "mp3" -> {
                fullscreenButton.visibility = View.GONE
            }
            "mp4" -> {
                fullscreenButton.visibility = View.VISIBLE
            }
        }

        // On a freshly built player the appended item sits at index 0. prepare starts loading, and
        // play then sets playWhenReady to true.
        player.addMediaItem(uri)
        player.playWhenReady = playWhenReady
        player.seekTo(currentWindow, 0L)
        player.prepare()
        player.play()
    }

    /**
     * Assigned in initializePlayer; the dialog buttons check isInitialized, so a tap made before
     * that does nothing.
     */
    lateinit var playbackSpeedController: PlaybackSpeedController

    /**
     * Each dialog button changes the controller's speed, then refreshes both the dialog label and
     * the label on the player view. Cancelling the dialog calls play on the player.
     */
    private fun showIncreaseDialog() {
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.playback_speed_dialog, binding.root, false)

        val playbackSpeedDialogBinding = PlaybackSpeedDialogBinding.bind(dialogView)

        val alertDialog = MaterialAlertDialogBuilder(context)
            .setView(dialogView)
            .setOnCancelListener {
                player.play()
            }
            .setBackground(ColorDrawable(android.graphics.Color.TRANSPARENT))
            .create()

        playbackSpeedDialogBinding.btnIncreaseSpeed.setOnClickListener {
            if (!::playbackSpeedController.isInitialized) return@setOnClickListener

            playbackSpeedController.increaseSpeed()
            setDialogTextViewSpeed(playbackSpeedDialogBinding)
            updateTextViewSpeed()
        }

        playbackSpeedDialogBinding.btnDecreaseSpeed.setOnClickListener {
            if (!::playbackSpeedController.isInitialized) return@setOnClickListener
            playbackSpeedController.decreaseSpeed()
            setDialogTextViewSpeed(playbackSpeedDialogBinding)
            updateTextViewSpeed()
        }

        playbackSpeedDialogBinding.btnResetSpeed.setOnClickListener {

            if (!::playbackSpeedController.isInitialized) return@setOnClickListener

            playbackSpeedController.resetSpeed()
            setDialogTextViewSpeed(playbackSpeedDialogBinding)
            updateTextViewSpeed()
        }

        alertDialog.show()
        // Runs after show so the label shows the current speed when the dialog opens.
        setDialogTextViewSpeed(playbackSpeedDialogBinding)

    }

    /**
     * Writes currentSpeed followed by " x" to the control-bar label. Its only callers are the
     * dialog handlers, which check the controller first.
     */
    private fun updateTextViewSpeed(){
        val tvPlaySpeed = binding.playerView.findViewById<TextView>(R.id.tvPlaybackSpeed)
        tvPlaySpeed.text = "${playbackSpeedController.currentSpeed} x"
    }

    private fun setDialogTextViewSpeed(playbackSpeedDialogBinding: PlaybackSpeedDialogBinding){
        playbackSpeedDialogBinding.tvPlaySpeed.text = "${playbackSpeedController.currentSpeed} x"
    }


    /**
     * The click handlers call play only when the player is not playing and pause only when it is.
     */
    private fun addPlayerListener(){
        // Set listener for play button
        val playButton = binding.playerView.findViewById<ImageView>(R.id.exo_play)
        val pauseButton = binding.playerView.findViewById<ImageView>(R.id.exo_pause)

        playButton.setOnClickListener {
            if (!player.isPlaying) {
                player.play()
            }
        }

        pauseButton.setOnClickListener {
            if (player.isPlaying) {
                player.pause()
            }
        }
        // Visibility follows isPlaying rather than the clicks, so the buttons also swap on
        // buffering, on end of media and on pauses made elsewhere.
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playButton.isVisible = !isPlaying
                pauseButton.isVisible = isPlaying
            }
        })
    }

    /**
     * PDFs never get a player here. For media, state is saved, the old player is released and a
     * new one is built, which runs the local-or-remote source choice again.
     */
    fun resetExoPlayer() {
        if (post.fileType != "pdf") {
            pausePlayer()
            releasePlayer()
            initializePlayer()
        }
    }

    /**
     * Saves position and window only while playing; a paused player keeps the values saved
     * earlier.
     */
    private fun pausePlayer() {
        if (!::player.isInitialized) return
        if (player.isPlaying) {
            try {
                playWhenReady = player.playWhenReady
                playbackPosition = player.currentPosition
                currentWindow = player.currentMediaItemIndex
                player.pause()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Saves state before release whether or not playback is active; exceptions are printed and
     * swallowed, so teardown continues.
     */
    private fun releasePlayer() {
        if (!::player.isInitialized) return
        try {
            playWhenReady = player.playWhenReady
            playbackPosition = player.currentPosition
            currentWindow = player.currentMediaItemIndex
            player.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only pauses here; the player stays allocated until onDestroy releases it.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pausePlayer()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        releasePlayer()
    }
}
