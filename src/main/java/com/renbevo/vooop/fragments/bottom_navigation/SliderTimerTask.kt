/*
 * Timer task that moves the home banner pager one page forward and wraps to the first page. Each
 * run is sent to the activity's UI thread and reads the pager from the HomeFragment's view.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import androidx.viewpager.widget.ViewPager

import com.renbevo.vooop.R
import com.renbevo.vooop.activities.MainActivity

import java.util.TimerTask

class SliderTimerTask(private val fragment: HomeFragment) : TimerTask() {

    override fun run() {
        // TimerTask runs on a background thread, so the page change is posted to the UI thread.
        fragment.mActivity.runOnUiThread {
            // If the pager is gone from the view, the run does nothing.
            if (fragment.mainView.findViewById<ViewPager>(R.id.vp_banner) != null) {
                // With 3 banners, page 1 moves to 2 and page 2 wraps to 0. If banners is null, the
                // pager always goes to page 0.
                if (MainActivity.banners != null &&
                    fragment.mainView.findViewById<ViewPager>(R.id.vp_banner).currentItem < MainActivity.banners!!.size - 1
                ) {
                    fragment.mainView.findViewById<ViewPager>(R.id.vp_banner).currentItem =
                        fragment.mainView.findViewById<ViewPager>(R.id.vp_banner).currentItem + 1
                } else {
                    fragment.mainView.findViewById<ViewPager>(R.id.vp_banner).currentItem = 0
                }
            }
        }
    }
}
