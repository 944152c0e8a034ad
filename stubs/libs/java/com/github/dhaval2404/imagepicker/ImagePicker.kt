// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker), which is not served here.
// The builder collects the options and start() launches ImagePickerActivity for a result on the
// fragment; the result Intent's data is a file:// Uri of the picked (cropped, compressed) image.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment
import com.github.dhaval2404.imagepicker.constant.ImageProvider

class ImagePicker private constructor() {

    companion object {
        @JvmStatic
        fun with(fragment: Fragment): Builder = Builder(fragment)
    }

    class Builder(private val fragment: Fragment) {
        private var provider = ImageProvider.GALLERY
        private var crop = false
        private var maxSizeKb = 0
        private var mimeTypes = emptyArray<String>()

        fun provider(provider: ImageProvider): Builder = apply { this.provider = provider }

        /** Crops the picture to a centred square (there is no crop screen here). */
        fun crop(): Builder = apply { crop = true }

        /** Keeps the written JPEG at or under this many KB where quality allows. */
        fun compress(maxSize: Int): Builder = apply { maxSizeKb = maxSize }

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder = apply { this.mimeTypes = mimeTypes }

        @Suppress("DEPRECATION")
        fun start(reqCode: Int) {
            val intent = Intent(fragment.requireContext(), ImagePickerActivity::class.java)
                .putExtra(ImagePickerActivity.EXTRA_PROVIDER, provider.name)
                .putExtra(ImagePickerActivity.EXTRA_CROP, crop)
                .putExtra(ImagePickerActivity.EXTRA_MAX_SIZE_KB, maxSizeKb)
                .putExtra(ImagePickerActivity.EXTRA_MIME_TYPES, mimeTypes)
            fragment.startActivityForResult(intent, reqCode)
        }
    }
}
