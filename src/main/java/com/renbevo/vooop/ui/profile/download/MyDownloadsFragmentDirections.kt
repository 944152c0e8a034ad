/*
 * Builds the navigation actions used to leave the downloads screen: one action that opens the
 * more-menu screen with a post and its book id, plus global actions that each pass their arguments
 * unchanged to NavigationGraphDirections. A caller hands the returned NavDirections to a
 * navigation controller, which reads actionId to pick the destination and arguments to fill it.
 * Only the more-menu action packs its own Bundle; the global ones rely on
 * NavigationGraphDirections for that.
 */
package com.renbevo.vooop.ui.profile.download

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
 * The private constructor prevents instances, so every entry point is in the companion object.
 */
class MyDownloadsFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with equal post and bookId compare equal.
   */
  private data class ActionMyDownloadsFragmentToDownloadMoreMenuFragment(
    val post: Post,
    val bookId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_myDownloadsFragment_to_downloadMoreMenuFragment

    /**
     * Each read builds a new Bundle. Parcelable is checked before Serializable, so a Post that
     * implements both is stored as Parcelable. If Post implements neither, the throw happens when
     * arguments is read at navigation time, not when the action is created.
     */
    override val arguments: Bundle
        /**
         * Each cast is reached only after isAssignableFrom has confirmed the interface, so the
         * warning that the cast never succeeds is suppressed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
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
      // The receiving screen must read these same keys, "post" and "bookId".
      result.putString("bookId", this.bookId)
      return result
    }
  }

  companion object {
    /**
     * This is the only action here that is not a global one.
     */
    public fun actionMyDownloadsFragmentToDownloadMoreMenuFragment(post: Post, bookId: String):
        NavDirections = ActionMyDownloadsFragmentToDownloadMoreMenuFragment(post, bookId)

    public fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    public fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    public fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * modifyPass defaults to false, so callers that omit it get the plain login flow.
     */
    public fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    public fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * With the defaults, a caller can pass just the post and gets contentType POST with isExam
     * false.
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
     * If examBookmarkType and isExamFile are left out, they become EASY and false.
     */
    public fun actionGlobalBookmarkContentFragment(
      bookId: String,
      itemId: String,
      sectionId: String,
      bookmarkContentType: BookmarkContentType,
      examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
      isExamFile: Boolean = false
    ): NavDirections =
        NavigationGraphDirections.actionGlobalBookmarkContentFragment(
          bookId,
          itemId,
          sectionId,
          bookmarkContentType,
          examBookmarkType,
          isExamFile
        )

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
