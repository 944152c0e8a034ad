/*
 * Collects the navigation actions reachable from the make-exam list screen as NavDirections
 * factories. Two actions are local: one goes to the chapter screen with no arguments. The other
 * goes to the exam hardness screen and packs three difficulty counts into a Bundle through a
 * private data class. Every other function forwards its arguments unchanged to the same-named
 * action on NavigationGraphDirections and keeps its default values. This lets callers reach global
 * destinations through this class alone.
 */
package com.renbevo.vooop.ui.makeExam.list

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

/**
 * The private constructor means the class is never instantiated; everything is reached through the
 * companion.
 */
class MakeExamListFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id, so the chapter screen receives no
         * arguments from this call.
         */
        fun actionMakeExamListFragmentToMakeExamChapterFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_makeExamListFragment_to_makeExamChapterFragment)

        /**
         * The counts are passed through unchecked: zero or negative values reach the destination
         * as given.
         */
        fun actionMakeExamListFragmentToExamHardnessFragment(
            easyCount: Int,
            mediumCount: Int,
            hardCount: Int
        ): NavDirections = ActionMakeExamListFragmentToExamHardnessFragment(easyCount,
                mediumCount, hardCount)

        fun actionGlobalSplashFragment(): NavDirections =
                NavigationGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalHomeFragment(): NavDirections =
                NavigationGraphDirections.actionGlobalHomeFragment()

        fun actionGlobalHomeDetailFragment(): NavDirections =
                NavigationGraphDirections.actionGlobalHomeDetailFragment()

        fun actionGlobalProfileFragment(): NavDirections =
                NavigationGraphDirections.actionGlobalProfileFragment()

        /**
         * modifyPass defaults to false, so a call with no argument opens login without that flag.
         */
        fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
                NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

        fun actionGlobalProfileSetupFragment(): NavDirections =
                NavigationGraphDirections.actionGlobalProfileSetupFragment()

        /**
         * Only post is required. The other parameters fall back to a fixed bookId string, POST
         * content and a non-exam view.
         */
        fun actionGlobalContentDetailFragment(
            post: Post,
            bookId: String =  "\"-1\"",
            contentType: BookmarkContentType = BookmarkContentType.POST,
            isExam: Boolean = false
        ): NavDirections =
                NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId,
                        contentType, isExam)

        /**
         * The three ids are required strings, and examBookmarkType defaults to EASY.
         */
        fun actionGlobalBookmarkContentFragment(
            bookId: String,
            itemId: String,
            sectionId: String,
            bookmarkContentType: BookmarkContentType,
            examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
            isExamFile: Boolean = false
        ): NavDirections =
                NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId, itemId,
                        sectionId, bookmarkContentType, examBookmarkType, isExamFile)

        fun actionGlobalGiftFragment(): NavDirections =
                NavigationGraphDirections.actionGlobalGiftFragment()

        fun actionGlobalMyDownloadsFragment(): NavDirections =
                NavigationGraphDirections.actionGlobalMyDownloadsFragment()

        fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections =
                NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

        fun actionGlobalMyFoldersFragment(): NavDirections =
                NavigationGraphDirections.actionGlobalMyFoldersFragment()

        fun actionGlobalQuestionFragment(questionId: String): NavDirections =
                NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

        fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
                NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

        fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
                NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
    }

    /**
     * equals and hashCode come from the three counts, so two directions with the same counts
     * compare equal.
     */
    private data class ActionMakeExamListFragmentToExamHardnessFragment(
        val easyCount: Int,
        val mediumCount: Int,
        val hardCount: Int
    ) : NavDirections {
        /**
         * The action id is fixed, so every instance targets the same navigation action and differs
         * only in its arguments.
         */
        override val actionId: Int =
                R.id.action_makeExamListFragment_to_examHardnessFragment

        /**
         * Built again on every read. For counts 3, 5 and 2, each access returns a new Bundle
         * holding those three ints under their keys, so changes to one returned Bundle never carry
         * over to the next.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("easyCount", this.easyCount)
                result.putInt("mediumCount", this.mediumCount)
                result.putInt("hardCount", this.hardCount)
                return result
            }
    }
}
