/*
 * Offers this screen's navigation actions as static-style builders. Each one hands its arguments
 * unchanged to the matching NavigationGraphDirections function and returns the NavDirections it
 * gets back. Because of this, every destination here is a global action of the navigation graph,
 * reachable from this fragment through a NavController. The file adds no routes of its own.
 */
package com.renbevo.vooop.ui.makeExam.chapter

import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

/**
 * The private constructor blocks instantiation, so these builders are reached only through the
 * companion.
 */
class MakeExamChapterFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    public fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    public fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * If modifyPass is omitted it is false, and that value is passed on explicitly.
     */
    public fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    public fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * Omitted arguments take the defaults declared here and are forwarded explicitly. So a call
     * with only post sends the quoted bookId literal, the POST content type and isExam false.
     */
    public fun actionGlobalContentDetailFragment(
      post: Post,
      bookId: String = "\"-1\"",
      contentType: BookmarkContentType = BookmarkContentType.POST,
      isExam: Boolean = false
    ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId,
        contentType, isExam)

    /**
     * Only examBookmarkType and isExamFile have defaults, EASY and false. The four ids and the
     * content type must always be given.
     */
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
