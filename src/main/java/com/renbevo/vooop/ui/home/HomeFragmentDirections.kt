/*
 * Builds the NavDirections used to leave the home screen. Two private data classes pack their
 * constructor values into a Bundle under fixed string keys, next to an action id from R. The
 * companion object returns them from factory functions. One factory wraps a bare action id with no
 * arguments. The rest forward to NavigationGraphDirections for graph-wide actions, passing
 * parameters through unchanged and filling in defaults for some. The key strings are the only link
 * between these values and whatever reads the Bundle, so renaming a key here alone changes what
 * gets delivered.
 */
package com.renbevo.vooop.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

/**
 * The private constructor means no instance is ever made, so callers can only use the companion
 * factories.
 */
class HomeFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same four values are equal. The arguments Bundle
     * is rebuilt from these values each time it is read.
     */
    private data class ActionHomeFragmentToBookListFragment(val gradeId: String, val majorId: String, val parentName: String, val homeService: String?) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_bookListFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            // A new Bundle is made on every read of arguments, so changing one returned Bundle
            // never affects the next.
            val result = Bundle()
            result.putString("gradeId", this.gradeId)
            result.putString("majorId", this.majorId)
            result.putString("parentName", this.parentName)
            // A null homeService is still stored, with the key present and a null value, rather
            // than the key being left out.
            result.putString("homeService", this.homeService)
            return result
        }
    }

    /**
     * Unlike the book list action, parentName may be null here too, and it is stored under its key
     * either way.
     */
    private data class ActionHomeFragmentToBookFragment(val bookId: String, val parentName: String?, val homeService: String?) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_bookFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            result.putString("parentName", this.parentName)
            result.putString("homeService", this.homeService)
            return result
        }
    }

    companion object {
        fun actionHomeFragmentToBookListFragment(
            gradeId: String,
            majorId: String,
            parentName: String,
            homeService: String?
        ): NavDirections = ActionHomeFragmentToBookListFragment(gradeId, majorId, parentName, homeService)

        fun actionHomeFragmentToBookFragment(
            bookId: String,
            parentName: String?,
            homeService: String?
        ): NavDirections = ActionHomeFragmentToBookFragment(bookId, parentName, homeService)

        /**
         * No arguments travel with this direction; it carries only the action id.
         */
        fun actionHomeFragmentToBookmarkedListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_bookmarkedListFragment)

        fun actionGlobalSplashFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalHomeFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalHomeFragment()

        fun actionGlobalHomeDetailFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalHomeDetailFragment()

        fun actionGlobalProfileFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalProfileFragment()

        /**
         * Calls that omit modifyPass send false.
         */
        fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
            NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

        fun actionGlobalProfileSetupFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalProfileSetupFragment()

        /**
         * Callers that give only a post get bookId as the literal quoted string shown, contentType
         * POST and isExam false. All four values are passed by name to the graph-level action.
         */
        fun actionGlobalContentDetailFragment(
            post: Post,
            bookId: String = "\"-1\"",
            contentType: BookmarkContentType = BookmarkContentType.POST,
            isExam: Boolean = false
        ): NavDirections =
            NavigationGraphDirections.actionGlobalContentDetailFragment(
                post = post,
                bookId = bookId,
                contentType = contentType,
                isExam = isExam
            )

        /**
         * When omitted, examBookmarkType defaults to EASY and isExamFile to false. The other four
         * identifiers must always be supplied.
         */
        fun actionGlobalBookmarkContentFragment(
            bookId: String,
            itemId: String,
            sectionId: String,
            bookmarkContentType: BookmarkContentType,
            examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
            isExamFile: Boolean = false
        ): NavDirections =
            NavigationGraphDirections.actionGlobalBookmarkContentFragment(
                bookId = bookId,
                itemId = itemId,
                sectionId = sectionId,
                bookmarkContentType = bookmarkContentType,
                examBookmarkType = examBookmarkType,
                isExamFile = isExamFile
            )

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
         * bookId is an Int here, while the other actions in this file take bookId as a String.
         */
        fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
            NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

        fun actionGlobalExamReportFragment(examReportData:ExamReportData): NavDirections =
            NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
    }
}
