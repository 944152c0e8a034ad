/*
 * Binds a book list response to the RecyclerView through GradeMajorRecyclerViewAdapter, using the
 * "school" type and a fixed parent name string. The container is hidden when the list is null or
 * empty. After either case, it closes the progress dialog and makes homeContainer visible.
 */
package com.renbevo.vooop.observers.home

import android.content.Context
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.adapters.homeFragmentAdapters.GradeMajorRecyclerViewAdapter
import com.renbevo.vooop.models.BookItemsResponse
import com.renbevo.vooop.utils.dialogs.ProgressDialog

class OneSchoolBookObserver(
    private val ctx: Context,
    private val container: View,
    private val homeContainer: View,
    private val progressDialog: ProgressDialog,
    private val recyclerView: RecyclerView,
    private val listener: GradeMajorRecyclerViewAdapter.OnRecyclerListener
) : Observer<BookItemsResponse> {
    override fun onChanged(t: BookItemsResponse?) {
        // A null or empty list hides the container.
        if (t?.data.isNullOrEmpty()) container.visibility = View.GONE
        else {
            // Unlike GradeMajorBookListObserver, the parent name here is a fixed string, not a
            // constructor argument.
            recyclerView.adapter = GradeMajorRecyclerViewAdapter(
                ctx, t!!.data!!, "school", "اول دبستان عمومی", listener
            )
            recyclerView.setHasFixedSize(true)
            // A second LinearSnapHelper attach would throw once a fling listener is set, so later
            // updates skip it.
            if (recyclerView.onFlingListener == null)
                LinearSnapHelper().attachToRecyclerView(recyclerView)
        }
        // Runs for empty and non-empty responses alike, so the home container is revealed and the
        // progress dialog closed even when this list is hidden.
        if (progressDialog.isShow) progressDialog.dismissDialog()
        homeContainer.visibility = View.VISIBLE
    }
}
