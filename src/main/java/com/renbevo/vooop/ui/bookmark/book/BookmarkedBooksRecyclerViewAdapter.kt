/*
 * Feeds a RecyclerView from a list of bookmarked books and picks one of two row layouts from
 * comingFromHome. A loading footer is a placeholder book appended to the same list, and
 * isLoadingAdded makes the last position report the LOADING type. Because of this,
 * removeLoadingFooter should run before the next addAll, or a real book would be drawn as the
 * spinner. Clicks on real rows go to the listener.
 */
package com.renbevo.vooop.ui.bookmark.book

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.BookmarkedHomeListItemBinding
import com.renbevo.vooop.databinding.BookmarkedListItemBinding
import com.renbevo.vooop.models.BookmarkBooks
import com.renbevo.vooop.ui.bookmark.post.LoadingViewHolder

class BookmarkedBooksRecyclerViewAdapter(
    private val listener: OnRecyclerListener,
    private val comingFromHome: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var ctx: Context
    private var isLoadingAdded = false
    private var ITEM = 0
    private val LOADING = 1
    private val mBooks = mutableListOf<BookmarkBooks.Result.Book>()

    override fun getItemCount(): Int {
        return if (mBooks.isNotEmpty()) mBooks.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 entries and the footer flag set, position 4 is LOADING and positions 0 to 3 are
        // ITEM.
        return if (position == mBooks.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        // Keeps the first parent's context; onBindViewHolder uses it for the color lookup, so that
        // step relies on this having run.
        if (!::ctx.isInitialized) ctx = parent.context
        val inflater = LayoutInflater.from(ctx)

        when (viewType) {
            ITEM -> {
                val binding =
                    if(comingFromHome) BookmarkedHomeListItemBinding.inflate(inflater, parent, false)
                    else BookmarkedListItemBinding.inflate(inflater, parent, false)
                viewHolder = BookmarkViewHolder(binding)
            }
            LOADING -> {
                val view = inflater.inflate(R.layout.item_loading_horizontal, parent, false)
                viewHolder = LoadingViewHolder(view)
            }
        }
        // getItemViewType returns only ITEM or LOADING, so one branch always assigns viewHolder.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val viewType = getItemViewType(pos)

        if(viewType == LOADING){
            val viewHolder = holder as LoadingViewHolder
            viewHolder.background.setBackgroundColor(ContextCompat.getColor(ctx, R.color.light_bg))
        } else if(viewType == ITEM){
            val viewHolder = holder as BookmarkViewHolder
            // pos indexes mBooks directly because the footer sits in the same list.
            val book = mBooks[pos]

            viewHolder.bind(book)
            viewHolder.itemView.setOnClickListener {
                listener.onRecyclerContentClick(book)
            }
        }
    }
    private fun getItem(position: Int): BookmarkBooks.Result.Book {
        return mBooks[position]
    }

    private fun addBook(book: BookmarkBooks.Result.Book) {
        mBooks.add(book)
        notifyItemInserted(mBooks.size - 1)
    }

    fun addAll(data: List<BookmarkBooks.Result.Book>) {
        for (book in data) addBook(book)
    }

    /**
     * Removes the first entry equal to book and notifies that position; a book not in the list is
     * ignored.
     */
    fun remove(book: BookmarkBooks.Result.Book) {
        val position = mBooks.indexOf(book)
        if (position > -1) {
            mBooks.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        isLoadingAdded = false
        // Removes from the front one at a time so each removal is notified; the footer goes as an
        // ordinary entry once the flag is reset.
        while (itemCount > 0) remove(getItem(0))
    }

    /**
     * Counts the footer too, so a list holding only the footer is not empty.
     */
    fun isEmpty(): Boolean = itemCount == 0

    fun addLoadingFooter() {
        isLoadingAdded = true
        /* we add a 'fake' content item */
        addBook(BookmarkBooks.Result.Book(0, "", "", ""))
    }

    fun removeLoadingFooter() {
        if (isLoadingAdded) {
            isLoadingAdded = false

            // Assumes the footer is still the last entry, which holds only if nothing was added
            // after addLoadingFooter.
            val position = mBooks.size - 1
            mBooks.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids follow positions rather than books, so a row's id changes when rows shift.
        return position.toLong()
    }


    interface OnRecyclerListener {
        fun onRecyclerContentClick(book: BookmarkBooks.Result.Book)
    }
}
