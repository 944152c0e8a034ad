/*
 * Looks up the views of one book_items_item row once, when the row is inflated, so
 * BookItemsRecyclerViewAdapter can fill them on each bind without searching the view tree again.
 */
package com.renbevo.vooop.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R

/**
 * A missing id makes findViewById return null, and assigning that to these non-null properties
 * fails while the holder is being built.
 */
class BookItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var bookItemThumbnail: ImageView = view.findViewById(R.id.iv_book_items_thumbnail)
    var bookItemName: TextView = view.findViewById(R.id.tv_item_name)
    var bookItemPrice: TextView = view.findViewById(R.id.tv_price)
    var bookItemNewPrice: TextView = view.findViewById(R.id.tv_price_off)
    var off: TextView = view.findViewById(R.id.tv_off)
    var bookItemDiscount: TextView = view.findViewById(R.id.tv_discount)
    var bookItemDescription: TextView = view.findViewById(R.id.tv_a_book_description)
    var audioCount: TextView = view.findViewById(R.id.tv_audio_count)
    var videoCount: TextView = view.findViewById(R.id.tv_video_count)
    var docCount: TextView = view.findViewById(R.id.tv_doc_count)
}
