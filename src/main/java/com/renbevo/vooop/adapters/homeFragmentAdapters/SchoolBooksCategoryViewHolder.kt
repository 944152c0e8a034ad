/*
 * Holds a category row's background image view and name text view, looked up by id once per row
 * for the adapter to fill.
 */
package com.renbevo.vooop.adapters.homeFragmentAdapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R

class SchoolBooksCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var thumbnail: ImageView = view.findViewById(R.id.iv_category_thumbnail)
    var categoryName: TextView = view.findViewById(R.id.tv_category_name)
}
