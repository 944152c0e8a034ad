/*
 * Builds NavDirections for leaving the bookmark content screen: one local action to the new-folder
 * screen, whose arguments this file packs itself, and a set of global actions that pass their
 * parameters on to NavigationGraphDirections and return its result. Callers use only the companion
 * functions, because the private constructor blocks creating an instance.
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

class BookmarkContentFragmentDirections private constructor() {
  /**
   * Carries the four new-folder arguments and is private, so callers get it only through the
   * matching companion function, typed as NavDirections; as a data class, two instances with equal
   * fields compare equal.
   */
  private data class ActionPostFolderListFragmentToNewFolderFragment(
    val isFolderEdit: Boolean = false,
    val folderId: String = "\"\"",
    val folderColor: String = "\"\"",
    val folderName: String = "\"\""
  ) : NavDirections {
    override val actionId: Int = R.id.action_postFolderListFragment_to_newFolderFragment

    /**
     * Builds a new Bundle on every read. The key strings are what the receiving screen reads each
     * value by, so a key renamed on one side alone leaves the other finding nothing under it.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFolderEdit", this.isFolderEdit)
        result.putString("folderId", this.folderId)
        result.putString("folderColor", this.folderColor)
        result.putString("folderName", this.folderName)
        return result
      }
  }

  companion object {
    public
        /**
         * The defaults mirror the data class, so a call with no arguments gives isFolderEdit
         * false; pass isFolderEdit true together with folderId, folderColor and folderName to send
         * an existing folder's values.
         */
        fun actionPostFolderListFragmentToNewFolderFragment(isFolderEdit: Boolean = false, folderId: String = "\"\"", folderColor: String = "\"\"", folderName: String = "\"\""): NavDirections = ActionPostFolderListFragmentToNewFolderFragment(isFolderEdit, folderId, folderColor, folderName)

    /**
     * This function and each one below add no logic: they pass their parameters on unchanged,
     * defaults included, so the graph-wide actions can also be reached through this screen's
     * directions object.
     */
    public fun actionGlobalSplashFragment(): NavDirections = NavigationGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalHomeFragment(): NavDirections = NavigationGraphDirections.actionGlobalHomeFragment()

    public fun actionGlobalHomeDetailFragment(): NavDirections = NavigationGraphDirections.actionGlobalHomeDetailFragment()

    public fun actionGlobalProfileFragment(): NavDirections = NavigationGraphDirections.actionGlobalProfileFragment()

    public fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    public fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    public
        /**
         * Only post is required; the other three fall back to the defaults declared here before
         * being passed on.
         */
        fun actionGlobalContentDetailFragment(post: Post, bookId: String = "\"-1\"", contentType: BookmarkContentType = BookmarkContentType.POST, isExam: Boolean = false): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId, contentType, isExam)

    public
        /**
         * The first four values have no default and must be given; examBookmarkType falls back to
         * EASY and isExamFile to false.
         */
        fun actionGlobalBookmarkContentFragment(bookId: String, itemId: String, sectionId: String, bookmarkContentType: BookmarkContentType, examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY, isExamFile: Boolean = false): NavDirections = NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId, itemId, sectionId, bookmarkContentType, examBookmarkType, isExamFile)

    public fun actionGlobalGiftFragment(): NavDirections = NavigationGraphDirections.actionGlobalGiftFragment()

    public fun actionGlobalMyDownloadsFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyDownloadsFragment()

    public fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections =
        NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

    public fun actionGlobalMyFoldersFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyFoldersFragment()

    public fun actionGlobalQuestionFragment(questionId: String): NavDirections =
        NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

    public
        /**
         * Here bookId is an Int, unlike the String bookId of the content and bookmark actions, so
         * a caller holding a string id must convert it first.
         */
        fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections = NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    public fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
