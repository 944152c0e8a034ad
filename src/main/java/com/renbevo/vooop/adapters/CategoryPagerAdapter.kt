/*
 * Feeds a one-page pager: getCount is 1, the page title is the school_books string, and getItem
 * creates a new CourseCategoryFragment whenever the pager asks for that page.
 */
package com.renbevo.vooop.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renbevo.vooop.R
import com.renbevo.vooop.fragments.tab_category.CourseCategoryFragment

/**
 * Silences the deprecation warning on the FragmentPagerAdapter(fm) constructor.
 */
@Suppress("DEPRECATION")
class CategoryPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(R.string.school_books)
    }

    override fun getItem(position: Int): Fragment {
        return CourseCategoryFragment()
    }

    /**
     * Defers to PagerAdapter, which reports POSITION_UNCHANGED, so the existing page is kept
     * across notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun getCount(): Int {
        return 1
    }
}
