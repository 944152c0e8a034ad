/*
 * Builds the navigation directions the login screen hands to a NavController. Its one local action
 * goes to profile setup with no arguments. Every other method forwards to
 * NavigationGraphDirections with the same parameters and defaults, so global destinations behave
 * the same whether they are reached from login or from intro.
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
 * With a private constructor the class cannot be instantiated, so each use goes through the
 * companion object.
 */
class LoginFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections holds just this action id and supplies an empty arguments bundle.
     */
    fun actionLoginFragmentToProfileSetupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_profileSetupFragment)

    fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * Login can navigate to itself this way. Passing true sets modifyPass, which LoginFragmentArgs
     * reads back under the same key.
     */
    fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * Callers may pass just the post. The other three values default to the quoted bookId literal,
     * POST and false before being forwarded.
     */
    fun actionGlobalContentDetailFragment(
        post: Post,
        bookId: String = "\"-1\"",
        contentType: BookmarkContentType = BookmarkContentType.POST,
        isExam: Boolean = false
    ): NavDirections =
        NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId, contentType,
            isExam)

    /**
     * bookId, itemId, sectionId and bookmarkContentType are required. The exam values default to
     * EASY and false.
     */
    fun actionGlobalBookmarkContentFragment(
        bookId: String,
        itemId: String,
        sectionId: String,
        bookmarkContentType: BookmarkContentType,
        examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
        isExamFile: Boolean = false
    ): NavDirections =
        NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId, itemId, sectionId,
            bookmarkContentType, examBookmarkType, isExamFile)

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
     * bookId is an Int for this destination, unlike the String bookId in the content and bookmark
     * actions.
     */
    fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
        NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
