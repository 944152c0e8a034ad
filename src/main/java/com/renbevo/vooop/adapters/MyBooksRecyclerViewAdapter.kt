/*
 * Shows DBMyBook entries as rows with a name and a thumbnail, and fades each row in as it is
 * bound. Rows are inflated from my_books_item into MyBooksViewHolder. A tap on a row passes that
 * row's book to the OnRecyclerListener given by the caller. The adapter reads the list it was
 * given and never changes it.
 */
package com.renbevo.vooop.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R
import com.renbevo.vooop.database.models.DBMyBook
import com.renbevo.vooop.utils.ImageManager

class MyBooksRecyclerViewAdapter(
    private val context: Context,
    private val myBookList: List<DBMyBook>,
    private val listener: OnRecyclerListener
) : RecyclerView.Adapter<MyBooksViewHolder>() {

    private val imageManager = ImageManager()

    /**
     * Both branches come to myBookList.size, so an empty list gives 0 rows.
     */
    override fun getItemCount(): Int =
        if (myBookList.isNotEmpty()) {
            myBookList.size
        } else {
            0
        }
    

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): MyBooksViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_books_item, parent, false)
        return MyBooksViewHolder(itemView)
    }

    override fun onBindViewHolder( holder: MyBooksViewHolder,  position: Int) {
        holder.itemName.text = myBookList[position].bookName
        // Passes the book's file id, with placeholder2 as the fallback drawable for the thumbnail
        // view.
        imageManager.newStreamImage(context,myBookList[position].bookFileId,R.drawable.placeholder2,holder.thumbnail)
        val anim = holder.itemView
        setFadeAnimation(anim)
        holder.itemView.setOnClickListener {
            // Uses position as it was at bind time, so rows must be rebound if the list shifts, or
            // a tap reports the wrong book.
            listener.onMyBooksRecyclerItemClick(myBookList[position])
        }
    }

    private fun setFadeAnimation(view: View) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 400
        view.startAnimation(anim)
    }

    interface OnRecyclerListener {
        fun onMyBooksRecyclerItemClick(myBook: DBMyBook)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position counts as its own view type, so RecyclerView reuses a holder only for a row at
     * that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
