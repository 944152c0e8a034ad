/*
 * Holds a book list row's thumbnail and name views, found once when the holder is created rather
 * than on every bind.
 */
package com.renbevo.vooop.ui.bookList

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R

class BookListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
  val thumbnail: ImageView = v.findViewById(R.id.iv_book_thumbnail)

  val bookName: TextView = v.findViewById(R.id.tv_book_name)
}
