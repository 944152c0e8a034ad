/*
 * Holds one book row's views: the thumbnail image and three text views for the book name, item
 * name and trial label, found once when the row is created.
 */
package com.renbevo.vooop.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R

class MyBooksViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView =  view.findViewById(R.id.my_books_thumbnail)
    val bookName: TextView = view.findViewById(R.id.tv_book_name)
    val itemName: TextView = view.findViewById(R.id.tv_item_name)
    val tvTrial: TextView = view.findViewById(R.id.tv_trial)

}
