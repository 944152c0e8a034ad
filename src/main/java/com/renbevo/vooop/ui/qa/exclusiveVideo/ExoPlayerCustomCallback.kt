/*
 * Callbacks ExoPlayerCustom uses for playback stats and end-of-playback events.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo

import androidx.media3.exoplayer.analytics.PlaybackStats

interface ExoPlayerCustomCallback {

    fun onPlaybackStats(playbackStats: PlaybackStats)
    fun onAddUserPoint()
}
