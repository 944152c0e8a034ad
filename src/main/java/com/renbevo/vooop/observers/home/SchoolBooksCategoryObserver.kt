/*
 * Binds the school book category response to the RecyclerView through
 * SchoolBooksCategoryRecyclerViewAdapter, or hides the container when the response or its list is
 * null or empty. A non-empty list is also stored in the shared
 * MainActivity.schoolBooksCategoryList field before the adapter is set.
 */
package com.renbevo.vooop.observers.home

import android.content.Context
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.activities.MainActivity
import com.renbevo.vooop.adapters.homeFragmentAdapters.SchoolBooksCategoryRecyclerViewAdapter
import com.renbevo.vooop.models.SchoolBooksCategoryListResponse

class SchoolBooksCategoryObserver(
    private val ctx: Context,
    private val container: View,
    private val recyclerView: RecyclerView,
    private val listener: SchoolBooksCategoryRecyclerViewAdapter.OnRecyclerListener
) : Observer<SchoolBooksCategoryListResponse> {
    override fun onChanged(t: SchoolBooksCategoryListResponse?) {
        if (t?.data.isNullOrEmpty()) {
            container.visibility = View.GONE
        } else {
            // The shared field is written only for non-empty responses. An empty or null response
            // leaves the earlier value in place.
            MainActivity.schoolBooksCategoryList = t!!.data
            recyclerView.adapter = SchoolBooksCategoryRecyclerViewAdapter(ctx, t.data!!, listener)
            recyclerView.setHasFixedSize(true)
            // Attaching a snap helper when a fling listener is already set would throw, so only
            // the first update attaches one.
            if (recyclerView.onFlingListener == null)
                LinearSnapHelper().attachToRecyclerView(recyclerView)
        }
    }
}
