/*
 * Builds navigation actions for the bookmarked-book list screen. One local action opens a book,
 * packing the book id and two optional names into a Bundle. Every other action forwards to
 * NavigationGraphDirections for global destinations. Callers take a NavDirections from the
 * companion object and hand it to a NavController; the private constructor prevents instances.
 */
package com.renbevo.vooop.ui.bookmark.book

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

class BookmarkedListFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with equal bookId, parentName and homeService compare equal
   * and share a hash code.
   */
  private data class ActionBookmarkedListFragmentToBookFragment(
    val bookId: String,
    val parentName: String?,
    val homeService: String?
  ) : NavDirections {
    /**
     * Resource id of this action in the navigation graph; the NavController resolves the target
     * destination from it.
     */
    override val actionId: Int = R.id.action_bookmarkedListFragment_to_bookFragment

    /**
     * The getter builds a new Bundle on every read, so changes a caller makes to one returned
     * bundle never show up in the next.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the argument names declared on the destination, or the receiving
        // screen will not find the values; a null parentName or homeService is stored under its
        // key as null.
        result.putString("bookId", this.bookId)
        result.putString("parentName", this.parentName)
        result.putString("homeService", this.homeService)
        return result
      }
  }

  companion object {
    /**
     * This is the only way to create the local action, and callers receive it typed as
     * NavDirections because the class is private.
     */
    public fun actionBookmarkedListFragmentToBookFragment(
      bookId: String,
      parentName: String?,
      homeService: String?,
    ): NavDirections =
        ActionBookmarkedListFragmentToBookFragment(bookId, parentName, homeService)

    /**
     * Each global action below passes its arguments unchanged to NavigationGraphDirections, so
     * this screen reaches shared destinations without redefining their ids.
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
     * If the caller omits modifyPass, it is false.
     */
    public fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    public fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    public fun actionGlobalContentDetailFragment(
      post: Post,
      bookId: String = "\"-1\"",
      contentType: BookmarkContentType = BookmarkContentType.POST,
      isExam: Boolean = false,
    ): NavDirections =
        NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId, contentType,
            isExam)

    /**
     * When omitted, examBookmarkType is EASY and isExamFile is false; the three ids and the
     * content type have no defaults.
     */
    public fun actionGlobalBookmarkContentFragment(
      bookId: String,
      itemId: String,
      sectionId: String,
      bookmarkContentType: BookmarkContentType,
      examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
      isExamFile: Boolean = false,
    ): NavDirections =
        NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId, itemId, sectionId,
            bookmarkContentType, examBookmarkType, isExamFile)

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
     * Here bookId is an Int, while the other actions take bookId as a String.
     */
    public fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
        NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    public fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
