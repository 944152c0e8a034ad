/*
 * Holds the loading row's container view, which is looked up once when the holder is created.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R

class LoadingViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val background: ConstraintLayout = v.findViewById(R.id.loading_container)
}
