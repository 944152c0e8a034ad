/*
 * Holds one post row's views, found once when the row is created: title and provider text, the
 * book thumbnail and its frame, the small type icon and its frame, the share button, and the like
 * and view count text views.
 */
package com.renbevo.vooop.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R

class PostListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.tv_title)
    val providerName: TextView = view.findViewById(R.id.tv_provider_name2)
    val bookThumbnail: ImageView = view.findViewById(R.id.iv_book_thumbnail)
    val bookIconContainer: FrameLayout = view.findViewById(R.id.book_thumbnail_container)
    val icon: ImageView = view.findViewById(R.id.iv_icon)
    val iconContainer: FrameLayout = view.findViewById(R.id.thumbnail_container)
    val shareBtn: ImageView = view.findViewById(R.id.iv_share_post)
    /**
     * The like and view counts are held here, and the adapter shown does not set them.
     */
    val likeCount : TextView= view.findViewById(R.id.tv_like_count)
    val viewCount : TextView = view.findViewById(R.id.tv_view_count)
}
