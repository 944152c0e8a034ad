/*
 * Binds the newest school books response to the RecyclerView through
 * NewSchoolBooksRecyclerViewAdapter, or hides the container when the response or its list is null
 * or empty. Snapping is attached only on the first non-empty update.
 */
package com.renbevo.vooop.observers.home

import android.content.Context
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.adapters.homeFragmentAdapters.NewSchoolBooksRecyclerViewAdapter
import com.renbevo.vooop.models.NewestSchoolBookListResponse

class NewestSchoolBookListObserver(
    private val ctx: Context,
    private val container: View,
    private val recyclerView: RecyclerView,
    private val listener: NewSchoolBooksRecyclerViewAdapter.OnRecyclerListener
) : Observer<NewestSchoolBookListResponse> {
    override fun onChanged(t: NewestSchoolBookListResponse?) {
        // isNullOrEmpty covers a null response as well as a null or empty list, so t is non-null
        // in the else branch.
        if (t?.data.isNullOrEmpty()) {
            container.visibility = View.GONE
        } else {
            // Every non-empty update installs a fresh adapter, dropping the previous items.
            recyclerView.adapter = NewSchoolBooksRecyclerViewAdapter(ctx, t!!.data, listener)
            recyclerView.setHasFixedSize(true)
            // Skips attaching when a fling listener exists, since a second attach would throw.
            if (recyclerView.onFlingListener == null)
                LinearSnapHelper().attachToRecyclerView(recyclerView)
        }
    }
}
