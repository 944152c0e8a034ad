package com.renbevo.vooop.utils

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 pages given as ready fragments. addFragment puts each one at its index, so pages can
 * be added in any order as long as every index up to the last is filled.
 */
class SectionsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val fragmentList: MutableList<Fragment> = ArrayList()

    private val fragmentsByIndex = sortedMapOf<Int, Fragment>()

    override fun getItemCount(): Int = fragmentList.size

    /**
     * Returns the instance passed to addFragment rather than creating a new one.
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position]

    fun addFragment(index: Int, fragment: Fragment) {
        fragmentsByIndex[index] = fragment
        fragmentList.clear()
        fragmentList.addAll(fragmentsByIndex.values)
    }
}
