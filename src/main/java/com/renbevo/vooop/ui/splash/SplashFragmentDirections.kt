/*
 * Builds NavDirections for the routes reachable from the splash screen. The four splash actions
 * wrap a fixed action id with no arguments. The global ones pass their arguments unchanged to
 * NavigationGraphDirections, so argument order and defaults here must match those factories. The
 * private constructor leaves the companion functions as the only entry point.
 */
package com.renbevo.vooop.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

class SplashFragmentDirections private constructor() {
  companion object {
    /**
     * Used by SplashFragment when prefs.loadIntro is set.
     */
    public fun actionSplashFragmentToIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_introFragment)

    /**
     * Used when both the user type and home detail flags are set.
     */
    public fun actionSplashFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment)

    public fun actionSplashFragmentToHomeDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeDetailFragment)

    /**
     * Chosen first when no user type is selected, even if home detail is also unset.
     */
    public fun actionSplashFragmentToUserTypeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_userTypeFragment)

    public fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    public fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    public fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * modifyPass defaults to false, so callers that pass no argument get the plain login route.
     */
    public fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    public fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * bookId defaults to the text -1 wrapped in literal double-quote characters; contentType
     * defaults to POST and isExam to false.
     */
    public
        fun actionGlobalContentDetailFragment(
        post: Post,
        bookId: String = "\"-1\"",
        contentType: BookmarkContentType = BookmarkContentType.POST,
        isExam: Boolean = false,
    ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post,
        bookId,
        contentType, isExam)

    /**
     * Only the last two arguments have defaults, EASY and false; the three ids and the content
     * type must always be given.
     */
    public
        fun actionGlobalBookmarkContentFragment(
        bookId: String,
        itemId: String,
        sectionId: String,
        bookmarkContentType: BookmarkContentType,
        examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
        isExamFile: Boolean = false,
    ): NavDirections = NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId, itemId,
        sectionId, bookmarkContentType, examBookmarkType, isExamFile)

    public fun actionGlobalGiftFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalGiftFragment()

    public fun actionGlobalMyDownloadsFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyDownloadsFragment()

    /**
     * The given SearchArgs passes through as the single argument.
     */
    public fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections =
        NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

    public fun actionGlobalMyFoldersFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyFoldersFragment()

    public fun actionGlobalQuestionFragment(questionId: String): NavDirections =
        NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

    /**
     * bookId is an Int here, unlike the String bookId of the content and bookmark routes.
     */
    public fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
        NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    public fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
