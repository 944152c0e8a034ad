/*
 * Supplies NavDirections for leaving the folder more-menu screen: one local action to a new-folder
 * screen, and global actions that forward to NavigationGraphDirections with the same arguments.
 * The private constructor blocks instantiation, so callers reach everything through the companion
 * functions. The local action packs its four values into a Bundle on each read of arguments, and
 * those keys must match what the destination reads.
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

class FolderMoreMenuFragmentDirections private constructor() {
    /**
     * Kept private so callers only ever hold a NavDirections. Because it is a data class, two
     * actions built with equal values compare equal.
     */
    private data class ActionFolderMoreMenuFragmentToNewFolderFragment(
        val isFolderEdit: Boolean = false,
        val folderId: String = "\"\"",
        val folderColor: String = "\"\"",
        val folderName: String = "\"\""
    ) : NavDirections {
        /**
         * Must match the action id declared in the navigation graph resource, or navigating with
         * it fails.
         */
        override val actionId: Int = R.id.action_folderMoreMenuFragment_to_newFolderFragment

        /**
         * A custom getter, so a new Bundle is built on every read. Changing a returned Bundle does
         * not affect this object.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isFolderEdit", this.isFolderEdit)
            // With the default, the passed folderId is the quote-mark literal rather than an empty
            // string, so isEmpty() on the received value is false even when no folder was given.
            result.putString("folderId", this.folderId)
            result.putString("folderColor", this.folderColor)
            result.putString("folderName", this.folderName)
            return result
        }
    }

    companion object {
        /**
         * Example: calling this with isFolderEdit = true and folderId = "42" yields a Bundle with
         * isFolderEdit true, folderId "42", and folderColor and folderName set to the quote-mark
         * literal.
         */
        fun actionFolderMoreMenuFragmentToNewFolderFragment(
            isFolderEdit: Boolean = false,
            folderId: String = "\"\"",
            folderColor: String = "\"\"",
            folderName: String = "\"\"",
        ): NavDirections {
            return ActionFolderMoreMenuFragmentToNewFolderFragment(
                isFolderEdit = isFolderEdit,
                folderId = folderId,
                folderColor = folderColor,
                folderName = folderName
            )
        }

        fun actionGlobalSplashFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalHomeFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalHomeFragment()

        fun actionGlobalHomeDetailFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalHomeDetailFragment()

        fun actionGlobalProfileFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalProfileFragment()

        /**
         * Each default in these wrappers is declared here and passed on explicitly, so it takes
         * precedence over any default in NavigationGraphDirections.
         */
        fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
            NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

        fun actionGlobalProfileSetupFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalProfileSetupFragment()

        /**
         * bookId defaults to the quoted literal shown, not to an empty string. contentType
         * defaults to POST and isExam to false.
         */
        fun actionGlobalContentDetailFragment(
            post: Post,
            bookId: String = "\"-1\"",
            contentType: BookmarkContentType = BookmarkContentType.POST,
            isExam: Boolean = false,
        ): NavDirections =
            NavigationGraphDirections.actionGlobalContentDetailFragment(
                post = post,
                bookId = bookId,
                contentType = contentType,
                isExam = isExam
            )

        /**
         * Arguments are forwarded by position, so their order must match the target function's
         * parameters. bookId, itemId and sectionId are all Strings, so swapping two of them would
         * still compile.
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
                bookId,
                itemId,
                sectionId,
                bookmarkContentType,
                examBookmarkType,
                isExamFile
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
         * bookId is an Int here, while the other actions take bookId as a String.
         */
        fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
            NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

        fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
            NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
    }
}
