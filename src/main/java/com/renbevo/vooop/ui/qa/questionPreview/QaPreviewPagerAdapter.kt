/*
 * Pages through a list of image ids for the preview dialog, inflating one view per page and
 * loading its image over a transparent placeholder. Every finished load notifies the optional
 * IqaPreviewImageLoadListener, which the dialog uses to hide its spinner.
 */
package com.renbevo.vooop.ui.qa.questionPreview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.QaPreviewItemBinding
import com.renbevo.vooop.utils.loadImage

class QaPreviewPagerAdapter(
    private val context: Context,
    private val imageIdsList: List<String>,
    private val imageLoadListener: IqaPreviewImageLoadListener? = null,
) : PagerAdapter() {

    override fun getCount(): Int = imageIdsList.size

    /**
     * The page root view itself serves as the key object that instantiateItem returns.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = QaPreviewItemBinding.inflate(inflater, container, false)
        val imageId = imageIdsList[position]

        binding.ivImage.loadImage(imageId, R.color.transparent) {
            imageLoadListener?.onImageHasLoaded()
        }

        // The adapter must add each page to the container itself and return it; destroyItem
        // removes that same view later.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
