/*
 * Supplies the three pages of a ViewPager2: the question list, the exam files and the educational
 * files, in that order. The adapter is the listener each page reports clicks to, and it forwards
 * those clicks to the IContentListPageAdapter it was given.
 */
package com.renbevo.vooop.ui.contentList

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.educationalFiles.EducationalFilesFragment
import com.renbevo.vooop.ui.educationalFiles.IEducationalFiles
import com.renbevo.vooop.ui.examFiles.ExamFilesFragment
import com.renbevo.vooop.ui.examFiles.IExamFiles
import com.renbevo.vooop.ui.qa.questionList.IQuestionList
import com.renbevo.vooop.ui.qa.questionList.QuestionListFragment
import com.renbevo.vooop.ui.qa.questionList.QuestionListResponse
import com.renbevo.vooop.utils.printD

class ContentListPager2Adapter(
    fragment: Fragment,
    private val listener: IContentListPageAdapter,
    isBookReader: Boolean
) : FragmentStateAdapter(fragment), IEducationalFiles, IExamFiles , IQuestionList {

    /**
     * All three pages are created once, when the adapter is built, and each receives this adapter
     * as its listener.
     */
    private val fragmentList = listOf(
        QuestionListFragment.newInstance(this, isBookReader),
        ExamFilesFragment.newInstance(this, isBookReader),
        EducationalFilesFragment.newInstance(this, isBookReader)
    )

    /**
     * Always 3, because the list is fixed.
     */
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * Returns the stored instance rather than a new one, and a position outside 0..2 throws
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun onContentClick(post: Post, contentType: BookmarkContentType, isExam: Boolean) {
        listener.onContentClick(post, contentType, isExam)
    }

    override fun onQuestionClick(question: QuestionListResponse.Result.Question) {
        listener.onQuestionClick(question)
    }

    /**
     * Clears the listeners through each fragment class's companion rather than through the
     * instances in fragmentList.
     */
    fun setListenersToNull(){
        printD("set listeners to null in ContentListPagerAdapter")
        EducationalFilesFragment.setListenerToNull()
        ExamFilesFragment.setListenerToNull()
        QuestionListFragment.setListenerToNull()
    }

}
