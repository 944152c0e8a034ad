/*
 * Builds the navigation actions that the book reader screen can fire, each as a NavDirections
 * object that a NavController can navigate with. The one screen-specific action, to the upload
 * content screen, is a private data class that packs its values into a Bundle under fixed key
 * names. All other factories in the companion forward to NavigationGraphDirections, so calling
 * code on this screen can reach every global destination through this one class.
 */
package com.renbevo.vooop.ui.bookReader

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

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * factories.
 */
class BookReaderFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two directions built with the same arguments
   * compare equal.
   */
  private data class ActionBookReaderFragmentToUploadContentFragment(
    val bookId: kotlin.String,
    val bookName: kotlin.String,
    val parentName: kotlin.String,
    val fileType: kotlin.String,
    val filePath: kotlin.String,
    val thumbnailPath: kotlin.String?,
    val fileSize: kotlin.Long,
    val duration: kotlin.Long,
    val sectionInfo: SectionInfo,
    val currentPage: kotlin.String?
  ) : NavDirections {
    /**
     * This ties the action to its entry in the navigation graph; the keys written in arguments
     * below must match the argument names the destination declares.
     */
    override val actionId: Int = R.id.action_bookReaderFragment_to_uploadContentFragment

    /**
     * As a getter, this builds a new Bundle on every read instead of caching one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        result.putString("bookName", this.bookName)
        result.putString("parentName", this.parentName)
        result.putString("fileType", this.fileType)
        result.putString("filePath", this.filePath)
        // thumbnailPath and currentPage may be null; putString stores the null under its key, so
        // the destination reads null back.
        result.putString("thumbnailPath", this.thumbnailPath)
        result.putLong("fileSize", this.fileSize)
        result.putLong("duration", this.duration)
        // The check runs against the SectionInfo class, not the instance, so every call takes the
        // same branch; Parcelable is tried first when a type implements both.
        if (Parcelable::class.java.isAssignableFrom(SectionInfo::class.java)) {
          result.putParcelable("sectionInfo", this.sectionInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SectionInfo::class.java)) {
          result.putSerializable("sectionInfo", this.sectionInfo as Serializable)
        } else {
          // This is reached only if SectionInfo implements neither interface, and it fails when
          // the bundle is read rather than when the directions are built.
          throw UnsupportedOperationException(SectionInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("currentPage", this.currentPage)
        return result
      }
  }

  /**
   * Only the first factory builds a local action; the rest pass their arguments, including
   * defaults, straight through to the global navigation graph.
   */
  companion object {
    fun actionBookReaderFragmentToUploadContentFragment(
      bookId: kotlin.String,
      bookName: kotlin.String,
      parentName: kotlin.String,
      fileType: kotlin.String,
      filePath: kotlin.String,
      thumbnailPath: kotlin.String?,
      fileSize: kotlin.Long,
      duration: kotlin.Long,
      sectionInfo: SectionInfo,
      currentPage: kotlin.String?
    ): NavDirections = ActionBookReaderFragmentToUploadContentFragment(bookId, bookName, parentName,
        fileType, filePath, thumbnailPath, fileSize, duration, sectionInfo, currentPage)

    fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * Calling actionGlobalLoginFragment() with no argument sends modifyPass as false.
     */
    fun actionGlobalLoginFragment(modifyPass: kotlin.Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * With only a post given, this sends the defaults, a content type of POST and isExam as false,
     * along with the default bookId.
     */
    fun actionGlobalContentDetailFragment(
      post: Post,
      bookId: kotlin.String = "\"-1\"",
      contentType: BookmarkContentType = BookmarkContentType.POST,
      isExam: kotlin.Boolean = false
    ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId,
        contentType, isExam)

    fun actionGlobalBookmarkContentFragment(
      bookId: kotlin.String,
      itemId: kotlin.String,
      sectionId: kotlin.String,
      bookmarkContentType: BookmarkContentType,
      examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
      isExamFile: kotlin.Boolean = false
    ): NavDirections = NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId, itemId,
        sectionId, bookmarkContentType, examBookmarkType, isExamFile)

    fun actionGlobalGiftFragment(): NavDirections = NavigationGraphDirections.actionGlobalGiftFragment()

    fun actionGlobalMyDownloadsFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyDownloadsFragment()

    fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections =
        NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

    fun actionGlobalMyFoldersFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyFoldersFragment()

    fun actionGlobalQuestionFragment(questionId: kotlin.String): NavDirections =
        NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

    fun actionGlobalExclusiveVideoFragment(questionId: kotlin.String, bookId: kotlin.Int):
        NavDirections = NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId,
        bookId)

    fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
