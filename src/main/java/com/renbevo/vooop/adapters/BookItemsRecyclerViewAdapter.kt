/*
 * Binds a list of BookItemsDetail entries into book_items_item rows for a RecyclerView. The
 * constructor's type string picks the font style and layout direction of every row. A discount
 * that doesn't print as "0" strikes through the price and reveals the discount views. Each row
 * fades in when bound, and clicking a row hands the item's id, as a string, to the supplied
 * OnRecyclerListener.
 */
package com.renbevo.vooop.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookItemsDetail
import com.renbevo.vooop.utils.ImageManager

class BookItemsRecyclerViewAdapter(private val context: Context, private val type: String, private val bookItemList: ArrayList<BookItemsDetail>, private val listener: OnRecyclerListener) : RecyclerView.Adapter<BookItemsViewHolder>() {

    private val imageManager = ImageManager()

    override fun getItemCount(): Int {
        return if (bookItemList.isNotEmpty()) {
            bookItemList.size
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookItemsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.book_items_item, parent, false)
        return BookItemsViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BookItemsViewHolder, position: Int) {
        // "general" gives left-to-right rows and "school" right-to-left; any other value leaves
        // the inflated style and direction untouched.
        when (type) {
            "general" -> {
                // TextView.setTextAppearance(int) exists only from API 23, so older devices keep
                // the layout's font.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.bookItemName.setTextAppearance(R.style.Font_english_bold)
                }
                holder.itemView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
            "school" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.bookItemName.setTextAppearance(R.style.Font_medium_bold)
                }
                holder.itemView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        }

        holder.bookItemName.textSize = 12F
        holder.bookItemName.text = bookItemList[position].name
        holder.audioCount.text = bookItemList[position].audioCount.toString()
        holder.videoCount.text = bookItemList[position].videoCount.toString()
        holder.docCount.text = bookItemList[position].docCount.toString()

        // The discount is compared through its string form, so only a value printing exactly as
        // "0" skips this block.
        if (bookItemList[position].discount.toString() != "0") {
            holder.bookItemPrice.setTextColor(ContextCompat.getColor(context, R.color.md_grey_900))
            holder.bookItemPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            holder.bookItemNewPrice.visibility = View.VISIBLE
            holder.bookItemDiscount.visibility = View.VISIBLE
            holder.off.visibility = View.VISIBLE

            val newPrice = bookItemList[position].discount
        }

        // Set on every row, but seen only where the block above made the discount view visible.
        holder.bookItemDiscount.text = "${bookItemList[position].discount} %"
        holder.bookItemDescription.visibility = View.GONE
        imageManager.newStreamImage(context, bookItemList[position].thumbnailId, R.drawable.placeholder2, holder.bookItemThumbnail)
        setFadeAnimation(holder.itemView)

        // The lambda keeps the position this bind received and reads that list entry's id when the
        // row is clicked.
        holder.itemView.setOnClickListener { listener.onRecyclerItemClick("${bookItemList[position].id}") }
    }

    private fun setFadeAnimation(v: View) {
        // Takes the row from fully transparent to opaque over 400 ms each time it is bound.
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 400
        v.startAnimation(anim)
    }

    /**
     * Ids are just positions, so they follow an item only while the list order doesn't change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface OnRecyclerListener {
        fun onRecyclerItemClick(bookItemId: String)
    }
}
