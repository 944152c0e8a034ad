/*
 * Caches the thumbnail and two text views of a book row, looked up once when the holder is created
 * so that binding avoids repeated findViewById calls.
 */
package com.renbevo.vooop.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R

class ReadingInProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var thumbnail: ImageView
    var bookName: TextView
    var extra: TextView

    init {
        thumbnail = view.findViewById(R.id.iv_book_thumbnail) as ImageView
        bookName = view.findViewById(R.id.tv_book_name) as TextView
        extra = view.findViewById(R.id.tv_book_name) as TextView
    }

}
