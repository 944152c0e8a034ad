/*
 * Builds the navigation requests that leave the content detail screen: three private data classes
 * each pair a navigation action id with the values that action carries, and the companion object
 * is the only way to create them. When the navigation library reads `arguments`, each class copies
 * its fields into a new Bundle under fixed string keys. The remaining companion functions hand off
 * to NavigationGraphDirections, so callers reach graph-wide destinations through this same object.
 */
package com.renbevo.vooop.ui.contentDetail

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
 * The private constructor stops instantiation, so callers only use the companion functions.
 */
class ContentDetailFragmentDirections private constructor() {
  /**
   * Being a data class gives two directions with equal field values equal equals and hashCode
   * results.
   */
  private data class ActionContentDetailFragmentToPdfReaderFragment(
    val post: Post,
    val fileName: String,
    val bookId: String,
    val isTempDownload: Boolean,
    val contentType: BookmarkContentType
  ) : NavDirections {
    override val actionId: Int = R.id.action_contentDetailFragment_to_pdfReaderFragment

    /**
     * The getter builds a new Bundle on every read, so changes made to a returned Bundle do not
     * carry over to the next read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check picks Parcelable first and Serializable second; if Post is neither, the
        // exception is thrown when the Bundle is read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
          result.putParcelable("post", this.post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
          result.putSerializable("post", this.post as Serializable)
        } else {
          throw UnsupportedOperationException(Post::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These key strings must match the argument names the destination screen reads back, or it
        // will not find the values.
        result.putString("fileName", this.fileName)
        result.putString("bookId", this.bookId)
        result.putBoolean("isTempDownload", this.isTempDownload)
        // BookmarkContentType goes through the same Parcelable-then-Serializable check as post,
        // with the same exception if neither type applies.
        if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
          result.putParcelable("contentType", this.contentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
          result.putSerializable("contentType", this.contentType as Serializable)
        } else {
          throw UnsupportedOperationException(BookmarkContentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries a subset of the PDF reader's values: it has no fileName and no isTempDownload.
   */
  private data class ActionContentDetailFragmentToImageViewerFragment(
    val post: Post,
    val bookId: String,
    val contentType: BookmarkContentType
  ) : NavDirections {
    override val actionId: Int = R.id.action_contentDetailFragment_to_imageViewerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
          result.putParcelable("post", this.post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
          result.putSerializable("post", this.post as Serializable)
        } else {
          throw UnsupportedOperationException(Post::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // bookId stays a String here, unlike the Int bookId taken by the exclusive video action
        // further down.
        result.putString("bookId", this.bookId)
        if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
          result.putParcelable("contentType", this.contentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
          result.putSerializable("contentType", this.contentType as Serializable)
        } else {
          throw UnsupportedOperationException(BookmarkContentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Targets the content detail screen again, so the screen can navigate to itself with a different
   * post; all values except post have defaults.
   */
  private data class ActionContentDetailFragmentSelf(
    val post: Post,
    val bookId: String = "\"-1\"",
    val contentType: BookmarkContentType = BookmarkContentType.POST,
    val isExam: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_contentDetailFragment_self

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
          result.putParcelable("post", this.post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
          result.putSerializable("post", this.post as Serializable)
        } else {
          throw UnsupportedOperationException(Post::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The bookId default is a fixed string literal used when the caller passes none.
        result.putString("bookId", this.bookId)
        if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
          result.putParcelable("contentType", this.contentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
          result.putSerializable("contentType", this.contentType as Serializable)
        }
        // isExam is always written, so the destination gets false when the caller leaves the
        // default.
        result.putBoolean("isExam", this.isExam)
        return result
      }
  }

  companion object {
    /**
     * Returns the NavDirections interface, so callers cannot see or build the private class
     * directly.
     */
    fun actionContentDetailFragmentToPdfReaderFragment(
      post: Post,
      fileName: String,
      bookId: String,
      isTempDownload: Boolean,
      contentType: BookmarkContentType
    ): NavDirections = ActionContentDetailFragmentToPdfReaderFragment(post, fileName, bookId,
        isTempDownload, contentType)

    fun actionContentDetailFragmentToImageViewerFragment(
      post: Post,
      bookId: String,
      contentType: BookmarkContentType
    ): NavDirections = ActionContentDetailFragmentToImageViewerFragment(post, bookId, contentType)

    /**
     * These defaults match the ones in ActionContentDetailFragmentSelf, so leaving out an argument
     * here gives the same Bundle as leaving it out of the constructor.
     */
    fun actionContentDetailFragmentSelf(
      post: Post,
      bookId: String = "\"-1\"",
      contentType: BookmarkContentType = BookmarkContentType.POST,
      isExam: Boolean = false
    ): NavDirections = ActionContentDetailFragmentSelf(post, bookId, contentType, isExam)

    /**
     * The global actions below hold no logic of their own; each one passes its arguments unchanged
     * to the function of the same name in NavigationGraphDirections.
     */
    fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * modifyPass defaults to false when the caller omits it.
     */
    fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * Takes the same values and defaults as the self action, but uses the graph-level action
     * instead of the one on this screen.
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
     * When omitted, examBookmarkType is EASY and isExamFile is false; bookId, itemId, sectionId
     * and bookmarkContentType must always be given.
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
     * bookId is an Int here, while the other actions in this file take it as a String.
     */
    fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
        NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    /**
     * ExamReportData is passed along as-is; any Bundle conversion happens in
     * NavigationGraphDirections.
     */
    fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
