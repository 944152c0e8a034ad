/*
 * Builds the NavDirections objects for leaving the book screen. Three private data classes each
 * pair a fixed action id with a Bundle of their fields, and the companion's factories hand them
 * out typed only as NavDirections, so callers see the action id and arguments but not the fields.
 * The remaining companion functions forward unchanged to NavigationGraphDirections, so global
 * actions can be reached through this class too. The private constructor leaves the companion as
 * the only entry point.
 */
package com.renbevo.vooop.ui.book

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

class BookFragmentDirections private constructor() {
    /**
     * Action to the reader screen: three String arguments plus pageDiff, the only value stored
     * with putInt, so the receiver must read it as an Int under the same key.
     */
    private data class ActionBookFragmentToBookReaderFragment(
        val bookId: String,
        val bookName: String,
        val parentName: String,
        val pageDiff: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_bookFragment_to_bookReaderFragment

        /**
         * The getter builds a new Bundle on every access, so changing a returned Bundle has no
         * effect on later reads; data-class equality also makes two directions with equal fields
         * compare equal.
         */
        override val arguments: Bundle
                @Suppress("CAST_NEVER_SUCCEEDS")
                get() {
                    val result = Bundle()
                    result.putString("bookId", this.bookId)
                    result.putString("bookName", this.bookName)
                    result.putString("parentName", this.parentName)
                    result.putInt("pageDiff", this.pageDiff)
                    return result
                }
    }

    /**
     * Same shape as the reader action without pageDiff, so its Bundle carries exactly bookId,
     * bookName and parentName.
     */
    private data class ActionBookFragmentToImageTargets(
        val bookId: String,
        val bookName: String,
        val parentName: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_bookFragment_to_imageTargets

        override val arguments: Bundle
                @Suppress("CAST_NEVER_SUCCEEDS")
                get() {
                    val result = Bundle()
                    result.putString("bookId", this.bookId)
                    result.putString("bookName", this.bookName)
                    result.putString("parentName", this.parentName)
                    return result
                }
    }

    /**
     * homeService is the only nullable argument here and is written to the Bundle even when null,
     * so the key is always present for the receiver.
     */
    private data class ActionBookFragmentToIndexFragment(
        val bookId: String,
        val bookName: String,
        val parentName: String,
        val contentListType: String,
        val homeService: String? = "null",
    ) : NavDirections {
        override val actionId: Int = R.id.action_bookFragment_to_indexFragment

        override val arguments: Bundle
                @Suppress("CAST_NEVER_SUCCEEDS")
                get() {
                    val result = Bundle()
                    result.putString("bookId", this.bookId)
                    result.putString("bookName", this.bookName)
                    result.putString("parentName", this.parentName)
                    result.putString("contentListType", this.contentListType)
                    result.putString("homeService", this.homeService)
                    return result
                }
    }

    companion object {
        /**
         * Upcasts the private class to NavDirections, so code outside BookFragmentDirections can
         * neither construct it nor read its fields.
         */
        fun actionBookFragmentToImageTargets(
            bookId: String,
            bookName: String,
            parentName: String,
        ): NavDirections = ActionBookFragmentToImageTargets(bookId, bookName, parentName)

        /**
         * The factory always passes homeService explicitly, so the class's own default applies
         * only when it is constructed directly, which is possible only inside
         * BookFragmentDirections because the class is private.
         */
        fun actionBookFragmentToIndexFragment(
            bookId: String,
            bookName: String,
            parentName: String,
            contentListType: String,
            homeService: String? = "null",
        ): NavDirections = ActionBookFragmentToIndexFragment(bookId, bookName, parentName,
            contentListType, homeService)

        /**
         * pageDiff is passed straight through as an Int and reaches the Bundle unchanged.
         */
        fun actionBookFragmentToBookReaderFragment(
            bookId: String,
            bookName: String,
            parentName: String,
            pageDiff: Int,
        ): NavDirections = ActionBookFragmentToBookReaderFragment(bookId, bookName, parentName,
            pageDiff)

        /**
         * Each global function from here down forwards to NavigationGraphDirections and returns
         * its result as is, so the action ids and Bundles come from there.
         */
        fun actionGlobalSplashFragment(): NavDirections =
                NavigationGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalHomeFragment(): NavDirections =
                NavigationGraphDirections.actionGlobalHomeFragment()

        fun actionGlobalHomeDetailFragment(): NavDirections =
                NavigationGraphDirections.actionGlobalHomeDetailFragment()

        fun actionGlobalProfileFragment(): NavDirections =
                NavigationGraphDirections.actionGlobalProfileFragment()

        /**
         * modifyPass is always passed on explicitly, so the false default declared here is the one
         * that takes effect, not any default in NavigationGraphDirections.
         */
        fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
                NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

        fun actionGlobalProfileSetupFragment(): NavDirections =
                NavigationGraphDirections.actionGlobalProfileSetupFragment()

        /**
         * All four arguments are forwarded explicitly, so the defaults for bookId, contentType and
         * isExam declared in this signature are the ones that apply.
         */
        fun actionGlobalContentDetailFragment(
            post: Post,
            bookId: String = "\"-1\"",
            contentType: BookmarkContentType = BookmarkContentType.POST,
            isExam: Boolean = false,
        ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId,
            contentType, isExam)

        /**
         * As above, examBookmarkType EASY and isExamFile false come from this signature whenever a
         * caller omits them.
         */
        fun actionGlobalBookmarkContentFragment(
            bookId: String,
            itemId: String,
            sectionId: String,
            bookmarkContentType: BookmarkContentType,
            examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
            isExamFile: Boolean = false,
        ): NavDirections = NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId,
            itemId, sectionId, bookmarkContentType, examBookmarkType, isExamFile)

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
         * bookId is an Int here, unlike the String bookId taken by the book-screen actions above.
         */
        fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
                NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

        fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
                NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
    }
}
