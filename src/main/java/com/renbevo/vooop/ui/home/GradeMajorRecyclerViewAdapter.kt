/*
 * Shows a list of books as rows, each with a name and a thumbnail. It inflates a small, regular or
 * large row layout according to the global screenSize value, and uses the regular layout for any
 * other value. setData can swap in a new list, and then every row is redrawn. Each bind fades the
 * row in over 400 ms and sets a tap handler that reports the whole list, the tapped position and
 * the adapter's type string to the listener.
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
import com.renbevo.vooop.models.Book
import com.renbevo.vooop.utils.ScreenSize
import com.renbevo.vooop.utils.loadImage
import com.renbevo.vooop.utils.screenSize

class GradeMajorRecyclerViewAdapter(
    private val context: Context,
    private var books: List<Book>,
    private val type: String,
    private val listener: OnRecyclerListener,
) : RecyclerView.Adapter<GradeMajorViewHolder>() {

    interface OnRecyclerListener {
        fun onGradeMajorBooksRecyclerItemClick(
            bookList: List<Book>,
            position: Int,
            type: String,
        )
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * and plays its fade again.
     */
    fun setData(newData: ArrayList<Book>) {
        books = newData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (books.isNotEmpty()) {
            books.size
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradeMajorViewHolder {
        return when (screenSize) {
            ScreenSize.small -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.books_item_small, parent, false)
                GradeMajorViewHolder(itemView)
            }
            ScreenSize.medium -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.books_item, parent, false)
                GradeMajorViewHolder(itemView)
            }
            ScreenSize.large -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.books_item_large, parent, false)
                GradeMajorViewHolder(itemView)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.books_item, parent, false)
                GradeMajorViewHolder(itemView)
            }
        }


    }


    override fun onBindViewHolder(holder: GradeMajorViewHolder, position: Int) {
        // The name view is marked selected, which a TextView with marquee ellipsizing needs before
        // it starts scrolling; right gravity aligns the text to the right edge.
        holder.bookName.isSelected = true
        holder.bookName.gravity = Gravity.RIGHT
        holder.bookName.text = books[position].name

        holder.thumbnail.loadImage(books[position].thumbnail, R.drawable.placeholder2)
        setFadeAnimation(holder.itemView)

        holder.itemView.setOnClickListener {
            // The position captured here is the one at bind time, and the listener receives the
            // full list together with that index.
            listener.onGradeMajorBooksRecyclerItemClick(books, position, type)
        }

    }

    private fun setFadeAnimation(view: View) {
        // Alpha goes from fully transparent (0) to opaque (1) over 400 ms. The animation starts on
        // every bind, including when a row scrolls back into view.
        val animation: Animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 400
        view.startAnimation(animation)
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
