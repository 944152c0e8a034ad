/*
 * Holds the thumbnail image and the name text of one category tile, found once when the holder is
 * made so binding needs no view lookups.
 */
package com.renbevo.vooop.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R

class CourseCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView = view.findViewById(R.id.iv_category_thumbnail) as ImageView
    val categoryName: TextView = view.findViewById(R.id.tv_category_name) as TextView
}
