/*
 * Holds a book row's thumbnail and two text views, found by id once per row; bookName takes the
 * parent-name view and extra the book-name view.
 */
package com.renbevo.vooop.adapters.homeFragmentAdapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R

class ReadingInProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var thumbnail: ImageView = view.findViewById(R.id.iv_book_thumbnail)
    var bookName: TextView = view.findViewById(R.id.tv_book_parent_name)
    var extra: TextView = view.findViewById(R.id.tv_book_name)

}
