/*
 * Builds NavDirections objects for leaving the image-targets screen. Most factory methods forward
 * their arguments to the matching global action in NavigationGraphDirections. The content-list
 * action is instead built here as a private data class. That class pairs a fixed action id with
 * its fields and packs those fields into a new Bundle each time arguments is read. Callers see
 * only the NavDirections interface, whichever path built it.
 */
package com.renbevo.vooop.vuforia.imageTargets

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

/**
 * The private constructor blocks instances, so the companion object's functions are the only way
 * in.
 */
class ImageTargetsDirections private constructor() {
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
         * Calling with no argument passes modifyPass as false.
         */
        fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
            NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

        fun actionGlobalProfileSetupFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalProfileSetupFragment()

        /**
         * The default bookId is the string "-1" with the double-quote characters included, so it
         * is not equal to the plain string -1. Callers passing only a post also get POST as the
         * content type and isExam as false.
         */
        fun actionGlobalContentDetailFragment(
            post: Post,
            bookId: String = "\"-1\"",
            contentType: BookmarkContentType = BookmarkContentType.POST,
            isExam: Boolean = false,
        ): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(post,bookId,contentType,isExam)

        /**
         * The three ids and the bookmark type have no default and must be supplied. The exam type
         * falls back to EASY and isExamFile to false. All six values are forwarded in the same
         * order.
         */
        fun actionGlobalBookmarkContentFragment(
            bookId: String,
            itemId: String,
            sectionId: String,
            bookmarkContentType: BookmarkContentType,
            examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
            isExamFile: Boolean = false,
        ): NavDirections =
            NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId,itemId,sectionId,bookmarkContentType,examBookmarkType,isExamFile)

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
         * Unlike the other book ids here, bookId is an Int.
         */
        fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
            NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId,bookId)

        fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
            NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)

        fun actionImageTargetsToContentListFragment(
            parentName: String,
            bookName: String,
            contentListType: String,
            isIndex: Boolean = false,
            pageNumber: String? = null,
            bookId: String? = null,
            sectionId: String? = "@Null",
            sectionName: String? = null,
            isReversed: Boolean = false,
            homeService: String? = null,
            chapterId: String? = null,
            isBookQuestion: Boolean = true,
        ): NavDirections = ActionImageTargetsToContentListFragment(parentName,bookName,contentListType,isIndex,pageNumber,bookId,sectionId,sectionName,isReversed,homeService,chapterId,isBookQuestion)

    }

    /**
     * Being a data class, two instances with equal field values are equal and share a hash code.
     * Being private, it can only be built through the factory above.
     */
    private data class ActionImageTargetsToContentListFragment(
        val parentName: String,
        val bookName: String,
        val contentListType: String,
        val isIndex: Boolean = false,
        val pageNumber: String? = null,
        val bookId: String? = null,
        val sectionId: String? = "@Null",
        val sectionName: String? = null,
        val isReversed: Boolean = false,
        val homeService: String? = null,
        val chapterId: String? = null,
        val isBookQuestion: Boolean = true,
    ) : NavDirections {
        /**
         * The id comes from generated resources and is the same for every instance.
         */
        override val actionId: Int = R.id.action_imageTargets_to_contentListFragment

        /**
         * The getter makes a fresh Bundle on every read, so changing one returned Bundle never
         * affects the data class or later reads. Each key must match the name the destination
         * reads back.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // Inside apply, plain this is the Bundle, so the qualified this is needed to reach
                // the data class fields.
                putBoolean("isIndex", this@ActionImageTargetsToContentListFragment.isIndex)
                // putString accepts null, so a missing pageNumber is stored as a null entry under
                // its key rather than left out.
                putString("pageNumber", this@ActionImageTargetsToContentListFragment.pageNumber)
                putString("bookId", this@ActionImageTargetsToContentListFragment.bookId)
                putString("sectionId", this@ActionImageTargetsToContentListFragment.sectionId)
                putString("parentName", this@ActionImageTargetsToContentListFragment.parentName)
                putString("sectionName", this@ActionImageTargetsToContentListFragment.sectionName)
                putString("bookName", this@ActionImageTargetsToContentListFragment.bookName)
                putBoolean("isReversed", this@ActionImageTargetsToContentListFragment.isReversed)
                putString("contentListType", this@ActionImageTargetsToContentListFragment.contentListType)
                putString("homeService", this@ActionImageTargetsToContentListFragment.homeService)
                putString("chapterId", this@ActionImageTargetsToContentListFragment.chapterId)
                putBoolean("isBookQuestion", this@ActionImageTargetsToContentListFragment.isBookQuestion)
            }
    }
}
