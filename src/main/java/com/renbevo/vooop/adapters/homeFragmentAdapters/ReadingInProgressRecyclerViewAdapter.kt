/*
 * Shows the user's in-progress books as a scrolling list of rows. onCreateViewHolder picks a row
 * layout from the app-wide screen size. onBindViewHolder fills each ReadingInProgressViewHolder
 * from the DBMyBook at that position, asks ImageManager for its thumbnail and fades the row in. A
 * tap hands that book back through OnRecyclerListener. The list field is fixed at construction, so
 * this adapter has no way to swap in a new list.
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
import com.renbevo.vooop.database.models.DBMyBook
import com.renbevo.vooop.utils.Constants
import com.renbevo.vooop.utils.Constants.ScreenSize
import com.renbevo.vooop.utils.ImageManager

class ReadingInProgressRecyclerViewAdapter(
    private val context: Context,
    private val readingList: List<DBMyBook>,
    private val listener: OnRecyclerListener
) : RecyclerView.Adapter<ReadingInProgressViewHolder>() {


    /**
     * One ImageManager serves every row, so all thumbnail requests from this adapter go through
     * the same instance.
     */
    private val imageManager = ImageManager()

    override fun getItemCount(): Int {
        if (readingList.isNotEmpty())
            return readingList.size
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingInProgressViewHolder {

        // The viewType argument is not used; only the screen size decides the layout. Small and
        // large have their own layouts, while medium and any other value fall back to books_item.
        return when (Constants.screenSize) {
            ScreenSize.small -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val view: View = inflater.inflate(R.layout.books_item_small, parent, false)

                ReadingInProgressViewHolder(view)
            }
            ScreenSize.medium -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val view: View = inflater.inflate(R.layout.books_item, parent, false)

                ReadingInProgressViewHolder(view)
            }
            ScreenSize.large -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val view: View = inflater.inflate(R.layout.books_item_large, parent, false)

                ReadingInProgressViewHolder(view)
            }
            else -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val view: View = inflater.inflate(R.layout.books_item, parent, false)

                ReadingInProgressViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: ReadingInProgressViewHolder, position: Int) {

        holder.bookName.gravity = Gravity.CENTER
        holder.extra.gravity = Gravity.CENTER
        // The first text view shows the parent name and the second shows the book's own name, both
        // centred.
        holder.bookName.text = readingList[position].bookParentName
        holder.extra.text = readingList[position].bookName

        // Passes the adapter's stored context, not the parent's, with the book's file id,
        // placeholder2 and the row's thumbnail view.
        imageManager.newStreamImage(
            context,
            readingList[position].bookFileId,
            R.drawable.placeholder2,
            holder.thumbnail
        )
        setFadeAnimation(holder.itemView)

        // The position is captured when the row is bound, and the book is looked up in the list
        // again when the row is tapped.
        holder.itemView.setOnClickListener {
            listener.onReadingInProgressRecyclerItemClick(readingList[position])
        }
    }

    /**
     * Ids equal positions: the row at position 3 gets id 3, so an id follows the slot and not the
     * book in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView only recycles a
     * holder into the same position and creates a new holder for each new position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Fades from fully transparent to fully opaque over 400 ms. It runs on every bind, so a row
     * scrolled back into view fades in again.
     */
    private fun setFadeAnimation(view: View) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 400
        view.startAnimation(anim)
    }

    interface OnRecyclerListener {
        fun onReadingInProgressRecyclerItemClick(book: DBMyBook)
    }
}
