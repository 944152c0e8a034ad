/*
 * Binds a bookmarked post row with its title, publisher name and publisher avatar. It then shows a
 * thumbnail whose scale type and placeholder depend on the item's file type. A tap anywhere on the
 * row sends the item to one callback, and the dots icon sends it to another.
 */
package com.renbevo.vooop.ui.bookmark.all.epoxy.model

import android.widget.ImageView
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.FolderPostsItemBinding
import com.renbevo.vooop.epxoybinding.ViewBindingKotlinModel
import com.renbevo.vooop.models.BookmarkedContentsDto
import com.renbevo.vooop.utils.loadImage

class BookmarkPostEpoxyModel(
    val item: BookmarkedContentsDto.Result.Item,
    val onItemClick:(BookmarkedContentsDto.Result.Item) -> Unit,
    val onPostMoreMenuClick:(BookmarkedContentsDto.Result.Item) -> Unit
) : ViewBindingKotlinModel<FolderPostsItemBinding>(R.layout.folder_posts_item)
{

    override fun FolderPostsItemBinding.bind() {
        tvPostTitle.text = item.content.postTitle
        tvPublisherName.text = item.content.publisherName
        ivPublisherThumbnail.loadImage(item.content.publisherThumbnailAdd, placeHolder = R.drawable.ic_profile_placeholder)

        // Matching is exact and case-sensitive. A null fileType, "JPG" or any unlisted type falls
        // back to a fitted thumbnail with the generic placeholder.
        item.content.fileType.let { fileType ->
            when (fileType) {
                "mp3" -> {
                    // Every branch sets the scale type before loading, so a reused view never
                    // keeps the previous item's scaling.
                    ivThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                    ivThumbnail.loadImage(item.content.thumbnailAdd, placeHolder = R.drawable.ic_audio_placeholder)
                }
                "jpg", "png", "jpeg" -> {
                    // Images are centred without scaling (CENTER), unlike the fitted or stretched
                    // scaling used for the other types.
                    ivThumbnail.scaleType = ImageView.ScaleType.CENTER
                    ivThumbnail.loadImage(item.content.thumbnailAdd, placeHolder = R.drawable.ic_image_placeholder)
                }

                "pdf" -> {
                    ivThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                    ivThumbnail.loadImage(item.content.thumbnailAdd, placeHolder = R.drawable.ic_pdf_placeholder)
                }
                "mp4" -> {
                    // mp4 shares placeholder2 with the fallback branch but stretches to the view
                    // bounds with FIT_XY, which ignores the aspect ratio.
                    ivThumbnail.scaleType = ImageView.ScaleType.FIT_XY
                    ivThumbnail.loadImage(item.content.thumbnailAdd, placeHolder = R.drawable.placeholder2)
                }
                else -> {
                    ivThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                    ivThumbnail.loadImage(item.content.thumbnailAdd, placeHolder = R.drawable.placeholder2)
                }
            }
        }

        // The whole row opens the item. The dots icon has its own click listener, so taps on it go
        // to the menu callback instead of this one.
        root.setOnClickListener {
            onItemClick(item)
        }
        ivDotsMenuItem.setOnClickListener {
            onPostMoreMenuClick.invoke(item)
        }
    }

}
