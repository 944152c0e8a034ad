/*
 * Caches the title, description, provider text views and the icon image of one exam row, so
 * ExamListRecyclerViewAdapter fills them without repeated lookups.
 */
package com.renbevo.vooop.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R

class ExamListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val examTitle: TextView = view.findViewById(R.id.tv_title) as TextView
    val examDescription: TextView = view.findViewById(R.id.tv_description) as TextView
    val examProvider: TextView = view.findViewById(R.id.tv_provider) as TextView
    val icon: ImageView = view.findViewById(R.id.iv_provider_avatar) as ImageView
}
