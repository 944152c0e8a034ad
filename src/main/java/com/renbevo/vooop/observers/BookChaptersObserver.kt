package com.renbevo.vooop.observers

import android.content.Context
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.renbevo.vooop.R
import com.renbevo.vooop.adapters.ChaptersExpandableListViewAdapter
import com.renbevo.vooop.models.BookChaptersResponse

/**
 * prepare data if available for expandableListView adapter and set adapter
 */
class BookChaptersObserver(private val context: Context , private val rootView: View,private val listener: ChaptersExpandableListViewAdapter.OnSectionClick): Observer<BookChaptersResponse> {
    /**
     * The loading text is hidden on every call, whether or not data arrived.
     */
    override fun onChanged(t: BookChaptersResponse?) {
        //hide progress
        rootView.findViewById<TextView>(R.id.tv_loading_data).visibility = View.GONE
        //check if data is missing or empty
        if (t?.data.isNullOrEmpty()){
            //show no data text
            rootView.findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
            //hide data
            rootView.findViewById<ExpandableListView>(R.id.exp_list_chapters).visibility =
                View.GONE
            // Returning here lets the t!! below rely on data being present.
            return
        }else{
            //hide no data
            rootView.findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
            //show data
            rootView.findViewById<ExpandableListView>(R.id.exp_list_chapters).visibility =
                View.VISIBLE
        }

        //set adapter for expandableListView
        rootView.findViewById<ExpandableListView>(R.id.exp_list_chapters).setAdapter(
            ChaptersExpandableListViewAdapter(
                context,
                rootView.findViewById(R.id.exp_list_chapters),
                t!!.data,listener
            )
        )
    }

}
