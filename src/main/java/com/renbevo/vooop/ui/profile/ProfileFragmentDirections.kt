/*
 * Builds the navigation requests that the profile screen hands to the navigation controller. Each
 * function returns a NavDirections holding an action id, plus any arguments. The profile-specific
 * actions wrap a resource id with no arguments. The global actions forward their parameters
 * unchanged to NavigationGraphDirections, so the profile screen can reach app-wide destinations
 * through the same companion object.
 */
package com.renbevo.vooop.ui.profile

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
 * The private constructor leaves the companion object as the only entry point, so callers never
 * create an instance and just call the static-style factories.
 */
class ProfileFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so the
     * target destination receives no arguments from here.
     */
    public fun actionProfileFragmentToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_settingFragment)

    public fun actionProfileFragmentToProfileSetupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_profileSetupFragment)

    public fun actionProfileFragmentToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_editProfileFragment)

    public fun actionProfileFragmentToMyDownloadsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_myDownloadsFragment)

    public fun actionProfileFragmentToMyExamsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_myExamsFragment)

    public fun actionProfileFragmentToCreatedExamsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_createdExamsFragment)

    public fun actionProfileFragmentToTeacherCourseListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_teacherCourseListFragment)

    /**
     * From here on, each function delegates to the shared graph-level directions without changing
     * anything, so these destinations and their argument handling are defined in one place for
     * every screen.
     */
    public fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    public fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    public fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * Callers that omit modifyPass get false, the same default as the delegated global action.
     */
    public fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    public fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * Only post is required. For example, calling this with just a post sends the literal bookId
     * string "\"-1\"" (quote characters included), contentType POST and isExam false.
     */
    public fun actionGlobalContentDetailFragment(
      post: Post,
      bookId: String = "\"-1\"",
      contentType: BookmarkContentType = BookmarkContentType.POST,
      isExam: Boolean = false,
    ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId,
        contentType, isExam)

    /**
     * The first four arguments are required and passed through in order. The exam bookmark type
     * defaults to EASY, and isExamFile defaults to false.
     */
    public fun actionGlobalBookmarkContentFragment(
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

    public fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections =
        NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

    public fun actionGlobalMyFoldersFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyFoldersFragment()

    public fun actionGlobalQuestionFragment(questionId: String): NavDirections =
        NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

    /**
     * Unlike the content and bookmark actions, bookId here is an Int rather than a String, so
     * callers must convert before calling.
     */
    public fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int):
        NavDirections = NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId,
        bookId)

    public fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
