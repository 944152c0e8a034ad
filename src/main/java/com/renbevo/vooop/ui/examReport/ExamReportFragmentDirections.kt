/*
 * Lists the navigation actions available from the exam report screen. Each one hands its arguments
 * unchanged to the function of the same name in NavigationGraphDirections and returns the
 * NavDirections built there. The private constructor leaves the companion object as the only entry
 * point. The default values declared here are filled in before the call is passed on, so callers
 * can leave out modifyPass, contentType, isExam, examBookmarkType and isExamFile.
 */
package com.renbevo.vooop.ui.examReport

import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.search.args.SearchArgs

class ExamReportFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSplashFragment(): NavDirections = NavigationGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalHomeFragment(): NavDirections = NavigationGraphDirections.actionGlobalHomeFragment()

        fun actionGlobalHomeDetailFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalHomeDetailFragment()

        fun actionGlobalProfileFragment(): NavDirections = NavigationGraphDirections.actionGlobalProfileFragment()

        /**
         * If left out, modifyPass is false and is passed on as is.
         */
        fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
            NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

        fun actionGlobalProfileSetupFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalProfileSetupFragment()

        /**
         * When only post is given, the call passes the bookId default string,
         * BookmarkContentType.POST and isExam false.
         */
        fun actionGlobalContentDetailFragment(
            post: Post,
            bookId: String = "\"-1\"",
            contentType: BookmarkContentType = BookmarkContentType.POST,
            isExam: Boolean = false
        ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(
            post, bookId, contentType, isExam
        )

        /**
         * The arguments are passed on in their declared order; when left out, examBookmarkType is
         * EASY and isExamFile is false.
         */
        fun actionGlobalBookmarkContentFragment(
            bookId: String,
            itemId: String,
            sectionId: String,
            bookmarkContentType: BookmarkContentType,
            examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
            isExamFile: Boolean = false
        ): NavDirections = NavigationGraphDirections.actionGlobalBookmarkContentFragment(
            bookId, itemId, sectionId, bookmarkContentType, examBookmarkType, isExamFile
        )

        fun actionGlobalGiftFragment(): NavDirections = NavigationGraphDirections.actionGlobalGiftFragment()

        fun actionGlobalMyDownloadsFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalMyDownloadsFragment()

        fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections =
            NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

        fun actionGlobalMyFoldersFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalMyFoldersFragment()

        fun actionGlobalQuestionFragment(questionId: String): NavDirections =
            NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

        /**
         * Here bookId is an Int, while the content and bookmark actions take bookId as a String.
         */
        fun actionGlobalExclusiveVideoFragment(
            questionId: String,
            bookId: Int
        ): NavDirections = NavigationGraphDirections.actionGlobalExclusiveVideoFragment(
            questionId, bookId
        )

        /**
         * This action leads back to the exam report screen and carries the same ExamReportData
         * type that ExamReportFragmentArgs requires.
         */
        fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
            NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
    }
}
