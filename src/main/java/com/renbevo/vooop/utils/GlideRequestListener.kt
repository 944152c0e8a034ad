/*
 * Adapts a GlideCallback to Glide's drawable request listener. The callback fires once a load
 * ends, whether it succeeds or fails.
 */
package com.renbevo.vooop.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideRequestListener(private val listener: GlideCallback) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {

        listener.onCompletion()

        // Returning false leaves the failure unhandled, so Glide still applies its own error
        // handling to the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {

        listener.onCompletion()

        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false
    }
}
