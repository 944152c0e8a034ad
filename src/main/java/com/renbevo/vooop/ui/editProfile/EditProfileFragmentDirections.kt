/*
 * Supplies the navigation actions available from the edit-profile screen. One action is local and
 * moves on to the grade and major editor. The rest are global actions that pass their arguments
 * unchanged to the matching NavigationGraphDirections function. The class holds no state, and its
 * only logic is the default argument values.
 */
package com.renbevo.vooop.ui.editProfile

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
 * The private constructor means callers reach these actions only through the companion, for
 * example EditProfileFragmentDirections.actionEditProfileFragmentToEditProfileGradeMajor().
 */
class EditProfileFragmentDirections private constructor() {
    companion object {

        /**
         * ActionOnlyNavDirections carries just the action id with an empty argument bundle, so the
         * grade and major screen receives no arguments from here.
         */
        fun actionEditProfileFragmentToEditProfileGradeMajor(): NavDirections = ActionOnlyNavDirections(R.id.action_editProfileFragment_to_editProfileGradeMajor)

        fun actionGlobalSplashFragment(): NavDirections = NavigationGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalHomeFragment(): NavDirections = NavigationGraphDirections.actionGlobalHomeFragment()

        fun actionGlobalHomeDetailFragment(): NavDirections = NavigationGraphDirections.actionGlobalHomeDetailFragment()

        fun actionGlobalProfileFragment(): NavDirections = NavigationGraphDirections.actionGlobalProfileFragment()

        /**
         * With no argument given, false is what reaches the login action.
         */
        fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections = NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

        fun actionGlobalProfileSetupFragment(): NavDirections = NavigationGraphDirections.actionGlobalProfileSetupFragment()

        /**
         * bookId defaults to -1 wrapped in literal quote characters, a four-character string
         * rather than the bare -1. contentType falls back to POST and isExam to false.
         */
        fun actionGlobalContentDetailFragment(post: Post, bookId: String = "\"-1\"", contentType: BookmarkContentType = BookmarkContentType.POST, isExam: Boolean = false): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId, contentType, isExam)

        /**
         * Only examBookmarkType (EASY) and isExamFile (false) have defaults. bookId, itemId,
         * sectionId and the content type must always be passed.
         */
        fun actionGlobalBookmarkContentFragment(bookId: String, itemId: String, sectionId: String, bookmarkContentType: BookmarkContentType, examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY, isExamFile: Boolean = false): NavDirections = NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId, itemId, sectionId, bookmarkContentType, examBookmarkType, isExamFile)

        fun actionGlobalGiftFragment(): NavDirections = NavigationGraphDirections.actionGlobalGiftFragment()

        fun actionGlobalMyDownloadsFragment(): NavDirections = NavigationGraphDirections.actionGlobalMyDownloadsFragment()

        fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections = NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

        fun actionGlobalMyFoldersFragment(): NavDirections = NavigationGraphDirections.actionGlobalMyFoldersFragment()

        fun actionGlobalQuestionFragment(questionId: String): NavDirections = NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

        /**
         * This action takes bookId as an Int, while the content-detail and bookmark actions take
         * it as a String.
         */
        fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections = NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

        fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections = NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
    }
}
