/*
 * Reacts to each book-items emission by showing either a no-data text or a fresh list adapter. In
 * both cases it then clears the progress dialog and the swipe-refresh spinner, so the screen stops
 * showing progress.
 */
package com.renbevo.vooop.observers

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renbevo.vooop.adapters.BookItemsRecyclerViewAdapter
import com.renbevo.vooop.models.BookItemsResponse
import com.renbevo.vooop.utils.dialogs.ProgressDialog

/**
 * prepare data if are available and set them to recyclerView
 */
class BookItemsObserver(private val context: Context, private val type: String, private val noDataText: TextView, private val recyclerView: RecyclerView,private val swiperRefreshLayout: SwipeRefreshLayout, private val progressDialog: ProgressDialog, private val listener : BookItemsRecyclerViewAdapter.OnRecyclerListener ): Observer<BookItemsResponse> {
    override fun onChanged(t: BookItemsResponse?) {
        //check data's size
        if (t?.data.isNullOrEmpty()){
            //show no data text
            noDataText.visibility = View.VISIBLE
        }else{
            noDataText.visibility = View.GONE
            // Each non-empty emission replaces the adapter with a new one built for this
            // observer's type. The data is non-null here because the empty check above failed.
            recyclerView.adapter = BookItemsRecyclerViewAdapter(context,type, t?.data!!,listener)
            recyclerView.setHasFixedSize(true)
        }
        //hide progress dialog
        if (progressDialog.isShow()){
            // Reached for both empty and non-empty data. The isShow check means dismissDialog is
            // only called while the dialog is showing.
            progressDialog.dismissDialog()
        }
        //hide refresh progress
        swiperRefreshLayout.isRefreshing = false
    }

}
