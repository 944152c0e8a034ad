/*
 * Wraps a Media3 ExoPlayer for a screen's lifecycle: it registers itself as a lifecycle observer
 * on construction, pauses the player on ON_PAUSE and releases it on ON_DESTROY. Callers must call
 * initPlayer before runPlayer or playerObject, because the player is lateinit and is only built
 * there, with an authorized HTTP data source, custom buffering and 15-second seek steps. runPlayer
 * forces the URL to https, rewrites it through ServerConfig and starts playback. Playback
 * statistics and the end-of-playback event go out through ExoPlayerCustomCallback.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.PlaybackStatsListener
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import com.renbevo.vooop.prefs
import com.renbevo.vooop.utils.ServerConfig

class ExoPlayerCustom(
    lifecycle: Lifecycle,
    private val context: Context,
    private val exoListener:ExoPlayerCustomCallback
) : DefaultLifecycleObserver {

    /**
     * Snapshot of player state taken by pausePlayer and releasePlayer; runPlayer applies
     * playWhenReady and currentWindow when it starts an item.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition = 0L
    private lateinit var player: ExoPlayer

    init {
        lifecycle.addObserver(this)
    }

    fun initPlayer() {

        val factory = DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(false)

        // Builds a fresh data source on each call and reads prefs.token at that moment, so each
        // source sends the token that is current when it is created, as a Bearer Authorization
        // header.
        val dataSourceFactory:() -> DefaultHttpDataSource = {
            val fac = factory.createDataSource()
            fac.setRequestProperty("Authorization", "Bearer ${prefs.token}")
            fac
        }

        val bmeter = DefaultBandwidthMeter.Builder(context).build()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackselector = DefaultTrackSelector(context, trackSelectionFactory)
        // The allocator trims its memory on reset and hands out segments of 65536 bytes (64 KiB).
        val allocator =  DefaultAllocator(true, 65536)
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(allocator)
            .setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES)
            .setBufferDurationsMs(10000, 60000, 1000, 1000)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
        val renderers = DefaultRenderersFactory(context)
            .forceEnableMediaCodecAsynchronousQueueing()
        val builder = ExoPlayer.Builder(context, renderers)
            .setMediaSourceFactory(mediaSourceFactoryType(dataSourceFactory))
            .setTrackSelector(trackselector)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bmeter)
            .setHandleAudioBecomingNoisy(true)
            .setSeekParameters(SeekParameters.CLOSEST_SYNC)
            .setSeekBackIncrementMs(15000L)
            .setSeekForwardIncrementMs(15000L)
            .build()

       player = builder
        // With history disabled, the listener hands the stats of each finished session to the
        // callback.
        player.addAnalyticsListener(PlaybackStatsListener(false) { _, playbackStats ->
            exoListener.onPlaybackStats(playbackStats)
        })

        player.addListener(object : Player.Listener {
          override fun onPlaybackStateChanged(playbackState: Int) {
              super.onPlaybackStateChanged(playbackState)
              when (playbackState) {
                  Player.STATE_ENDED -> {

                      // Fires each time the player enters STATE_ENDED; every other state is
                      // ignored.
                      exoListener.onAddUserPoint()
                  }
              }
          }
      })
    }

    fun runPlayer(url : String) {
        val mediaItem = MediaItem.fromUri(ServerConfig.rewrite(httpsUrl(url)))
        // addMediaItem appends to the playlist rather than replacing it, so repeated calls grow
        // the queue; seekTo then moves to the saved index currentWindow at position 0.
        player.addMediaItem(mediaItem)
        player.playWhenReady = playWhenReady
        player.seekTo(currentWindow, 0L)
        player.prepare()
        player.play()
    }

    private fun pausePlayer() {

        // Guards against ON_PAUSE arriving before initPlayer has run; state is saved only while
        // the player is playing, so an already paused player keeps its earlier snapshot.
        if(::player.isInitialized) {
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
    }

    private fun releasePlayer() {
       // ON_DESTROY can arrive without initPlayer ever having run, and touching the lateinit
       // player then would throw.
       if(!::player.isInitialized)
           return

        try {
            playWhenReady = player.playWhenReady
            playbackPosition = player.currentPosition
            currentWindow = player.currentMediaItemIndex
            player.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun httpsUrl(url: String) =
        if (!url.startsWith("https://")) {
            "https://" + url.trim().removePrefix("http://")
        } else {
            url
        }

    /**
     * Throws UninitializedPropertyAccessException if called before initPlayer.
     */
    fun playerObject(): ExoPlayer  = player

    private fun mediaSourceFactoryType(dataSourceFactory:() -> DefaultHttpDataSource) : MediaSource.Factory {
           // The lambda serves as the DataSource.Factory, so every source this factory creates
           // loads through a newly built authorized data source.
           return DefaultMediaSourceFactory { dataSourceFactory.invoke()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pausePlayer()
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        releasePlayer()
    }
}
