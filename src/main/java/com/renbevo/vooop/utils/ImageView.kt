package com.renbevo.vooop.utils

import android.widget.ImageView

import androidx.annotation.DrawableRes

import java.io.File

/**
 * Load image without callback
 * @param imageId: image address without the scheme
 * @param placeHolder: the place holder id for the image when loading(or error)
 */
fun ImageView.loadImage(imageId: String?, @DrawableRes placeHolder: Int) =
    ImageManager().loadApiImage(
        context = context,
        imageId = imageId,
        placeholderId = placeHolder,
        imageView = this
    )

/**
 * Load image into the imgView with callback
 * @param imageId: image address without the scheme
 * @param placeHolder: the place holder id for the image when loading(or error)
 * @param listener: the callback for when the image loading is done.
 */
fun ImageView.loadImage(
    imageId: String?, @DrawableRes placeHolder: Int,
    listener: GlideCallback
) =
    ImageManager().loadApiImage(
        context = context,
        imageId = imageId,
        placeholderId = placeHolder,
        imageView = this,
        listener = listener
    )

/**
 * Load image from local files.
 * @param path: file path
 * @param placeHolder: the place holder id for the image when loading(or error)
 */
fun ImageView.loadFileImage(path: String, @DrawableRes placeHolder: Int) =
    ImageManager().loadFileImage(
        context = context,
        imageFile = File(path),
        placeholderId = placeHolder,
        imageView = this
    )
