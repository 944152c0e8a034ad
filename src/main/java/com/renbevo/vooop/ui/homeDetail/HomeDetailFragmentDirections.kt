/*
 * Builds the NavDirections used to leave the home-detail screen. One action goes to the home
 * screen with no arguments. Another goes to the book list and packs four string arguments into a
 * Bundle. The remaining methods pass straight through to NavigationGraphDirections with the same
 * parameters and defaults. The private constructor means all use goes through the companion
 * object.
 */
package com.renbevo.vooop.ui.homeDetail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

class HomeDetailFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with the same four values are equal, and a new Bundle is
   * built on every read of arguments.
   */
  private data class ActionHomeDetailFragmentToBookListFragment(
    val gradeId: String,
    val majorId: String,
    val parentName: String,
    val homeService: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeDetailFragment_to_bookListFragment

    /**
     * The Bundle keys must match the argument names of the destination. homeService may be null
     * and is stored as a null string.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("gradeId", this.gradeId)
        result.putString("majorId", this.majorId)
        result.putString("parentName", this.parentName)
        result.putString("homeService", this.homeService)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries no arguments, so the destination gets an empty Bundle.
     */
    public fun actionHomeDetailFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeDetailFragment_to_homeFragment)

    /**
     * Callers receive only the NavDirections interface, because the concrete class is private.
     */
    public fun actionHomeDetailFragmentToBookListFragment(
      gradeId: String,
      majorId: String,
      parentName: String,
      homeService: String?,
    ): NavDirections = ActionHomeDetailFragmentToBookListFragment(gradeId, majorId, parentName,
        homeService)

    /**
     * Each global action is delegated unchanged, so its destination and arguments are defined in
     * NavigationGraphDirections.
     */
    public fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    public fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    public fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    public
        /**
         * modifyPass defaults to false when not given.
         */
        fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    public fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * The defaults here for bookId, contentType and isExam are forwarded as written.
     */
    public fun actionGlobalContentDetailFragment(
      post: Post,
      bookId: String = "\"-1\"",
      contentType: BookmarkContentType = BookmarkContentType.POST,
      isExam: Boolean = false,
    ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId,
        contentType, isExam)

    /**
     * examBookmarkType defaults to EASY and isExamFile to false, and the three string ids are
     * required.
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

    /**
     * searchArgs is handed over as a single object rather than split into separate arguments.
     */
    public fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections =
        NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

    public fun actionGlobalMyFoldersFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyFoldersFragment()

    public fun actionGlobalQuestionFragment(questionId: String): NavDirections =
        NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

    /**
     * bookId is an Int here, unlike the string ids taken by the bookmark action.
     */
    public fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
        NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    public
        /**
         * The whole report is passed as one ExamReportData value.
         */
        fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
