/*
 * Keeps references to a book row's thumbnail and name views, looked up by id once when the holder
 * is created, so binding does not repeat findViewById.
 */
package com.renbevo.vooop.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R

class GradeMajorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var thumbnail: ImageView
    var bookName: TextView

    init {
        thumbnail = view.findViewById(R.id.iv_book_thumbnail)
        bookName = view.findViewById(R.id.tv_book_name)
    }
}
