/*
 * Builds the navigation requests used from the bookmark folder list: to a single folder, to the
 * new-folder screen, or to any app-wide destination. Each companion function returns a
 * NavDirections value whose actionId picks the graph edge and whose arguments Bundle carries the
 * parameters by name. The two local actions are private data classes that fill a Bundle when it is
 * read, while the global actions are handed straight to NavigationGraphDirections.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

/**
 * The private constructor means no instance is ever made, so callers reach everything through the
 * companion object.
 */
class MyFoldersFragmentDirections private constructor() {
  /**
   * Callers only ever see this type as NavDirections, and as a data class two requests with equal
   * arguments compare equal.
   */
  private data class ActionMyFoldersFragmentToFolderFragment(
    val folderId: String,
    val folderName: String,
    val postCount: Int = 0,
    val isDefaultFolder: Boolean = false,
    val folderColor: String = "\"\""
  ) : NavDirections {
    /**
     * This id selects the edge in the navigation graph, so it must name an action that starts at
     * the folder list.
     */
    public override val actionId: Int = R.id.action_myFoldersFragment_to_folderFragment

    /**
     * A new Bundle is built on each read, so changing a returned Bundle has no effect on later
     * reads or on this object.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination reads each value back by these string keys, so a key and its reader must
        // be renamed together.
        result.putString("folderId", this.folderId)
        result.putString("folderName", this.folderName)
        result.putInt("postCount", this.postCount)
        result.putBoolean("isDefaultFolder", this.isDefaultFolder)
        result.putString("folderColor", this.folderColor)
        return result
      }
  }

  /**
   * Every argument has a default, so the factory can be called with no arguments at all.
   */
  private data class ActionBookmarkFoldersFragmentToNewFolderFragment(
    val isFolderEdit: Boolean = false,
    val folderId: String = "\"\"",
    val folderColor: String = "\"\"",
    val folderName: String = "\"\""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_bookmarkFoldersFragment_to_newFolderFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // For example, passing isFolderEdit = true and folderId = "7" puts true and "7" here,
        // while folderColor and folderName keep their defaults.
        result.putBoolean("isFolderEdit", this.isFolderEdit)
        result.putString("folderId", this.folderId)
        result.putString("folderColor", this.folderColor)
        result.putString("folderName", this.folderName)
        return result
      }
  }

  /**
   * Every function here takes its values as parameters and stores nothing between calls.
   */
  public companion object {
    /**
     * Only folderId and folderName are required; postCount falls back to 0 and isDefaultFolder to
     * false.
     */
    public fun actionMyFoldersFragmentToFolderFragment(
      folderId: String,
      folderName: String,
      postCount: Int = 0,
      isDefaultFolder: Boolean = false,
      folderColor: String = "\"\""
    ): NavDirections = ActionMyFoldersFragmentToFolderFragment(folderId, folderName, postCount,
        isDefaultFolder, folderColor)

    public fun
        actionBookmarkFoldersFragmentToNewFolderFragment(isFolderEdit: Boolean = false,
        folderId: String = "\"\"", folderColor: String = "\"\"", folderName: String = "\"\""):
        NavDirections = ActionBookmarkFoldersFragmentToNewFolderFragment(isFolderEdit, folderId,
        folderColor, folderName)

    /**
     * The global actions add no logic; they repeat the defaults of NavigationGraphDirections and
     * pass every parameter through unchanged.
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
     * When modifyPass is omitted, false is passed on.
     */
    public fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    public fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    public fun
        /**
         * Only post is required; contentType falls back to BookmarkContentType.POST and isExam to
         * false.
         */
        actionGlobalContentDetailFragment(post: Post, bookId: String = "\"-1\"",
        contentType: BookmarkContentType = BookmarkContentType.POST, isExam: Boolean = false):
        NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId,
        contentType, isExam)

    public fun
        /**
         * Four identifiers are required here, while examBookmarkType falls back to EASY and
         * isExamFile to false.
         */
        actionGlobalBookmarkContentFragment(bookId: String, itemId: String, sectionId: String,
        bookmarkContentType: BookmarkContentType, examBookmarkType: ExamBookmarkType =
        ExamBookmarkType.EASY, isExamFile: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId, itemId, sectionId,
        bookmarkContentType, examBookmarkType, isExamFile)

    public fun actionGlobalGiftFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalGiftFragment()

    public fun actionGlobalMyDownloadsFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyDownloadsFragment()

    /**
     * The whole SearchArgs object is passed through as one argument rather than split into
     * separate fields.
     */
    public fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections =
        NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

    public fun actionGlobalMyFoldersFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyFoldersFragment()

    public fun actionGlobalQuestionFragment(questionId: String): NavDirections =
        NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

    /**
     * Unlike the other ids here, bookId is an Int, so callers holding a String id must convert it
     * first.
     */
    public fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
        NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    public fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
