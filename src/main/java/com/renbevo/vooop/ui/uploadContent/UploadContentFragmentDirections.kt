/*
 * Exposes the app's global navigation actions to code that navigates away from the upload-content
 * fragment. Each method forwards its arguments unchanged, in the order received, to the
 * NavigationGraphDirections factory of the same name and returns the NavDirections that factory
 * builds. Any handling of those arguments therefore happens there.
 */
package com.renbevo.vooop.ui.uploadContent

import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

/**
 * The private constructor leaves the companion methods as the only entry points; the class keeps
 * no state.
 */
class UploadContentFragmentDirections private constructor() {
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
     * modifyPass defaults to false, so callers that want the plain login flow can omit it.
     */
    public fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    public fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()


    /**
     * Kotlin fills in the defaults before forwarding. A call with only post sends the default
     * bookId string literal, POST as contentType and false for isExam.
     */
    public fun actionGlobalContentDetailFragment(
        post: Post,
        bookId: String = "\"-1\"",
        contentType: BookmarkContentType = BookmarkContentType.POST,
        isExam: Boolean = false
    ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(
        post, bookId, contentType, isExam
    )

    /**
     * examBookmarkType defaults to EASY and isExamFile to false. The three leading String
     * arguments are forwarded by position, so swapping itemId and sectionId at a call site is not
     * caught by the compiler.
     */
    public fun actionGlobalBookmarkContentFragment(
        bookId: String,
        itemId:String,
        sectionId: String,
        bookmarkContentType: BookmarkContentType,
        examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
        isExamFile: Boolean = false
    ): NavDirections =
        NavigationGraphDirections.actionGlobalBookmarkContentFragment(
            bookId,itemId, sectionId, bookmarkContentType, examBookmarkType, isExamFile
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

    /**
     * bookId is an Int here, unlike the String bookId taken by the content and bookmark actions.
     */
    public fun actionGlobalExclusiveVideoFragment(questionId: String,bookId:Int): NavDirections =
        NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId,bookId)

    public fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)


}
}
