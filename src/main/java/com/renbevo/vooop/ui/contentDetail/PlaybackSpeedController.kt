/*
 * Steps an ExoPlayer's playback speed up or down a fixed ladder of nine rates, from 0.5x to 2.5x
 * in 0.25 steps, by moving an index into the list. Each change copies the player's current
 * playback parameters with only the speed replaced.
 */
package com.renbevo.vooop.ui.contentDetail

import androidx.media3.exoplayer.ExoPlayer
import com.renbevo.vooop.utils.printD

class PlaybackSpeedController(private val exoPlayer: ExoPlayer) {
    private val speeds = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f, 2.25f, 2.5f)
    /**
     * Index 2 is 1.0f; the player is not touched until a method runs.
     */
    private var currentSpeedIndex = 2

    fun increaseSpeed() {
        // At index 8 (2.5x) the call does nothing, as does decreaseSpeed at index 0.
        if (currentSpeedIndex < speeds.lastIndex) {
            currentSpeedIndex++
            val newSpeed = speeds[currentSpeedIndex]
            printD("current playback speed is: $newSpeed")
            exoPlayer.playbackParameters = exoPlayer.playbackParameters.withSpeed(newSpeed)
        }
    }

    fun decreaseSpeed() {
        if (currentSpeedIndex > 0) {
            currentSpeedIndex--
            val newSpeed = speeds[currentSpeedIndex]
            printD("current playback speed is: $newSpeed")
            exoPlayer.playbackParameters = exoPlayer.playbackParameters.withSpeed(newSpeed)
        }
    }

    fun resetSpeed() {
        currentSpeedIndex = 2
        val newSpeed = speeds[currentSpeedIndex]
        printD("current playback speed is: $newSpeed")
        exoPlayer.playbackParameters = exoPlayer.playbackParameters.withSpeed(newSpeed)
    }

    /**
     * Read from the index, not from the player.
     */
    val currentSpeed: Float get() = speeds[currentSpeedIndex]
}
