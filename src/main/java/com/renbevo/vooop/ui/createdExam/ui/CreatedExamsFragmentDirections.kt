/*
 * Supplies the navigation actions the created-exams screen can hand to a NavController, and each
 * one is a global action of the app's navigation graph. Every function passes its arguments
 * unchanged to the NavigationGraphDirections function of the same name and returns that
 * NavDirections. The class therefore holds no state and adds no actions of its own. Its only logic
 * is the default argument values below.
 */
package com.renbevo.vooop.ui.createdExam.ui

import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

/**
 * The private constructor leaves the companion functions as the only entry point, called as
 * CreatedExamsFragmentDirections.actionGlobalHomeFragment() and so on.
 */
class CreatedExamsFragmentDirections private constructor() {
    companion object {

        fun actionGlobalSplashFragment(): NavDirections = NavigationGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalHomeFragment(): NavDirections = NavigationGraphDirections.actionGlobalHomeFragment()

        fun actionGlobalHomeDetailFragment(): NavDirections = NavigationGraphDirections.actionGlobalHomeDetailFragment()

        fun actionGlobalProfileFragment(): NavDirections = NavigationGraphDirections.actionGlobalProfileFragment()

        /**
         * A call with no argument passes false on to the login action.
         */
        fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections = NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

        fun actionGlobalProfileSetupFragment(): NavDirections = NavigationGraphDirections.actionGlobalProfileSetupFragment()

        /**
         * The bookId default is the text -1 with literal quote characters around it, not the bare
         * -1. contentType falls back to POST and isExam to false, and all of these reach the
         * global action explicitly.
         */
        fun actionGlobalContentDetailFragment(post: Post, bookId: String = "\"-1\"", contentType: BookmarkContentType = BookmarkContentType.POST, isExam: Boolean = false): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId, contentType, isExam)

        /**
         * Only examBookmarkType (EASY) and isExamFile (false) have defaults. The three ids and the
         * content type must be given by the caller.
         */
        fun actionGlobalBookmarkContentFragment(bookId: String, itemId: String, sectionId: String, bookmarkContentType: BookmarkContentType, examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY, isExamFile: Boolean = false): NavDirections = NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId, itemId, sectionId, bookmarkContentType, examBookmarkType, isExamFile)

        fun actionGlobalGiftFragment(): NavDirections = NavigationGraphDirections.actionGlobalGiftFragment()

        fun actionGlobalMyDownloadsFragment(): NavDirections = NavigationGraphDirections.actionGlobalMyDownloadsFragment()

        fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections = NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

        fun actionGlobalMyFoldersFragment(): NavDirections = NavigationGraphDirections.actionGlobalMyFoldersFragment()

        fun actionGlobalQuestionFragment(questionId: String): NavDirections = NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

        /**
         * Here bookId is an Int, while the content-detail and bookmark actions take bookId as a
         * String.
         */
        fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections = NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

        fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections = NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
    }
}
