/*
 * Gives the settings screen the app's global navigation actions by passing each call, with the
 * same arguments, to NavigationGraphDirections. Callers can then build directions without naming
 * the graph class. The private constructor means the class is never instantiated, so every action
 * is reached through the companion object. The default argument values declared here apply only to
 * calls made through these wrappers.
 */
package com.renbevo.vooop.ui.setting

import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

class SettingFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSplashFragment() = NavigationGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalHomeFragment() = NavigationGraphDirections.actionGlobalHomeFragment()

        fun actionGlobalHomeDetailFragment() = NavigationGraphDirections.actionGlobalHomeDetailFragment()

        fun actionGlobalProfileFragment() = NavigationGraphDirections.actionGlobalProfileFragment()

        /**
         * modifyPass defaults to false, so a plain call opens the login screen without that flag
         * set.
         */
        fun actionGlobalLoginFragment(modifyPass: Boolean = false) = NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

        fun actionGlobalProfileSetupFragment() = NavigationGraphDirections.actionGlobalProfileSetupFragment()

        /**
         * The default bookId is a four-character string that includes the quote marks, not a bare
         * -1. The defaults treat the content as a non-exam post.
         */
        fun actionGlobalContentDetailFragment(
            post: Post,
            bookId: String = "\"-1\"",
            contentType: BookmarkContentType = BookmarkContentType.POST,
            isExam: Boolean = false
        ) = NavigationGraphDirections.actionGlobalContentDetailFragment(
            post,
            bookId,
            contentType,
            isExam
        )

        /**
         * Only examBookmarkType and isExamFile have defaults: EASY and false. The three ids and
         * the content type must always be given.
         */
        fun actionGlobalBookmarkContentFragment(
            bookId: String,
            itemId: String,
            sectionId: String,
            bookmarkContentType: BookmarkContentType,
            examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
            isExamFile: Boolean = false
        ) = NavigationGraphDirections.actionGlobalBookmarkContentFragment(
            bookId,
            itemId,
            sectionId,
            bookmarkContentType,
            examBookmarkType,
            isExamFile
        )

        fun actionGlobalGiftFragment() = NavigationGraphDirections.actionGlobalGiftFragment()

        fun actionGlobalMyDownloadsFragment() = NavigationGraphDirections.actionGlobalMyDownloadsFragment()

        fun actionGlobalSearchFragment(searchArgs: SearchArgs) = NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

        fun actionGlobalMyFoldersFragment() = NavigationGraphDirections.actionGlobalMyFoldersFragment()

        fun actionGlobalQuestionFragment(questionId: String) = NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

        /**
         * bookId is an Int here, while the other actions take their book id as a String.
         */
        fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int) = NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

        fun actionGlobalExamReportFragment(examReportData: ExamReportData) = NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
    }
}
