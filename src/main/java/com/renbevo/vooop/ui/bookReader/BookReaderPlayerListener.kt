/*
 * Keeps the play and pause buttons in step with a Media3 player, so exactly one is visible at a
 * time, and has the fragment release its player when playback ends.
 */
package com.renbevo.vooop.ui.bookReader

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.media3.common.Player

class BookReaderPlayerListener(
    private val playButton: ImageView,
    private val pauseButton: ImageView,
    private val fragment: BookReaderFragment
) : Player.Listener{
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        playButton.isVisible = !isPlaying
        pauseButton.isVisible = isPlaying
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Other states, such as buffering or ready, leave the player untouched.
        if(playbackState == Player.STATE_ENDED){
            fragment.releasePlayer()
        }
    }
}
