/*
 * Callbacks a player UI raises for more, full-screen, user points and Media3 playback stats.
 */
package com.renbevo.vooop.ui.contentDetail

import androidx.media3.exoplayer.analytics.PlaybackStats

interface ContentExoCallback {
    fun onMoreClick()
    fun onAddUserPoint()
    fun onFullScreen()
    fun onPlaybackStats(playbackStats: PlaybackStats)
}
