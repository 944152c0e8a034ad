/*
 * Builds the NavDirections used to leave the my-exams screen, each giving an action id and an
 * argument Bundle. One action is local: it carries an ExamReportData that is packed into a Bundle
 * under the key "examReportData" whenever arguments is read. Every other companion function passes
 * its parameters unchanged to NavigationGraphDirections, so those graph-wide actions behave the
 * same as when they are started from any other screen.
 */
package com.renbevo.vooop.ui.myexams

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs
import java.io.Serializable

/**
 * The constructor is private, so the class is never instantiated and is used only through its
 * companion functions.
 */
class MyExamsFragmentDirections private constructor() {
  /**
   * Being a data class, two instances are equal when they hold equal examReportData.
   */
  private data class ActionMyExamsFragmentToExamReportFragment(
    public val examReportData: ExamReportData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myExamsFragment_to_examReportFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime object. Parcelable is tested
        // first, so a type that implements both interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ExamReportData::class.java)) {
          result.putParcelable("examReportData", this.examReportData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExamReportData::class.java)) {
          result.putSerializable("examReportData", this.examReportData as Serializable)
        } else {
          // This throws only when arguments is read, not when the action is created, so a bad
          // argument type fails at navigation time.
          throw UnsupportedOperationException(ExamReportData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A new Bundle is built on every read of arguments, so changes to a returned Bundle do not
        // carry over to the next read.
        return result
      }
  }

  public companion object {
    public fun actionMyExamsFragmentToExamReportFragment(examReportData: ExamReportData):
        NavDirections = ActionMyExamsFragmentToExamReportFragment(examReportData)

    public fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    public fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    public fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * Omitting modifyPass sends false.
     */
    public fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    public fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * Only post is required. If bookId is omitted, it is a string that includes the quote
     * characters around -1, and contentType defaults to POST with isExam set to false.
     */
    public fun actionGlobalContentDetailFragment(
      post: Post,
      bookId: String = "\"-1\"",
      contentType: BookmarkContentType = BookmarkContentType.POST,
      isExam: Boolean = false
    ): NavDirections =
        NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId, contentType,
        isExam)

    /**
     * The three ids and bookmarkContentType are required. examBookmarkType defaults to EASY and
     * isExamFile defaults to false.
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
