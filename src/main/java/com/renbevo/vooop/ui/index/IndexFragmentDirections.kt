/*
 * Builds the navigation directions that leave the index screen. The one local action, to the
 * content list, is a private data class that packs its twelve arguments into a Bundle under the
 * destination's argument names. Every global action is a one-line factory that hands its arguments
 * unchanged to NavigationGraphDirections. All factories return NavDirections, the type a
 * NavController navigate call accepts.
 */
package com.renbevo.vooop.ui.index

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

/**
 * The private constructor means the class is never instantiated, so every direction is obtained
 * through the companion object's factories.
 */
class IndexFragmentDirections private constructor() {
  /**
   * As a data class, two instances built from the same twelve values compare equal and share a
   * hashCode.
   */
  private data class ActionIndexFragmentToContentListFragment(
    val parentName: String,
    val bookName: String,
    val contentListType: String,
    val isIndex: Boolean = false,
    val pageNumber: String? = null,
    val bookId: String? = null,
    val sectionId: String? = "@Null",
    val sectionName: String? = null,
    val isReversed: Boolean = false,
    val homeService: String? = null,
    val chapterId: String? = null,
    val isBookQuestion: Boolean = true
  ) : NavDirections {
    /**
     * Ties this direction to the action declared in the navigation graph resource, which decides
     * the target destination.
     */
    override val actionId: Int = R.id.action_indexFragment_to_contentListFragment

    /**
     * A new Bundle is built on every read. Each key must match an argument name declared for the
     * destination. Nullable strings that were never supplied are stored as null entries rather
     * than left out.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isIndex", this.isIndex)
        result.putString("pageNumber", this.pageNumber)
        result.putString("bookId", this.bookId)
        // sectionId defaults to the literal string "@Null", not to null, so the receiver gets that
        // string unless the caller passes null explicitly.
        result.putString("sectionId", this.sectionId)
        result.putString("parentName", this.parentName)
        result.putString("sectionName", this.sectionName)
        result.putString("bookName", this.bookName)
        result.putBoolean("isReversed", this.isReversed)
        result.putString("contentListType", this.contentListType)
        result.putString("homeService", this.homeService)
        result.putString("chapterId", this.chapterId)
        // isBookQuestion is the only boolean here whose default is true.
        result.putBoolean("isBookQuestion", this.isBookQuestion)
        return result
      }
  }

  companion object {
    public fun actionIndexFragmentToContentListFragment(
      parentName: String,
      bookName: String,
      contentListType: String,
      isIndex: Boolean = false,
      pageNumber: String? = null,
      bookId: String? = null,
      sectionId: String? = "@Null",
      sectionName: String? = null,
      isReversed: Boolean = false,
      homeService: String? = null,
      chapterId: String? = null,
      isBookQuestion: Boolean = true,
    ): NavDirections = ActionIndexFragmentToContentListFragment(
      parentName,
      bookName,
      contentListType,
      isIndex,
      pageNumber,
      bookId,
      sectionId,
      sectionName,
      isReversed,
      homeService,
      chapterId,
      isBookQuestion
    )

    /**
     * This and the following global factories add no logic of their own. Their defaults, such as
     * modifyPass false, contentType POST and examBookmarkType EASY, are declared here as well and
     * passed on explicitly.
     */
    public fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    public fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    public fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    public fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    public fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    public fun actionGlobalContentDetailFragment(
      post: Post,
      bookId: String = "\"-1\"",
      contentType: BookmarkContentType = BookmarkContentType.POST,
      isExam: Boolean = false,
    ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(
      post,
      bookId,
      contentType,
      isExam
    )

    public fun actionGlobalBookmarkContentFragment(
      bookId: String,
      itemId: String,
      sectionId: String,
      bookmarkContentType: BookmarkContentType,
      examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
      isExamFile: Boolean = false,
    ): NavDirections = NavigationGraphDirections.actionGlobalBookmarkContentFragment(
      bookId,
      itemId,
      sectionId,
      bookmarkContentType,
      examBookmarkType,
      isExamFile
    )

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
     * bookId is an Int here, while the other factories take it as a String.
     */
    public fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections
        = NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    public fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
