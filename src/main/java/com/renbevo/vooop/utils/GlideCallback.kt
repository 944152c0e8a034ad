/*
 * Single-method callback, usable as a lambda, signalled when an image load ends.
 */
package com.renbevo.vooop.utils

fun interface GlideCallback {
    fun onCompletion()
}
