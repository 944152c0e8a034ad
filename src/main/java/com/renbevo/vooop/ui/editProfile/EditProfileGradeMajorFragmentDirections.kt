/*
 * Supplies the navigation actions the grade and major editor can hand to a NavController, all of
 * them global actions of the app's graph. Each function passes its arguments unchanged to the
 * same-named NavigationGraphDirections function and returns the result. The class has no local
 * actions and no state, and its only logic is the default argument values.
 */
package com.renbevo.vooop.ui.editProfile

import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

/**
 * The private constructor allows no instances, so callers use the companion functions directly.
 */
class EditProfileGradeMajorFragmentDirections private constructor() {
    companion object {

        fun actionGlobalSplashFragment(): NavDirections = NavigationGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalHomeFragment(): NavDirections = NavigationGraphDirections.actionGlobalHomeFragment()

        fun actionGlobalHomeDetailFragment(): NavDirections = NavigationGraphDirections.actionGlobalHomeDetailFragment()

        fun actionGlobalProfileFragment(): NavDirections = NavigationGraphDirections.actionGlobalProfileFragment()

        /**
         * Calling with no argument sends false to the login action.
         */
        fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections = NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

        fun actionGlobalProfileSetupFragment(): NavDirections = NavigationGraphDirections.actionGlobalProfileSetupFragment()

        /**
         * The bookId default is the string -1 surrounded by literal quote characters, not the
         * number -1. contentType defaults to POST and isExam to false.
         */
        fun actionGlobalContentDetailFragment(post: Post, bookId: String = "\"-1\"", contentType: BookmarkContentType = BookmarkContentType.POST, isExam: Boolean = false): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId, contentType, isExam)

        /**
         * The three ids and the bookmark content type have no defaults. examBookmarkType falls
         * back to EASY and isExamFile to false.
         */
        fun actionGlobalBookmarkContentFragment(bookId: String, itemId: String, sectionId: String, bookmarkContentType: BookmarkContentType, examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY, isExamFile: Boolean = false): NavDirections = NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId, itemId, sectionId, bookmarkContentType, examBookmarkType, isExamFile)

        fun actionGlobalGiftFragment(): NavDirections = NavigationGraphDirections.actionGlobalGiftFragment()

        fun actionGlobalMyDownloadsFragment(): NavDirections = NavigationGraphDirections.actionGlobalMyDownloadsFragment()

        fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections = NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

        fun actionGlobalMyFoldersFragment(): NavDirections = NavigationGraphDirections.actionGlobalMyFoldersFragment()

        fun actionGlobalQuestionFragment(questionId: String): NavDirections = NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

        /**
         * bookId is an Int for this action, unlike the String bookId taken by the content-detail
         * action.
         */
        fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections = NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

        fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections = NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
    }
}
