/*
 * Shows CityState entries in a spinner. The closed view and the drop-down rows share initView,
 * which chooses the drop-down or plain item layout. It then puts the entry's name into the title
 * TextView.
 */
package com.renbevo.vooop.ui.editProfile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.renbevo.vooop.R
import com.renbevo.vooop.models.CityState

class StateSpinnerAdapter(context: Context, data: List<CityState?>) :
    ArrayAdapter<CityState>(context, R.layout.spinner_item, data) {


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(false, position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(true, position, convertView, parent)
    }

    /**
     * Each call inflates a new view, attached to nothing, and leaves convertView unused.
     */
    private fun initView(
        isDropDown: Boolean,
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The adapter accepts nullable items, but the non-null assertion requires every displayed
        // position to hold a CityState.
        val data: CityState = getItem(position)!!
        val customView = if (isDropDown) {
            LayoutInflater.from(context)
                .inflate(R.layout.spinner_item_dropdown, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        }
        val textViewName = customView.findViewById<View>(R.id.title) as TextView
        textViewName.text = data.name
        return customView
    }
}
