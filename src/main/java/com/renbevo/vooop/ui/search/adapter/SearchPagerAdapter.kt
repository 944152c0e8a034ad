/*
 * Supplies SearchDocFragment, SearchExamFragment and SearchMediaFragment pages to a ViewPager2,
 * each built from the same search argument bundle. fragmentList only sets the page count. It stays
 * empty, giving zero pages, until addFragments runs, and createFragment builds new fragments
 * rather than returning its entries. Media clicks reported through ISearchMedia are forwarded to
 * the ISearchPagerAdapter listener.
 */
package com.renbevo.vooop.ui.search.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renbevo.vooop.ui.search.subFragments.docFiles.SearchDocFragment
import com.renbevo.vooop.ui.search.subFragments.examFiles.SearchExamFragment
import com.renbevo.vooop.ui.search.subFragments.mediaFiles.ISearchMedia
import com.renbevo.vooop.ui.search.subFragments.mediaFiles.SearchMediaFragment

class SearchPagerAdapter(
    fragment: Fragment,
    private val searchArgsBundle: Bundle,
    private val listener: ISearchPagerAdapter
) : FragmentStateAdapter(fragment), ISearchMedia {
    private val fragmentList: MutableList<Fragment> = ArrayList()
    fun addFragments() {
        fragmentList.add(SearchDocFragment.newInstance(searchArgsBundle))
        fragmentList.add(SearchExamFragment.newInstance(searchArgsBundle))
        fragmentList.add(SearchMediaFragment.newInstance(searchArgsBundle))
    }

    override fun getItemCount(): Int = fragmentList.size
    /**
     * Creates a new fragment of the page type at position on each call.
     */
    override fun createFragment(position: Int): Fragment = when (position % 3) {
        0 -> SearchDocFragment.newInstance(searchArgsBundle)
        1 -> SearchExamFragment.newInstance(searchArgsBundle)
        else -> SearchMediaFragment.newInstance(searchArgsBundle)
    }

    override fun onMediaClick() = this.listener.onContentClick()

}
