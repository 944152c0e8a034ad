/*
 * Feeds a ViewPager2 with four bookmark tabs for one book and folder. All four fragments are built
 * when the adapter is created, and each position returns the fragment stored at that index.
 */
package com.renbevo.vooop.ui.bookmark.post

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renbevo.vooop.ui.bookmark.all.AllBookmarkFragment
import com.renbevo.vooop.ui.bookmark.all.ExamBookmarkFragment
import com.renbevo.vooop.ui.bookmark.all.PostBookmarkFragment
import com.renbevo.vooop.ui.bookmark.all.QuestionBookmarkFragment

class FolderContentListPagerAdapter(
    fragment: Fragment,
    bookId: Int,
    folderId: String
) : FragmentStateAdapter(fragment) {


    /**
     * This order fixes the tab positions: 0 is questions, 1 is exams, 2 is posts and 3 is all.
     */
    private val fragmentList = listOf(
        QuestionBookmarkFragment.newInstance(bookId, folderId),
        ExamBookmarkFragment.newInstance(bookId, folderId),
        PostBookmarkFragment.newInstance(bookId, folderId),
        AllBookmarkFragment.newInstance(bookId, folderId)
    )

    override fun getItemCount() = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }


    /**
     * With four fragments this is 3, the "All" tab.
     */
    val lastItemPosition: Int
        get() = itemCount - 1
}
