/*
 * Collects the navigation actions that can start from the book list screen as NavDirections
 * factories. Two actions are local: private data classes pair an action id from R with a Bundle
 * built on each read of arguments, and the companion exposes them only as NavDirections. The
 * remaining companion functions add no logic and forward to NavigationGraphDirections with the
 * same parameters and defaults, so global destinations are reachable from this screen through one
 * entry point.
 */
package com.renbevo.vooop.ui.bookList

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
 * The private constructor leaves the companion object as the only way to use this type.
 */
class BookListFragmentDirections private constructor() {
  /**
   * parentName and homeService may be null, and putString stores them as present keys with null
   * values.
   */
  private data class ActionBookListFragmentToBookFragment(
    val bookId: String,
    val parentName: String?,
    val homeService: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookListFragment_to_bookFragment

    /**
     * Built fresh on every access, so each read returns a new Bundle and changing one does not
     * affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        result.putString("parentName", this.parentName)
        result.putString("homeService", this.homeService)
        return result
      }
  }

  /**
   * Unlike the book action, every argument here is non-null; gradeId and majorId use the same key
   * names as BookListFragmentArgs.
   */
  private data class ActionBookListFragmentToMakeExamListFragment(
    val gradeId: String,
    val majorId: String,
    val bookId: String,
    val bookName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookListFragment_to_makeExamListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("gradeId", this.gradeId)
        result.putString("majorId", this.majorId)
        result.putString("bookId", this.bookId)
        result.putString("bookName", this.bookName)
        return result
      }
  }

  /**
   * The return types are NavDirections rather than the private classes, which is what lets those
   * classes stay private.
   */
  companion object {
    fun actionBookListFragmentToBookFragment(
      bookId: String,
      parentName: String?,
      homeService: String?
    ): NavDirections = ActionBookListFragmentToBookFragment(bookId, parentName, homeService)

    fun actionBookListFragmentToMakeExamListFragment(
      gradeId: String,
      majorId: String,
      bookId: String,
      bookName: String
    ): NavDirections = ActionBookListFragmentToMakeExamListFragment(gradeId, majorId, bookId,
        bookName)

    fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * Defaults are repeated because Kotlin does not carry them through a forwarding call, so a
     * caller omitting modifyPass gets false, the same as calling NavigationGraphDirections
     * directly.
     */
    fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * bookId defaults to a string that includes literal quote characters around -1, and
     * contentType to POST; both are passed on unchanged.
     */
    fun actionGlobalContentDetailFragment(
      post: Post,
      bookId: String = "\"-1\"",
      contentType: BookmarkContentType = BookmarkContentType.POST,
      isExam: Boolean = false
    ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId,
        contentType, isExam)

    /**
     * Only examBookmarkType and isExamFile have defaults, EASY and false, so the four id and type
     * arguments must always be supplied.
     */
    fun actionGlobalBookmarkContentFragment(
      bookId: String,
      itemId: String,
      sectionId: String,
      bookmarkContentType: BookmarkContentType,
      examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
      isExamFile: Boolean = false
    ): NavDirections = NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId, itemId,
        sectionId, bookmarkContentType, examBookmarkType, isExamFile)

    fun actionGlobalGiftFragment(): NavDirections = NavigationGraphDirections.actionGlobalGiftFragment()

    fun actionGlobalMyDownloadsFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyDownloadsFragment()

    fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections =
        NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

    fun actionGlobalMyFoldersFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyFoldersFragment()

    fun actionGlobalQuestionFragment(questionId: String): NavDirections =
        NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

    /**
     * bookId is an Int here, while both local actions carry bookId as a String.
     */
    fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
        NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
