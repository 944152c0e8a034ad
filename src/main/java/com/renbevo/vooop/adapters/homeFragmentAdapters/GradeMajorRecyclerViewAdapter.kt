/*
 * Shows a list of BookItemsDetail as book cards in a RecyclerView and fades each card in when it
 * is bound. The card layout comes from the global screen size, and each thumbnail is loaded
 * through ImageManager. setData swaps the whole list and redraws it. A tap hands the listener the
 * full list, the tapped position, and the type and parent name given at construction.
 */
package com.renbevo.vooop.adapters.homeFragmentAdapters

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookItemsDetail
import com.renbevo.vooop.utils.Constants
import com.renbevo.vooop.utils.ImageManager

class GradeMajorRecyclerViewAdapter(
    private val context: Context,
    private var books: ArrayList<BookItemsDetail>,
    private val type: String,
    private val bookParentName: String,
    private val listener: OnRecyclerListener
): RecyclerView.Adapter<NewSchoolBooksViewHolder>() {

    private val imageManager = ImageManager()

    /**
     * Keeps the passed list itself rather than a copy, then notifyDataSetChanged rebinds every
     * visible row because no per-item change is known.
     */
    fun setData(newData: ArrayList<BookItemsDetail>) {
        books = newData
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return if (books.isNotEmpty()) books.size else 0
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSchoolBooksViewHolder {
        val holder: NewSchoolBooksViewHolder
        // Small and large screens get their own layouts, while medium and any other value share
        // books_item, so every layout needs the three views the holder looks up.
        when (Constants.screenSize) {
            Constants.ScreenSize.small -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.books_item_small, parent, false)
                holder = NewSchoolBooksViewHolder(view)
            }
            Constants.ScreenSize.medium -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.books_item, parent, false)
                holder = NewSchoolBooksViewHolder(view)
            }
            Constants.ScreenSize.large -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.books_item_large, parent, false)
                holder = NewSchoolBooksViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.books_item, parent, false)
                holder = NewSchoolBooksViewHolder(view)
            }
        }
        return holder
    }
    override fun onBindViewHolder(holder: NewSchoolBooksViewHolder, position: Int) {

        // Only bookName gets text on bind; extra is right-aligned but keeps whatever text its
        // layout gives it.
        holder.bookName.gravity = Gravity.RIGHT
        holder.extra.gravity = Gravity.RIGHT
        holder.bookName.text = books[position].name
        imageManager.newStreamImage(
            context,
            books[position].thumbnailId,
            R.drawable.placeholder2,
            holder.thumbnail
        )
        val viewHolder = holder.itemView
        // Each bind runs a 400 ms fade from transparent to opaque, so a card scrolled back into
        // view fades in again.
        setFadeAnimation(viewHolder)

        // books is read when the tap happens, but position is fixed at this bind; because setData
        // rebinds all rows, the two stay in step.
        holder.itemView.setOnClickListener {
            listener.onGradeMajorBooksRecyclerItemClick(books,position,type,bookParentName)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so a holder is reused only for the same position,
        // and onCreateViewHolder runs once per new position without looking at viewType.
        return position
    }

    private fun setFadeAnimation(view: View) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 400
        view.startAnimation(anim)
    }

    /**
     * The host implements this to react to taps; it gets the whole current list rather than one
     * item.
     */
    interface OnRecyclerListener {
        fun onGradeMajorBooksRecyclerItemClick(
            bookList: ArrayList<BookItemsDetail>,
            position: Int,
            type: String,
            bookParentName: String
        )
    }
}
