/*
 * Holds one search result row's views, found once when the row is created: the thumbnail, the item
 * name and the item description.
 */
package com.renbevo.vooop.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R

class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var thumbnail: ImageView = view.findViewById(R.id.iv_search_items_thumbnail)
    var name: TextView = view.findViewById(R.id.tv_search_item_name)
    var description: TextView = view.findViewById(R.id.tv_search_item_description)
}
