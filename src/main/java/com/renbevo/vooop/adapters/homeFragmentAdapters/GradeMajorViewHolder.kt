/*
 * Holds a book card's thumbnail and two text views, looked up once by id when the holder is built,
 * so binding never searches the view tree.
 */
package com.renbevo.vooop.adapters.homeFragmentAdapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R

class GradeMajorViewHolder( view: View)
    : RecyclerView.ViewHolder(view) {
    var thumbnail: ImageView = view.findViewById(R.id.iv_book_thumbnail)
    var bookName: TextView = view.findViewById(R.id.tv_book_parent_name)
    var extra: TextView = view.findViewById(R.id.tv_book_name)

}
