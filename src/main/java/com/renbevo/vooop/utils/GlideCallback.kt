package com.renbevo.vooop.utils

/**
 * Called once per load, for both failure and success.
 */
interface GlideCallback {
    fun onCompletion()
}
