/*
 * Supplies the three tabs of a single-book pager: position 0 is an e-book fragment, 1 a camera
 * fragment and any other position a chapters fragment, each titled from a string resource.
 * FragmentPagerAdapter calls getItem only when it holds no fragment for a position.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab reach the resumed state.
 */
package com.renbevo.vooop.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.renbevo.vooop.R
import com.renbevo.vooop.fragments.singleBook.SingleBookTabCameraFragment
import com.renbevo.vooop.fragments.singleBook.SingleBookTabChaptersFragment
import com.renbevo.vooop.fragments.singleBook.SingleBookTabEBookFragment

class SingleBookPagerAdapter (
    private val context: Context,
    fm: FragmentManager
): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
               SingleBookTabEBookFragment()
            }
            1 -> {
                SingleBookTabCameraFragment()

            }
            else -> {
                SingleBookTabChaptersFragment()
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {

        return when (position) {
            0 -> context.resources.getString(R.string.e_book2)
            1 -> context.resources.getString(R.string.camera)
            else ->
                context.resources.getString(R.string.index)
        }
    }

    override fun getCount(): Int {
        // The count is fixed at 3, so getItem and getPageTitle see only positions 0 to 2, and
        // their else branches serve position 2.
        return 3
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }
}
