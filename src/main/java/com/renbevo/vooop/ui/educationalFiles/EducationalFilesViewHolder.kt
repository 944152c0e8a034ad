/*
 * Fills one content row from a Post for either the vertical or the horizontal item layout, and
 * routes its clicks to the adapter's OnRecyclerListener. bind picks the filler by the binding
 * class the holder was built with. Both fillers set title, publisher and a thumbnail chosen by
 * fileType, and replace the row click listener with one that captures the current post. Holders
 * are recycled, so visibility, scale type and listeners are reassigned on every bind.
 */
package com.renbevo.vooop.ui.educationalFiles

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView.ScaleType
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ContentListHItemBinding
import com.renbevo.vooop.databinding.ContentListItemBinding
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.loadImage

class EducationalFilesViewHolder(private val viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(
        viewBinding.root
    ) {

    /**
     * Fills the vertical layout, which also shows like and view counts and the UGC badge.
     */
    private fun bindContentItem(
        binding: ContentListItemBinding,
        post: Post,
        listener: EducationalFilesRecyclerViewAdapter.OnRecyclerListener
    ) {
        binding.tvPublisherName.isSelected = true
        binding.tvTitle.text = post.postTitle
        binding.tvPublisherName.text = post.publisherName
        binding.tvLikeCount.text = post.likeCount.toString()
        binding.tvViewCount.text = post.viewCount.toString()
        binding.ivPublisherThumbnail.loadImage(post.publisherThumbnailAdd, R.drawable.ic_profile_placeholder)
        // File types not listed here are shown like images, so a recycled holder does not keep
        // what it showed before.
        when (post.fileType) {
            "pdf" -> {
                // Duration text is set only for these three types; the else branch hides the
                // container instead of clearing it.
                binding.tvDuration.text = post.duration
                binding.llMediaInfoContainer.visibility = View.VISIBLE
                binding.ivMediaType.drawableRes(R.drawable.ic_documents_file_pdf)
                binding.ivThumbnail.scaleType = ScaleType.FIT_CENTER
                binding.ivThumbnail.loadImage(post.thumbnailAdd, R.drawable.ic_pdf_placeholder)
            }

            "mp3" -> {
                binding.tvDuration.text = post.duration
                binding.llMediaInfoContainer.visibility = View.VISIBLE
                binding.ivMediaType.drawableRes(R.drawable.ic_headphones)
                binding.ivThumbnail.scaleType = ScaleType.FIT_CENTER
                binding.ivThumbnail.loadImage(post.thumbnailAdd, R.drawable.ic_audio_placeholder)
            }

            "mp4" -> {
                binding.tvDuration.text = post.duration
                binding.llMediaInfoContainer.visibility = View.VISIBLE
                binding.ivMediaType.drawableRes(R.drawable.ic_play_arrow_black)
                // Video thumbnails are stretched to fill both axes with FIT_XY, while pdf and mp3
                // keep their aspect ratio with FIT_CENTER.
                binding.ivThumbnail.scaleType = ScaleType.FIT_XY
                binding.ivThumbnail.loadImage(post.thumbnailAdd, R.drawable.placeholder2)
            }

            else -> {
                binding.llMediaInfoContainer.visibility = View.GONE
                binding.ivThumbnail.scaleType = ScaleType.CENTER
                // No address is passed, so the post's thumbnailAdd is not used for other types;
                // only the image placeholder resource is given.
                binding.ivThumbnail.loadImage(null, R.drawable.ic_image_placeholder)
            }
        }
        // Both outcomes are assigned so a recycled row never keeps a previous post's badge.
        binding.ivBadge.visibility = if (post.isUGC) View.VISIBLE else View.GONE
        // The lambda captures this post, so the listener is replaced on each bind to report the
        // post now shown.
        itemView.setOnClickListener { listener.onRecyclerContentClick(post) }
        binding.ivBadge.setOnClickListener {
            // onUgcBadge has an empty default body in OnRecyclerListener, so a badge tap does
            // nothing unless the listener overrides it.
            listener.onUgcBadge()
        }
    }

    /**
     * Fills the horizontal layout with the same fileType branches but sets no counts, badge or
     * badge listener.
     */
    private fun bindContentHItem(
        binding: ContentListHItemBinding,
        post: Post,
        listener: EducationalFilesRecyclerViewAdapter.OnRecyclerListener
    ) {
        binding.tvTitle.text = post.postTitle
        binding.tvPublisherName.text = post.publisherName
        binding.ivPublisherThumbnail.loadImage(post.publisherThumbnailAdd, R.drawable.ic_profile_placeholder)
        when (post.fileType) {
            "pdf" -> {
                binding.tvDuration.text = post.duration
                binding.llMediaInfoContainer.visibility = View.VISIBLE
                binding.ivMediaType.drawableRes(R.drawable.ic_documents_file_pdf)
                binding.ivThumbnail.scaleType = ScaleType.FIT_CENTER
                binding.ivThumbnail.loadImage(post.thumbnailAdd, R.drawable.ic_pdf_placeholder)
            }

            "mp3" -> {
                binding.tvDuration.text = post.duration
                binding.llMediaInfoContainer.visibility = View.VISIBLE
                binding.ivMediaType.drawableRes(R.drawable.ic_headphones)
                binding.ivThumbnail.scaleType = ScaleType.FIT_CENTER
                binding.ivThumbnail.loadImage(post.thumbnailAdd, R.drawable.ic_audio_placeholder)
            }

            "mp4" -> {
                binding.tvDuration.text = post.duration
                binding.llMediaInfoContainer.visibility = View.VISIBLE
                binding.ivMediaType.drawableRes(R.drawable.ic_play_arrow_black)
                binding.ivThumbnail.scaleType = ScaleType.FIT_XY
                binding.ivThumbnail.loadImage(post.thumbnailAdd, R.drawable.placeholder2)
            }

            else -> {
                binding.llMediaInfoContainer.visibility = View.GONE
                binding.ivThumbnail.scaleType = ScaleType.CENTER
                binding.ivThumbnail.loadImage(null, R.drawable.ic_image_placeholder)
            }
        }
        itemView.setOnClickListener { listener.onRecyclerContentClick(post) }
    }

    fun bind(
        post: Post,
        ctx: Context,
        listener: EducationalFilesRecyclerViewAdapter.OnRecyclerListener
    ) {
        // Any other binding class falls through without filling the row.
        when (viewBinding) {
            is ContentListItemBinding -> {
                bindContentItem(viewBinding, post, listener)
                // The vertical row gets a fresh top-to-bottom animation loaded from ctx on each
                // bind. Horizontal rows are not animated, and ctx is used for nothing else.
                viewBinding.clContentList.animation =
                    AnimationUtils.loadAnimation(ctx, R.anim.item_animation_top_to_bottom)
            }

            is ContentListHItemBinding -> {
                bindContentHItem(viewBinding, post, listener)
            }
        }
    }
}
