/*
 * Builds the navigation actions that leave the folder screen and packs each action's arguments
 * into a Bundle under the key names the target screens read. Two private data classes carry the
 * folder-specific actions, one for a folder's more-menu and one for a post's more-menu. Each has a
 * fixed action id and builds a fresh Bundle every time its arguments are read. Callers never see
 * those classes; they call the companion's factories, which return plain NavDirections. The
 * remaining factories forward to NavigationGraphDirections, so global actions can be started
 * through the same object.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs
import java.io.Serializable

/**
 * The private constructor leaves the companion as the only entry point, and no instance of this
 * class is created.
 */
class FolderFragmentDirections private constructor() {
  /**
   * Two actions with the same four values are equal because this is a data class. The string
   * defaults are a pair of quote characters, not an empty string, so a caller that omits
   * folderColor or folderName passes those quote marks on.
   */
  private data class ActionFolderFragmentToFolderMoreMenuFragment(
    public val folderId: String,
    public val isDefaultFolder: Boolean = false,
    public val folderColor: String = "\"\"",
    public val folderName: String = "\"\""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_folderFragment_to_folderMoreMenuFragment

    /**
     * Each read builds a new Bundle, so changing one returned Bundle does not affect later reads.
     * The keys must match the argument names the folder more-menu screen reads, such as
     * folderColor and folderName.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("folderId", this.folderId)
        result.putBoolean("isDefaultFolder", this.isDefaultFolder)
        result.putString("folderColor", this.folderColor)
        result.putString("folderName", this.folderName)
        return result
      }
  }

  private data class ActionFolderFragmentToPostMoreMenuFragment(
    public val folderId: String,
    public val bookId: String,
    public val contentItemId: String?,
    public val postId: Int,
    public val bookmarkType: BookmarkContentType,
    public val examId: Int,
    public val examBookmarkType: ExamBookmarkType = ExamBookmarkType.NORMAL
  ) : NavDirections {
    public override val actionId: Int = R.id.action_folderFragment_to_postMoreMenuFragment

    /**
     * Each cast below runs only after its isAssignableFrom check passes, so it cannot fail at
     * runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("folderId", this.folderId)
        result.putString("bookId", this.bookId)
        // A null contentItemId is stored as a null string under its key rather than being skipped.
        result.putString("contentItemId", this.contentItemId)
        result.putInt("postId", this.postId)
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable. If BookmarkContentType implements neither, reading the arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
          result.putParcelable("bookmarkType", this.bookmarkType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
          result.putSerializable("bookmarkType", this.bookmarkType as Serializable)
        } else {
          throw UnsupportedOperationException("${BookmarkContentType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        // The same order applies here, but there is no final else, so if ExamBookmarkType
        // implements neither interface the key is simply left out.
        if (Parcelable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
          result.putParcelable("examBookmarkType", this.examBookmarkType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
          result.putSerializable("examBookmarkType", this.examBookmarkType as Serializable)
        }

        result.putInt("examId", this.examId)
        return result
      }
  }

  public companion object {
    /**
     * examBookmarkType defaults to NORMAL here, while the global bookmark-content factory below
     * defaults it to EASY.
     */
    public fun actionFolderFragmentToPostMoreMenuFragment(
      folderId: String,
      bookId: String,
      contentItemId: String?,
      postId: Int,
      bookmarkType: BookmarkContentType,
      examId: Int,
      examBookmarkType: ExamBookmarkType = ExamBookmarkType.NORMAL
    ): NavDirections = ActionFolderFragmentToPostMoreMenuFragment(folderId, bookId, contentItemId,
        postId, bookmarkType, examId, examBookmarkType)

    public fun actionFolderFragmentToFolderMoreMenuFragment(
      folderId: String,
      isDefaultFolder: Boolean = false,
      folderColor: String = "\"\"",
      folderName: String = "\"\""
    ): NavDirections = ActionFolderFragmentToFolderMoreMenuFragment(folderId, isDefaultFolder,
        folderColor, folderName)

    /**
     * Each global factory adds nothing of its own and passes its arguments unchanged to the
     * NavigationGraphDirections action of the same name.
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

    /**
     * The default bookId keeps quote characters around its text, like the folder string defaults
     * above.
     */
    public fun actionGlobalContentDetailFragment(
      post: Post,
      bookId: String = "\"-1\"",
      contentType: BookmarkContentType = BookmarkContentType.POST,
      isExam: Boolean = false
    ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId,
        contentType, isExam)

    public fun actionGlobalBookmarkContentFragment(
      bookId: String,
      itemId: String,
      sectionId: String,
      bookmarkContentType: BookmarkContentType,
      examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
      isExamFile: Boolean = false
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

    public fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
        NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    public fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
