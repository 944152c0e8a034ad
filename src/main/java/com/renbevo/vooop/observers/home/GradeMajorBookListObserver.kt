/*
 * Binds each book list response to the RecyclerView through GradeMajorRecyclerViewAdapter, using
 * the "school" type and the bookParentName given here. A null response, or a null or empty list,
 * hides the container instead. Each non-empty update replaces the adapter and attaches a snap
 * helper only once.
 */
package com.renbevo.vooop.observers.home

import android.content.Context
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.adapters.homeFragmentAdapters.GradeMajorRecyclerViewAdapter
import com.renbevo.vooop.models.BookItemsResponse

class GradeMajorBookListObserver(
    private val ctx: Context,
    private val container: View,
    private val recyclerView: RecyclerView,
    private val bookParentName: String,
    private val listener: GradeMajorRecyclerViewAdapter.OnRecyclerListener
) : Observer<BookItemsResponse> {
    override fun onChanged(t: BookItemsResponse?) {
        // A null response, or a null or empty list, hides the container. Every other response is
        // bound to the list.
        if (t?.data == null || t.data!!.isEmpty()) container.visibility = View.GONE
        else {
            // A new adapter is built on every non-empty update, so earlier items are replaced, not
            // merged.
            recyclerView.adapter = GradeMajorRecyclerViewAdapter(
                ctx, t?.data!!, "school", bookParentName, listener
            )
            recyclerView.setHasFixedSize(true)
            // attachToRecyclerView throws if an OnFlingListener is already set. The null check
            // lets repeated updates keep the snap helper attached on the first one.
            if (recyclerView.onFlingListener == null)
                LinearSnapHelper().attachToRecyclerView(recyclerView)
        }
    }
}
