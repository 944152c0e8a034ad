/*
 * Shows CityState items in a Spinner by their name. It uses spinner_item for the selected view and
 * spinner_item_dropdown for each row of the open list. Both ArrayAdapter overrides funnel into
 * initView, which inflates a new view on every call and sets its title TextView.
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

class CitySpinnerAdapter(context: Context, data: List<CityState>) :
    ArrayAdapter<CityState>(context, R.layout.spinner_item, data) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(false, position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(true, position, convertView, parent)
    }

    private fun initView(isDropDown: Boolean, position: Int, convertView: View?, parent: ViewGroup): View {

        // The !! assumes the list given to the constructor has no null entry at this position.
        val cityState = getItem(position)!!
        val viewItem = if (isDropDown) {
            LayoutInflater.from(context).inflate(R.layout.spinner_item_dropdown, parent, false)
        } else
            LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)

        viewItem.findViewById<TextView>(R.id.title).text = cityState.name

        return viewItem
    }
}
