/*
 * Looks up one profile_setup_item row's title TextView and CheckBox once, so that binding does not
 * repeat findViewById.
 */
package com.renbevo.vooop.ui.login

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R

class SetupProfileViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val title: TextView = v.findViewById(R.id.tv_grade_major)
    val checkBox: CheckBox = v.findViewById(R.id.checkBox)
}
