package com.renbevo.vooop.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions

import java.io.File

/**
 * Wraps Glide with shared options: RGB_565 decoding, which halves memory per pixel against
 * ARGB_8888 but drops alpha, and one resource for both placeholder and error. Remote loads also
 * send a JSON Content-Type and a User-Agent from EncAndHash.setHeader(). It holds no state, so a
 * new instance per call is fine.
 */
class ImageManager {

    /**
     * Load a remote image over https.
     * @param context: android context
     * @param imageId: image address without the scheme
     * @param placeholderId: the place holder id
     * @param imageView: android image view
     */
    fun loadApiImage(
        context: Context?,
        imageId: String?,
        placeholderId: Int,
        imageView: ImageView
    ) {
        // A null context skips the load, leaving the view as it is. Inside this block context is
        // non-null, so the !! below cannot throw.
        context?.let {
            try {
                // A null or blank id still issues a request, using the fixed string in place of an
                // https address, with the same placeholder and error resource.
                if (imageId == null || imageId.isBlank()) {
                    Glide.with(context!!)
                        .load(
                            GlideUrl(
                                "Some Dummy URL",
                                LazyHeaders.Builder()
                                    .addHeader("Content-Type", "application/json")

                                    .addHeader("User-Agent", EncAndHash.setHeader())

                                    .build()
                            )
                        )
                        .format(DecodeFormat.PREFER_RGB_565)
                        .apply(
                            RequestOptions()
                                .timeout(25000)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(placeholderId)
                                .error(placeholderId)
                        )
                        .into(imageView)
                } else {
                    Glide.with(context!!)
                        .load(
                            GlideUrl(
                                ServerConfig.rewrite("https://$imageId"),
                                LazyHeaders.Builder()
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("User-Agent", EncAndHash.setHeader())
                                    .build()
                            )
                        )
                        .format(DecodeFormat.PREFER_RGB_565)
                        .apply(
                            RequestOptions()
                                .timeout(25000)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(placeholderId)
                                .error(placeholderId)
                        )
                        .into(imageView)
                }
            } catch (e: Exception) {
                // Exceptions thrown while building the request are printed and swallowed, so
                // callers get no signal.
                e.printStackTrace()
            }
        }
    }

    /**
     * Load a remote image over https.
     * @param context: android context
     * @param imageId: image address without the scheme
     * @param placeholderId: the place holder id
     * @param imageView: android image view
     * @param listener: the callback for when the image load is finished
     */
    fun loadApiImage(
        context: Context?,
        imageId: String?,
        placeholderId: Int,
        imageView: ImageView,
        listener: GlideCallback
    ) {
        context?.let {
            try {
                // The listener is attached in both branches, so it is called for a null or blank
                // id as well.
                if (imageId == null || imageId.isBlank()) {
                    Glide.with(context!!)
                        .load(
                            GlideUrl(
                                "Some Dummy URL",
                                LazyHeaders.Builder()
                                    .addHeader("Content-Type", "application/json")

                                    .addHeader("User-Agent", EncAndHash.setHeader())

                                    .build()
                            )
                        )
                        .format(DecodeFormat.PREFER_RGB_565)
                        .apply(
                            RequestOptions()
                                .timeout(25000)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(placeholderId)
                                .error(placeholderId)
                        )
                        .listener(GlideRequestListener(listener))
                        .into(imageView)
                } else {
                    // Same request as the overload without a listener, plus GlideRequestListener
                    // wrapping the callback.
                    Glide.with(context!!)
                        .load(
                            GlideUrl(
                                ServerConfig.rewrite("https://$imageId"),
                                LazyHeaders.Builder()
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("User-Agent", EncAndHash.setHeader())
                                    .build()
                            )
                        )
                        .format(DecodeFormat.PREFER_RGB_565)
                        .apply(
                            RequestOptions()
                                .timeout(25000)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(placeholderId)
                                .error(placeholderId)
                        )
                        .listener(GlideRequestListener(listener))
                        .into(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Load a local image from the given uri.
     * @param context: android context
     * @param imageUri: local image uri
     * @param placeholderId: the place holder id
     * @param imageView: android image view
     */
    fun loadUriImage(
        context: Context?,
        imageUri: Uri,
        placeholderId: Int,
        imageView: ImageView
    ) {
        context?.let {
            try {

                // Same timeout and cache options as remote loads, but no headers are sent.
                Glide.with(context!!)
                    .load(imageUri)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(
                        RequestOptions()
                            .timeout(25000)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(placeholderId)
                            .error(placeholderId)
                    )
                    .into(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Load a local file img from given file object.
     * @param context: android context
     * @param imageFile: the file object.
     * @param placeholderId: the place holder id
     * @param imageView: android image view
     */
    fun loadFileImage(
        context: Context?,
        imageFile: File,
        placeholderId: Int,
        imageView: ImageView
    ) {
        context?.let {
            try {

                Glide.with(context!!)
                    .load(Uri.fromFile(imageFile))
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(
                        RequestOptions()
                            .timeout(25000)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(placeholderId)
                            .error(placeholderId)
                    )
                    .into(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Load an image via the given url.
     * @param context: android context
     * @param url: the image url
     * @param placeholderId: the place holder id
     * @param imageView: android image view
     * @param doCircle: whether to crop the image to a circle
     */
    fun streamImage(
        context: Context?,
        url: String,
        placeholderId: Int,
        imageView: ImageView,
        doCircle: Boolean
    ) {
        context?.let {
            try {

                // circleCrop shapes only the loaded image, so the placeholder is rounded
                // separately to match while loading and on error.
                if (doCircle) {

                    // Resources that are not bitmaps, such as vector drawables, are drawn into a
                    // bitmap first.
                    val placeholderBitmap: Bitmap =
                        decodePlaceholder(context!!, placeholderId)

                    val roundedPlaceholder = RoundedBitmapDrawableFactory.create(
                        context!!.resources, placeholderBitmap
                    )
                    roundedPlaceholder.isCircular = true

                    // url is used as given, with no scheme added. NONE writes nothing to disk, and
                    // no timeout is set, so Glide's default applies.
                    Glide.with(context!!)
                        .load(
                            GlideUrl(
                                url,
                                LazyHeaders.Builder()
                                    .addHeader("Content-Type", "application/json")

                                    .addHeader("User-Agent", EncAndHash.setHeader())

                                    .build()
                            )
                        )
                        .format(DecodeFormat.PREFER_RGB_565)
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .circleCrop()
                                .placeholder(roundedPlaceholder)
                                .error(roundedPlaceholder)
                        )
                        .into(imageView)
                } else {
                    Glide.with(context!!)
                        .load(
                            GlideUrl(
                                url,
                                LazyHeaders.Builder()
                                    .addHeader("Content-Type", "application/json")

                                    .addHeader("User-Agent", EncAndHash.setHeader())

                                    .build()
                            )
                        )
                        .format(DecodeFormat.PREFER_RGB_565)
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(placeholderId)
                                .error(placeholderId)
                        )
                        .into(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Make a bitmap thumbnail.
     * @param path: the file path.
     * @param videoOrImage: whether the file is "video" or "image"
     * @return A bitmap object
     */
    fun makeThumbnail(path: String, videoOrImage: String): Bitmap {
        // videoOrImage must be exactly "video" or "image". Any other value, or a file that gives no
        // thumbnail, yields a blank 200x200 ARGB_4444 bitmap.
        return if (videoOrImage == "video") {
            // createVideoThumbnail returns null when no frame can be read.
            ThumbnailUtils.createVideoThumbnail(
                path,
                MediaStore.Images.Thumbnails.MINI_KIND
            ) ?: Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_4444)
        } else if (videoOrImage == "image") {
            // The full image is decoded before being center-cropped to 200x200. If decodeFile
            // returns null, extractThumbnail returns null too.
            ThumbnailUtils.extractThumbnail(
                BitmapFactory.decodeFile(path),
                200,
                200
            ) ?: Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_4444)
        } else {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_4444)
        }
    }

    private fun decodePlaceholder(context: Context, resId: Int): Bitmap {
        BitmapFactory.decodeResource(context.resources, resId)?.let { return it }
        val drawable = ContextCompat.getDrawable(context, resId)!!
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
