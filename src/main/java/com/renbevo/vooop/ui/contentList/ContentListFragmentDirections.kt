/*
 * Builds the NavDirections objects used to navigate away from the content list screen. Each global
 * action forwards its arguments unchanged to NavigationGraphDirections, so it returns the same
 * object and uses the same defaults as that class. The one local action, to the upload screen,
 * wraps its ten arguments in a private data class. That class packs them into a Bundle only when
 * the arguments property is read. The private constructor leaves the companion functions as the
 * only way in.
 */
package com.renbevo.vooop.ui.contentList

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.models.SectionInfo
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs
import java.io.Serializable

class ContentListFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal field values compare equal and share a hash code.
   */
  @SuppressLint("RestrictedApi")
  private data class ActionContentListFragmentToUploadContentFragment(
    public val bookId: String,
    public val bookName: String,
    public val parentName: String,
    public val fileType: String,
    public val filePath: String,
    public val thumbnailPath: String?,
    public val fileSize: Long,
    public val duration: Long,
    public val sectionInfo: SectionInfo,
    public val currentPage: String?,
  ) : NavDirections {
    /**
     * This id picks the action, and so the destination, that the Navigation library resolves for
     * these arguments.
     */
    public override val actionId: Int =
        R.id.action_contentListFragment_to_uploadContentFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing a returned Bundle does not affect later
        // reads.
        val result = Bundle()
        // The key strings are the names under which the receiving screen looks up each value.
        result.putString("bookId", this.bookId)
        result.putString("bookName", this.bookName)
        result.putString("parentName", this.parentName)
        result.putString("fileType", this.fileType)
        result.putString("filePath", this.filePath)
        // A null thumbnailPath is stored as a null entry under its key rather than being left out.
        result.putString("thumbnailPath", this.thumbnailPath)
        // fileSize and duration are stored as longs, so they must be read back as longs rather
        // than ints.
        result.putLong("fileSize", this.fileSize)
        result.putLong("duration", this.duration)
        // The check runs against the class at runtime, and Parcelable wins if SectionInfo
        // implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(SectionInfo::class.java)) {
          result.putParcelable("sectionInfo", this.sectionInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SectionInfo::class.java)) {
          result.putSerializable("sectionInfo", this.sectionInfo as Serializable)
        } else {
          // The exception is thrown when arguments is read, usually at navigation time, not when
          // the action object is created.
          throw UnsupportedOperationException(SectionInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // currentPage may be null and is then stored as a null entry.
        result.putString("currentPage", this.currentPage)
        return result
      }
  }

  public companion object {
    public fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    public fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    public fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * Leaving out modifyPass passes false.
     */
    public fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    public fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * The default bookId is the literal text with quote characters around -1, not the plain string
     * -1.
     */
    public fun actionGlobalContentDetailFragment(
      post: Post,
      bookId: String = "\"-1\"",
      contentType: BookmarkContentType = BookmarkContentType.POST,
      isExam: Boolean = false,
    ): NavDirections =
        NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId, contentType, isExam)

    /**
     * Leaving out the last two arguments gives ExamBookmarkType.EASY and isExamFile false.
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
     * Unlike the other actions, bookId here is an Int.
     */
    public fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
        NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    public fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)

    /**
     * No parameter has a default, so callers must supply all ten values, and sectionInfo must be
     * Parcelable or Serializable.
     */
    public fun actionContentListFragmentToUploadContentFragment(
      bookId: String,
      bookName: String,
      parentName: String,
      fileType: String,
      filePath: String,
      thumbnailPath: String?,
      fileSize: Long,
      duration: Long,
      sectionInfo: SectionInfo,
      currentPage: String?,
    ): NavDirections = ActionContentListFragmentToUploadContentFragment(bookId, bookName,
        parentName, fileType, filePath, thumbnailPath, fileSize, duration, sectionInfo, currentPage)
  }
}
