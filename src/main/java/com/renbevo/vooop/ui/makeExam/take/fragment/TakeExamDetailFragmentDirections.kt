/*
 * Gives this screen a set of navigation actions, each forwarding its arguments in the same order
 * to the matching global action in NavigationGraphDirections and returning that NavDirections.
 * Nothing is checked or transformed here. The defaults declared in these signatures apply only to
 * callers that go through this class.
 */
package com.renbevo.vooop.ui.makeExam.take.fragment

import androidx.navigation.NavDirections

import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class TakeExamDetailFragmentDirections private constructor() {

    companion object {
        fun actionGlobalSplashFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalHomeFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalHomeFragment()

        fun actionGlobalHomeDetailFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalHomeDetailFragment()

        fun actionGlobalProfileFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalProfileFragment()

        /**
         * Callers that omit modifyPass always pass false explicitly to the global action.
         */
        fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
            NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

        fun actionGlobalProfileSetupFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalProfileSetupFragment()

        /**
         * Only post is required. bookId, contentType and isExam fall back to the defaults below.
         */
        fun actionGlobalContentDetailFragment(
            post: Post,
            bookId: String = "\"-1\"",
            contentType: BookmarkContentType = BookmarkContentType.POST,
            isExam: Boolean = false
        ): NavDirections =
            NavigationGraphDirections.actionGlobalContentDetailFragment(
                post,
                bookId,
                contentType,
                isExam
            )

        /**
         * The three ids have no defaults. examBookmarkType falls back to EASY and isExamFile to
         * false when omitted.
         */
        fun actionGlobalBookmarkContentFragment(
            bookId: String,
            itemId: String,
            sectionId: String,
            bookmarkContentType: BookmarkContentType,
            examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
            isExamFile: Boolean = false
        ): NavDirections =
            NavigationGraphDirections.actionGlobalBookmarkContentFragment(
                bookId,
                itemId,
                sectionId,
                bookmarkContentType,
                examBookmarkType,
                isExamFile
            )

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

        /**
         * Unlike the bookmark and content actions, bookId here is an Int.
         */
        fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
            NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

        /**
         * The report data is handed through unchanged.
         */
        fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
            NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
    }
}
