/*
 * Builds the `NavDirections` objects used to leave the exclusive video screen. One action reopens
 * this same screen, packing a question id and book id into its own argument bundle. Every other
 * function hands off to `NavigationGraphDirections` and passes its arguments through unchanged.
 * Callers only use the companion functions, and each returns the plain `NavDirections` interface.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo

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
 * The private constructor means the class is never instantiated; it only groups the companion
 * factory functions.
 */
class ExclusiveVideoFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same `questionId` and `bookId` compare equal and share
   * a hash code.
   */
  private data class ActionExclusiveVideoFragmentSelf(
    val questionId: String,
    val bookId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_exclusiveVideoFragment_self

    /**
     * A new Bundle is built on every read. The destination reads these values back by the keys
     * "questionId" and "bookId", so renaming a key breaks argument delivery.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("questionId", this.questionId)
        result.putInt("bookId", this.bookId)
        return result
      }
  }

  companion object {
    /**
     * The return type is the interface, so the concrete class stays private to this file.
     */
    fun actionExclusiveVideoFragmentSelf(questionId: String, bookId: Int): NavDirections =
        ActionExclusiveVideoFragmentSelf(questionId, bookId)

    public fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    public fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    public fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * When no argument is given, `modifyPass` is false and is forwarded explicitly.
     */
    public fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    public fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * The defaults declared here are always passed on explicitly, so they apply instead of any
     * defaults on the global action. The default `bookId` is the text -1 including its surrounding
     * quote characters, and it is forwarded exactly as written.
     */
    public fun actionGlobalContentDetailFragment(
      post: Post,
      bookId: String = "\"-1\"",
      contentType: BookmarkContentType = BookmarkContentType.POST,
      isExam: Boolean = false
    ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId,
        contentType, isExam)

    /**
     * `bookmarkContentType` has no default and must be supplied. The exam type falls back to
     * `EASY` and the exam-file flag to false.
     */
    public fun actionGlobalBookmarkContentFragment(
      bookId: String,
      itemId: String,
      sectionId: String,
      bookmarkContentType: BookmarkContentType,
      examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
      isExamFile: Boolean = false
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

    public fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
        NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    public fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
