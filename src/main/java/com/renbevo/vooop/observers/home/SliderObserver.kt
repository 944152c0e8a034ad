/*
 * Fills the banner ViewPager from a slider response, links the TabLayout indicator to it and opens
 * on the middle page. Only then does it ask the listener to run the slider. MainActivity.banners
 * is overwritten on every response, including null or empty ones. An empty response hides the
 * banner container and never calls runSlider.
 */
package com.renbevo.vooop.observers.home

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.renbevo.vooop.activities.MainActivity
import com.renbevo.vooop.adapters.homeFragmentAdapters.HomeSliderAdapter
import com.renbevo.vooop.models.SliderListResponse
import com.renbevo.vooop.utils.Constants

class SliderObserver(
    private val activity: FragmentActivity,
    private val context: Context,
    private val fragment: Fragment,
    private val bannerContainer: View,
    private val vpBanner: ViewPager,
    private val indicatorBanner: TabLayout,
    private val listener: ISliderObserver
) : Observer<SliderListResponse> {
    override fun onChanged(t: SliderListResponse?) {
        if (t?.data.isNullOrEmpty()) {
            // A null or empty response still overwrites banners, clearing any earlier list.
            MainActivity.banners = t?.data
            bannerContainer.visibility = View.GONE
        } else {
            MainActivity.banners = t!!.data
            vpBanner.adapter = HomeSliderAdapter(
                activity, context, fragment, t.data!!
            )
            // Passing true keeps the indicator tabs refreshed when the adapter's data changes.
            indicatorBanner.setupWithViewPager(vpBanner, true)
            when (Constants.screenSize) {
                Constants.ScreenSize.small -> {}
                Constants.ScreenSize.medium -> {}
                Constants.ScreenSize.large -> {}
            }
            vpBanner.clipToPadding = false
            // ViewPager page margin is given in pixels.
            vpBanner.pageMargin = 5
            // Opens on the middle page: 5 banners give index 2, and 4 give index 2 as well.
            vpBanner.currentItem = t.data!!.size / 2
            // Called only after the adapter and current page are set, so the slider starts from
            // the bound data.
            listener.runSlider()
        }
    }

    /**
     * Implemented by the owner to start the slider once banners are bound.
     */
    interface ISliderObserver {
        fun runSlider()
    }
}
