/*
 * Lists PagePostDetail posts, each row showing a title, a publisher name and either a type icon or
 * a video thumbnail chosen by the post's fileType. Every bind fades the row in over 400 ms and
 * sets up two callbacks. A tap on the row goes to onPlayButtonClick. A tap on the share icon goes
 * to onShareButtonClick, but only when the allowSharing flag passed to the constructor is true.
 * Video thumbnails load through Glide when fromOutside is set and through ImageManager otherwise.
 */
package com.renbevo.vooop.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.renbevo.vooop.R
import com.renbevo.vooop.models.PagePostDetail
import com.renbevo.vooop.utils.ImageManager

class PostListRecyclerViewAdapter(
    private val context: Context,
    private val postList: List<PagePostDetail>,
    private val listener: OnRecyclerListener,
    private var allowSharing :Boolean=false
) : RecyclerView.Adapter<PostListViewHolder>() {

    private val imageManager = ImageManager()

    override fun getItemCount(): Int = postList.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostListViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.post_list_item, parent, false)
        return PostListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PostListViewHolder, position: Int) {
        holder.title.text=postList[position].name
        holder.providerName.text=postList[position].publisherName

        // Matching is exact and case-sensitive. A fileType outside these six cases leaves the
        // recycled holder's icon and visibility as they were.
        when (postList[position].fileType) {
            "audio" -> {
                holder.iconContainer.visibility = View.VISIBLE
                holder.iconContainer.setBackgroundResource(R.color.transparent)
                holder.icon.setImageResource(R.drawable.audio2)
            }
            "video" -> {

                // Video rows hide the small icon overlay and draw into bookThumbnail instead.
                holder.iconContainer.visibility = View.GONE
                // Posts from outside keep a full image URL in thumbnailId, so Glide loads it
                // directly. Other posts pass an id to ImageManager.
                if (postList[position].fromOutside){
                    try {
                        val thumbnailId: String = postList[position].thumbnailId
                        // Options: a 10000 ms timeout, RGB_565 decoding at 2 bytes per pixel
                        // instead of 4, a disk cache of the decoded image, and ic_video4 both
                        // while loading and on failure.
                        Glide.with(context)
                            .load(
                                GlideUrl(
                                    thumbnailId, LazyHeaders.Builder()
                                        .addHeader("Content-Type", "image/jpeg")
                                        .build()
                                )
                            )
                            .format(DecodeFormat.PREFER_RGB_565)
                            .apply(
                                RequestOptions()
                                    .timeout(10000)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(R.drawable.ic_video4)
                                    .error(R.drawable.ic_video4)
                            )
                            .into(holder.bookThumbnail);
                    } catch (e: Exception) {
                       // An exception thrown while building the request is only logged, and the
                       // row stays without a thumbnail.
                       e.printStackTrace()
                    }
                }else{
                    imageManager.newStreamImage(
                        context,
                        postList[position].thumbnailId,
                        R.drawable.ic_video4,
                        holder.bookThumbnail
                    )
                }

            }
            "image" -> {
                holder.iconContainer.visibility = View.VISIBLE
                holder.iconContainer.setBackgroundResource(R.color.transparent)
                holder.icon.setImageResource(R.drawable.ic_photo2)
            }
            "pdf" -> {
                holder.iconContainer.visibility = View.VISIBLE
                holder.iconContainer.setBackgroundResource(R.color.transparent)
                holder.icon.setImageResource(R.drawable.pdf)
            }
            "doc" -> {
                // Doc files reuse the pdf icon.
                holder.iconContainer.visibility = View.VISIBLE
                holder.iconContainer.setBackgroundResource(R.color.transparent)
                holder.icon.setImageResource(R.drawable.pdf)
            }
            "zip" -> {
                holder.iconContainer.visibility = View.VISIBLE
                // Zip posts alone get a coloured background behind their icon.
                holder.iconContainer.setBackgroundResource(R.color.md_purple_400)
                holder.icon.setImageResource(R.drawable.ic_3d_big)
            }

        }

        val anim = holder.itemView
        setFadeAnimation(anim)
        holder.shareBtn.setOnClickListener {
            // The listener is set on every bind, but taps do nothing while allowSharing is false.
            if (allowSharing) {
                listener.onShareButtonClick(postList[position])
            }
        }

        holder.itemView.setOnClickListener {
            listener.onPlayButtonClick(postList[position])
        }
    }

    private fun setFadeAnimation(view: View) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 400
        view.startAnimation(anim)
    }

    interface OnRecyclerListener {
        fun onPlayButtonClick(postList: PagePostDetail)
        fun onShareButtonClick(postList: PagePostDetail)
    }

    /**
     * The id is the position, so it describes a slot rather than a particular post.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so holders are reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
