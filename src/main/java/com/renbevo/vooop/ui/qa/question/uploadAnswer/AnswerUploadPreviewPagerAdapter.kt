/*
 * Shows the locally picked answer images in a ViewPager, one page per path in imagePaths. Each
 * page inflates a view, hands the image file to Glide for loading and attaches the view, which
 * also serves as the page key for isViewFromObject and destroyItem.
 */
package com.renbevo.vooop.ui.qa.question.uploadAnswer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.renbevo.vooop.databinding.QaPreviewItemBinding
import java.io.File

/**
 * Preview of the pictures picked for an answer, one page per local file path, before they are
 * uploaded.
 */
class AnswerUploadPreviewPagerAdapter(
    private val context: Context,
    private val imagePaths: List<String>
) : PagerAdapter() {

    override fun getCount(): Int = imagePaths.size

    /**
     * The page key is the view itself, so equality identifies the page.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = QaPreviewItemBinding.inflate(LayoutInflater.from(context), container, false)
        // Glide loads and decodes the file asynchronously and sets the image into the page's
        // ImageView once it is ready, so inflating the page does not wait for decoding.
        Glide.with(context).load(File(imagePaths[position])).into(binding.ivImage)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the view that instantiateItem added for this position.
        container.removeView(`object` as View)
    }
}
