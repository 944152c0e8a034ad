/*
 * Lists the navigation actions reachable from the new-folder screen, and each one forwards its
 * arguments unchanged to the matching global action in NavigationGraphDirections. None of the
 * functions holds state or checks its arguments, so the NavDirections returned is exactly what the
 * graph-wide version would return for the same values. Callers use the companion functions
 * directly, because the class cannot be instantiated.
 */
package com.renbevo.vooop.ui.bookmark.post

import androidx.navigation.NavDirections

import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

/**
 * The private constructor leaves the companion as the only entry point.
 */
class NewFolderFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * The default here is passed on explicitly, so omitting modifyPass sends false rather than
     * leaving the argument unset.
     */
    fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * Only post is required. A caller that omits the other three gets the defaults written in this
     * signature, and they are forwarded as explicit values.
     */
    fun actionGlobalContentDetailFragment(
      post: Post,
      bookId: String = "\"-1\"",
      contentType: BookmarkContentType = BookmarkContentType.POST,
      isExam: Boolean = false
    ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId,
        contentType, isExam)

    /**
     * The first four arguments are required. The exam type falls back to EASY and isExamFile to
     * false when omitted.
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
     * bookId is an Int here, while the content actions above take it as a String, so callers may
     * need to convert it.
     */
    fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
        NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    /**
     * Forwards the whole ExamReportData object as a single argument.
     */
    fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
