/*
 * Fills one content list row from a video post. bind passes its binding, post and listener to
 * bindContentItem, which sets text, images and the click handler, and then attaches an entry
 * animation. The context and listener come with each bind call and are not stored, so the holder
 * keeps only its binding.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo

import android.content.Context
import android.view.animation.AnimationUtils

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ContentListItemBinding
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.loadImage

class ExclusiveVideoViewHolder(private val binding: ContentListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    private fun bindContentItem(
        binding: ContentListItemBinding,
        video: ExclusiveVideoResponse.Result,
        listener: ExclusiveVideoRecyclerViewAdapter.ExclusiveRecyclerViewListener,
    ) {
        binding.apply {
            tvTitle.text = video.postTitle
            ivPublisherThumbnail.loadImage(video.publisherThumbnailAdd, R.drawable.profile_placeholder2)
            tvPublisherName.text = video.publisherName
            // The icon is fixed to the play arrow and the badge hidden for every item, whatever
            // its fileType.
            ivMediaType.drawableRes(R.drawable.ic_play_arrow_black)
            ivBadge.isVisible = false
            // Counts are shown as plain integers, so 1500 displays as "1500".
            tvViewCount.text = video.viewCount.toString()
            tvLikeCount.text = video.likeCount.toString()
            ivThumbnail.loadImage(video.thumbnailAdd, R.drawable.placeholder2)

            // Set again on each bind, replacing a recycled row's old handler so a click reports
            // the current post.
            root.setOnClickListener {
                listener.onVideoClick(video)
            }
        }
    }

    fun bind(
        video: ExclusiveVideoResponse.Result,
        ctx: Context,
        listener: ExclusiveVideoRecyclerViewAdapter.ExclusiveRecyclerViewListener,
    ) {
        bindContentItem(binding, video, listener)
        // Loaded fresh on each bind, so a recycled row is given the animation again when it is
        // rebound.
        binding.root.animation =
            AnimationUtils.loadAnimation(ctx, R.anim.item_animation_top_to_bottom)
    }
}
