/*
 * Shows a fixed list of DBMyBook entries in a RecyclerView and forwards row taps to the
 * OnRecyclerListener given at construction. The row layout is chosen from the global screenSize.
 * Each bind sets the two text fields, loads the thumbnail by file id and replays a fade-in on the
 * row.
 */
package com.renbevo.vooop.ui.home

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.models.DBMyBook
import com.renbevo.vooop.utils.ScreenSize
import com.renbevo.vooop.utils.screenSize
import com.renbevo.vooop.utils.loadImage

class ReadingInProgressRecyclerViewAdapter(
    private val context: Context,
    private val readingList: List<DBMyBook>,
    private val listener: OnRecyclerListener
) : RecyclerView.Adapter<ReadingInProgressViewHolder>() {

    override fun getItemCount(): Int {
        // Both branches give the same count, so an empty list yields 0 rows.
        return when {
            readingList.isNotEmpty() -> readingList.size
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingInProgressViewHolder {
        // Small and large screens get their own layouts; medium and any other value use
        // books_item.
        return when (screenSize) {
            ScreenSize.small -> {
                val v: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.books_item_small, parent, false)
                ReadingInProgressViewHolder(v)
            }
            ScreenSize.medium -> {
                val v: View = LayoutInflater.from(parent.context).inflate(R.layout.books_item, parent, false)
                ReadingInProgressViewHolder(v)
            }
            ScreenSize.large -> {
                val v: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.books_item_large, parent, false)
                ReadingInProgressViewHolder(v)
            }
            else -> {
                val v: View = LayoutInflater.from(parent.context).inflate(R.layout.books_item, parent, false)
                ReadingInProgressViewHolder(v)
            }
        }
    }

    override fun onBindViewHolder(holder: ReadingInProgressViewHolder, position: Int) {
        holder.bookName.gravity = Gravity.CENTER
        holder.extra.gravity = Gravity.CENTER
        holder.bookName.text = readingList[position].BookParentName
        holder.extra.text = readingList[position].BookName
        holder.thumbnail.loadImage(readingList[position].BookFileId, R.drawable.placeholder2)
        // The fade runs on every bind, so rows fade in again when scrolled back into view.
        setFadeAnimation(holder.itemView)
        holder.itemView.setOnClickListener {
            // The position captured at bind time picks the book passed to the listener.
            listener.onReadingInProgressRecyclerItemClick(readingList[position])
        }
    }

    private fun setFadeAnimation(view: View) {
        val animation: Animation = AlphaAnimation(0f, 1f)
        animation.duration = 400
        view.startAnimation(animation)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position; getItemId likewise ties ids to positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface OnRecyclerListener {
        fun onReadingInProgressRecyclerItemClick(book: DBMyBook)
    }
}
