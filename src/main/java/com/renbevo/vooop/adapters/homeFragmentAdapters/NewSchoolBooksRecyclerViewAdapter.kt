/*
 * Shows the newest school books as cards in a RecyclerView and fades each card in on bind. The
 * card layout comes from the global screen size, and thumbnails load through ImageManager. Each
 * card puts the grade and major of the book's first gradeMajor entry above its name. setData swaps
 * the whole list, and a tap passes the list and position to the listener.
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
import com.renbevo.vooop.models.NewestSchoolBookListDetail
import com.renbevo.vooop.utils.Constants
import com.renbevo.vooop.utils.ImageManager

class NewSchoolBooksRecyclerViewAdapter(
    private val context: Context,
    private var books: ArrayList<NewestSchoolBookListDetail>,
    private val listener: OnRecyclerListener
): RecyclerView.Adapter<NewSchoolBooksViewHolder>() {

    private val imageManager = ImageManager()

    /**
     * Keeps the passed list itself and rebinds every visible row, since no per-item change is
     * reported.
     */
    fun setData(newData: ArrayList<NewestSchoolBookListDetail>) {
        books = newData
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return if (books.isNotEmpty()) books.size else 0
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSchoolBooksViewHolder {
        val holder: NewSchoolBooksViewHolder
        // Small and large screens get their own layouts, while medium and any other value share
        // books_item.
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
        holder.bookName.gravity = Gravity.RIGHT
        holder.extra.gravity = Gravity.RIGHT
        // Reads only gradeMajor[0], so an empty gradeMajor list throws during binding; grade "10"
        // and major "Math" give "10 Math".
        val bookName = "${books[position].gradeMajor[0].grade} ${books[position].gradeMajor[0].major}"
        holder.bookName.text = bookName
        holder.extra.text = books[position].name
        imageManager.newStreamImage(
            context,
            books[position].thumbId,
            R.drawable.placeholder2,
            holder.thumbnail
        )
        val viewHolder = holder.itemView
        // A 400 ms fade from transparent to opaque runs on every bind, including rebinds after
        // setData.
        setFadeAnimation(viewHolder)

        // books is read at tap time, while position is the value captured at this bind.
        holder.itemView.setOnClickListener {
            listener.onNewestSchoolBooksRecyclerItemClick(books,position)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // One view type per position means a holder is reused only for its own position, and
        // viewType goes unused in onCreateViewHolder.
        return position
    }

    private fun setFadeAnimation(view: View) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 400
        view.startAnimation(anim)
    }

    /**
     * The host callback gets the whole current list and the tapped index, not a single item.
     */
    interface OnRecyclerListener {
        fun onNewestSchoolBooksRecyclerItemClick(
            bookList: ArrayList<NewestSchoolBookListDetail>,
            position: Int
        )
    }
}
