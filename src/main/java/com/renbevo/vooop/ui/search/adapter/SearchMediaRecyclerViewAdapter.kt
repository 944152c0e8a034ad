/*
 * Displays content search results with an optional loading row at the end. Although it extends
 * ListAdapter, items live in its own contents list: getItem and getItemCount read that list, and
 * addAll, remove, clear and the footer methods change it and send matching insert or remove
 * notifications. The footer is a placeholder Content appended to contents, and it is shown as the
 * loading type only while isLoadingAdded is set. Because only the last position is checked,
 * removeLoadingFooter has to run before addAll appends the next page.
 */
package com.renbevo.vooop.ui.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ItemLoadingBinding
import com.renbevo.vooop.databinding.ItemMediaBinding
import com.renbevo.vooop.ui.educationalFiles.LoadingViewHolder
import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.loadImage

/**
 * [RecyclerView.Adapter] that displays search result contents with an optional loading footer.
 */
class SearchMediaRecyclerViewAdapter(
    private val searchContentClickListener: SearchContentClickListener
) : ListAdapter<AdvanceSearchResponse.Result.Content
        , RecyclerView.ViewHolder>(
    SearchContentDiffUtil()
) {
    // View type codes returned by getItemViewType and matched when holders are created and bound:
    // LOADING is 1 and ITEM is 0.
    private val LOADING = 1
    // Set by addLoadingFooter and cleared by removeLoadingFooter and clear; it decides whether the
    // last position is treated as the footer.
    private var isLoadingAdded = false
    private var ITEM = 0
    private val contents: MutableList<AdvanceSearchResponse.Result.Content> = ArrayList()
    // Taken from the parent in onCreateViewHolder and handed to the loading holder when it is
    // bound, which happens only after a holder has been created.
    private lateinit var ctx: Context

    // Notifies the index of the newly appended element: with 3 contents, the new one lands at
    // index 3.
    private fun addContent(content: AdvanceSearchResponse.Result.Content) {
        contents.add(content)
        notifyItemInserted(contents.size - 1)
    }

    fun addAll(data: List<AdvanceSearchResponse.Result.Content>) {
        for (content in data) {
            addContent(content)
        }
    }

    // indexOf finds the first element equal to item; when none matches it returns -1, and neither
    // the list nor the view changes.
    fun remove(item: AdvanceSearchResponse.Result.Content) {
        val position: Int = contents.indexOf(item)
        if (position > -1) {
            contents.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    // Clearing the flag first stops getItemViewType from marking a last row as loading. The loop
    // then removes index 0 until nothing is left, footer placeholder included, notifying position
    // 0 each time.
    fun clear() {
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun addLoadingFooter() {
        isLoadingAdded = true
        val content = AdvanceSearchResponse.Result.Content(
            0,
            "",
            "",
            0,
            0,
            0,
            "",
            "",
            "",
            -1,
            "",
            "",
            0,
            -1,
            -1,
            ""
        )
        // The footer is the last entry of contents, where getItemViewType and removeLoadingFooter
        // look for it. With 5 contents, the insert is notified at position 5.
        contents.add(content)
        notifyItemInserted(contents.size - 1)
    }

    override fun getItem(position: Int): AdvanceSearchResponse.Result.Content {
        return contents[position]
    }

    // Both branches return contents.size, so the count includes the footer placeholder while it is
    // present.
    override fun getItemCount(): Int {
        return if (contents.isEmpty()) {
            0
        } else {
            contents.size
        }
    }

    // Drops the last element without checking isLoadingAdded, so it may only be called while the
    // footer placeholder is the last entry; with 6 entries it removes and notifies position 5.
    fun removeLoadingFooter() {
        isLoadingAdded = false

        if (contents.isNotEmpty()) {
            val position: Int = contents.size - 1
            contents.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    // Only the last position can be the footer: with 5 contents plus the footer the size is 6,
    // position 5 gives LOADING and positions 0 to 4 give ITEM.
    override fun getItemViewType(position: Int): Int {
        return if (position == (contents.size - 1) && isLoadingAdded) LOADING else ITEM
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        ctx = parent.context
        var vh: RecyclerView.ViewHolder? = null
        when (viewType) {
            ITEM -> {
                val binding =
                    ItemMediaBinding.inflate(
                        LayoutInflater.from(ctx),
                        parent,
                        false
                    )
                vh = SearchContentViewHolder(binding)
            }
            LOADING -> {
                val binding = ItemLoadingBinding.inflate(LayoutInflater.from(ctx), parent, false)
                vh = LoadingViewHolder(binding)
            }
        }
        // getItemViewType yields only LOADING or ITEM, so one of the branches has set vh before
        // this assertion.
        return vh!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            LOADING -> {
                val loadingVH: LoadingViewHolder? = holder as LoadingViewHolder
                loadingVH?.bind(ctx)
            }
            ITEM -> {
                val vh: SearchContentViewHolder = holder as SearchContentViewHolder
                val content = getItem(position)
                vh.bind(content)
                // The listener is replaced on every bind, so a recycled view reports the content
                // now shown at this position.
                holder.itemView.setOnClickListener {
                    searchContentClickListener.onClick(content)
                }

            }
        }
    }

    // Ids equal positions, so an item's id changes whenever an earlier item is inserted or
    // removed.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * ViewHolder class
     */
    inner class SearchContentViewHolder(private val binding: ItemMediaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(content: AdvanceSearchResponse.Result.Content) {
            // Selecting these TextViews lets marquee ellipsizing scroll their text if the layout
            // enables it.
            binding.tvBookName.isSelected = true
            binding.tvPublisherName.isSelected = true
            binding.tvTitle.text = content.title
            binding.tvBookName.text = content.bookName
            binding.tvPublisherName.text = content.publisher
            binding.tvLikeCount.text = content.likeCount.toString()
            binding.tvViewCount.text = content.viewCount.toString()



            binding.ivPublisherThumbnail.loadImage(
                content.publisherThumbnail,
                R.drawable.ic_profile_placeholder
            )

            // The listed file types get their own styling. Any other fileType resets the view to a
            // plain thumbnail with the media info hidden.
            when (content.fileType) {
                "jpg", "png", "jpeg" -> {
                    // Image results pass null to loadImage, so the image placeholder is always
                    // shown and thumbnailAddress is not used.
                    binding.ivThumbnail.scaleType = ImageView.ScaleType.CENTER
                    binding.llMediaInfoContainer.visibility = View.GONE
                    binding.ivThumbnail.loadImage(null, R.drawable.ic_image_placeholder)
                }
                "pdf" -> {
                    // Each branch sets visibility, scale type and duration text explicitly,
                    // because a recycled holder still carries the previous row's settings.
                    binding.llMediaInfoContainer.visibility = View.VISIBLE
                    binding.ivMediaType.drawableRes(R.drawable.ic_documents_file_pdf)
                    binding.ivThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                    binding.ivThumbnail.loadImage(
                        content.thumbnailAddress,
                        R.drawable.ic_pdf_placeholder
                    )
                    binding.tvDuration.text = ""
                }
                "mp3" -> {
                    binding.llMediaInfoContainer.visibility = View.VISIBLE
                    binding.ivMediaType.drawableRes(R.drawable.ic_headphones)
                    binding.ivThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                    binding.ivThumbnail.loadImage(
                        content.thumbnailAddress,
                        R.drawable.ic_audio_placeholder
                    )
                    binding.tvDuration.text = ""
                }
                "mp4" -> {
                    binding.llMediaInfoContainer.visibility = View.VISIBLE
                    binding.ivMediaType.drawableRes(R.drawable.ic_play_arrow_black)
                    binding.ivThumbnail.scaleType = ImageView.ScaleType.FIT_XY
                    binding.ivThumbnail.loadImage(
                        content.thumbnailAddress,
                        R.drawable.placeholder2
                    )
                    binding.tvDuration.text = ""
                }
                else -> {
                    binding.llMediaInfoContainer.visibility = View.GONE
                    binding.ivThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                    binding.ivThumbnail.loadImage(
                        content.thumbnailAddress,
                        R.drawable.placeholder2
                    )
                    binding.tvDuration.text = ""
                }
            }
        }
    }

    // A separate click contract; the adapter itself reports clicks through
    // SearchContentClickListener.
    interface OnRecyclerListener {
        fun onRecyclerContentClick(content: AdvanceSearchResponse.Result.Content)
    }
}
