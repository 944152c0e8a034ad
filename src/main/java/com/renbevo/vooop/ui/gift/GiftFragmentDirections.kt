/*
 * Each function hands a global navigation action to NavigationGraphDirections and returns its
 * NavDirections unchanged, so this screen can reach every global destination through its own
 * directions class. The class cannot be created, because its constructor is private, so callers
 * use the companion functions. The default arguments repeat the graph's defaults, and a caller
 * that leaves them out gets these values.
 */
package com.renbevo.vooop.ui.gift

import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

class GiftFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSplashFragment(): NavDirections = NavigationGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalHomeFragment(): NavDirections = NavigationGraphDirections.actionGlobalHomeFragment()

    fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * Without an argument, modifyPass is false.
     */
    fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * By default bookId is the text "-1" with the quote marks included, four characters in all.
     * The content type defaults to POST and isExam to false.
     */
    fun actionGlobalContentDetailFragment(
      post: Post,
      bookId: String = "\"-1\"",
      contentType: BookmarkContentType = com.renbevo.vooop.models.BookmarkContentType.POST,
      isExam: Boolean = false,
    ): NavDirections =
        NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId, contentType, isExam)

    /**
     * The first four arguments have no default and must always be supplied. The exam bookmark type
     * defaults to EASY and isExamFile to false.
     */
    fun actionGlobalBookmarkContentFragment(
      bookId: String,
      itemId: String,
      sectionId: String,
      bookmarkContentType: BookmarkContentType,
      examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
      isExamFile: Boolean = false,
    ): NavDirections =
        NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId, itemId, sectionId,
        bookmarkContentType, examBookmarkType, isExamFile)

    fun actionGlobalGiftFragment(): NavDirections = NavigationGraphDirections.actionGlobalGiftFragment()

    fun actionGlobalMyDownloadsFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyDownloadsFragment()

    /**
     * The search arguments have no default, so callers must build a SearchArgs first.
     */
    fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections =
        NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

    fun actionGlobalMyFoldersFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyFoldersFragment()

    fun actionGlobalQuestionFragment(questionId: String): NavDirections =
        NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

    /**
     * Here bookId is an Int, while the content detail action takes bookId as a String.
     */
    fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int):
        NavDirections = NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    /**
     * The report data passes through unchanged, as one argument.
     */
    fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
