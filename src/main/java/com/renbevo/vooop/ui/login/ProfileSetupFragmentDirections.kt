/*
 * Builds the NavDirections objects used to leave the profile setup screen; nothing here navigates
 * by itself. One action, to the gift screen, is built locally from a resource id and carries no
 * arguments. Every other method forwards its arguments unchanged to NavigationGraphDirections,
 * only adding default values where the caller may omit them.
 */
package com.renbevo.vooop.ui.login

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
 * The private constructor blocks instances, so the actions are reached only through the companion
 * object.
 */
class ProfileSetupFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections has an empty argument bundle, so the gift screen receives no
     * arguments from this action.
     */
    fun actionProfileSetupFragmentToGiftFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileSetupFragment_to_giftFragment)

    fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * modifyPass defaults to false, so callers that do not change a password can omit it.
     */
    fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * The default bookId is the text -1 wrapped in quotation marks, passed on exactly as written.
     * contentType defaults to POST and isExam to false.
     */
    fun actionGlobalContentDetailFragment(
        post: Post,
        bookId: String = "\"-1\"",
        contentType: BookmarkContentType = BookmarkContentType.POST,
        isExam: Boolean = false,
    ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post,
        bookId, contentType, isExam)

    /**
     * examBookmarkType defaults to EASY and isExamFile to false. All six values are forwarded by
     * position, so the order must match the global action's parameters.
     */
    fun actionGlobalBookmarkContentFragment(
        bookId: String,
        itemId: String,
        sectionId: String,
        bookmarkContentType: BookmarkContentType,
        examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
        isExamFile: Boolean = false,
    ): NavDirections =
        NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId,
            itemId,
            sectionId,
            bookmarkContentType,
            examBookmarkType,
            isExamFile)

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
     * Here bookId is an Int, unlike the String bookId used by the content and bookmark actions.
     */
    fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
        NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
