/*
 * Shows a growing list of exclusive videos and can mark the last row as a loading indicator. Items
 * are appended through `addAll`, which sends one insert notification per video. `clear` empties
 * the list by removing the front element one at a time. Video rows are bound with the shared
 * context and the click listener, so taps reach the owner through `onVideoClick`.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.ContentListItemBinding
import com.renbevo.vooop.databinding.ItemLoadingBinding
import java.util.ArrayList

class ExclusiveVideoRecyclerViewAdapter(private val listener: ExclusiveRecyclerViewListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var isLoadingAdded = false
    private var ITEM = 0
    private val LOADING = 1
    private lateinit var ctx: Context
    private val videos: MutableList<ExclusiveVideoResponse.Result> = ArrayList()

    override fun getItemCount(): Int = videos.size

    /**
     * The loading row is the last element of `videos` itself, not an extra row. For example, with
     * 5 videos and the flag set, position 4 is `LOADING` and positions 0 to 3 are `ITEM`.
     */
    override fun getItemViewType(position: Int) = if (position == videos.size - 1 && isLoadingAdded) LOADING else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context is taken from the first parent only and then reused for every later bind.
        if (!::ctx.isInitialized) ctx = parent.context
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == ITEM) {
            val binding = ContentListItemBinding.inflate(inflater, parent, false)
            viewHolder = ExclusiveVideoViewHolder(binding)
        } else if (viewType == LOADING) {
            val binding = ItemLoadingBinding.inflate(inflater, parent, false)
            viewHolder = LoadingViewHolder(binding)
        }

        // Only 0 and 1 create a holder; any other view type leaves it null, and this line then
        // throws.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the position, so the cast matches the holder kind created
        // for that same type.
        if (getItemViewType(position) == LOADING) {
            (holder as LoadingViewHolder).bind(ctx)
        } else if (getItemViewType(position) == ITEM) {
            (holder as ExclusiveVideoViewHolder).bind(videos[position], ctx, listener)
        }
    }

    fun getItem(position: Int): ExclusiveVideoResponse.Result {
        return videos[position]
    }

    private fun addVideo(video: ExclusiveVideoResponse.Result) {
        videos.add(video)
        // Only the new last index is reported as inserted.
        notifyItemInserted(videos.size - 1)
    }

    fun addAll(data: List<ExclusiveVideoResponse.Result>) {
        // Each video triggers its own insert notification; an empty list changes nothing.
        for (video in data) {
            addVideo(video)
        }
    }

    fun remove(video: ExclusiveVideoResponse.Result) {
        // `indexOf` matches by equality, so the first equal element is removed; if nothing matches
        // it returns -1 and the list is left alone.
        val position = videos.indexOf(video)
        if (position > -1) {
            videos.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // The flag is reset first, so the last remaining row is no longer treated as a loading row
        // while rows are being removed.
        isLoadingAdded = false
        // The loop removes index 0 each time, sending `notifyItemRemoved(0)` once per element
        // until the list is empty.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty(): Boolean = itemCount == 0

    /**
     * The id is just the position, so a row's id changes whenever rows before it are removed.
     */
    override fun getItemId(position: Int) = position.toLong()


    /**
     * Implemented by the adapter's owner; the same instance is handed to every video holder when
     * it is bound.
     */
    interface ExclusiveRecyclerViewListener {
        fun onVideoClick(video: ExclusiveVideoResponse.Result)
    }


}
