/*
 * Caches a book card's thumbnail and two text views so adapters can bind a card without searching
 * the view tree; bookName is tv_book_parent_name and extra is tv_book_name.
 */
package com.renbevo.vooop.adapters.homeFragmentAdapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R

class NewSchoolBooksViewHolder(view: View)
    : RecyclerView.ViewHolder(view) {
    var thumbnail: ImageView = view.findViewById(R.id.iv_book_thumbnail)
    var bookName: TextView = view.findViewById(R.id.tv_book_parent_name)
    var extra: TextView = view.findViewById(R.id.tv_book_name)

}
