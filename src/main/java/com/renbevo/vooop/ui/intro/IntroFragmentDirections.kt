/*
 * Builds the navigation directions that the intro screen passes to a NavController. Only the first
 * action belongs to this screen: it wraps its action resource id with no arguments. Every other
 * method forwards its arguments, defaults included, to the matching NavigationGraphDirections
 * function. That gives the intro screen the same global destinations, with the same argument
 * handling, as any screen that reaches them through the shared graph.
 */
package com.renbevo.vooop.ui.intro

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
 * The private constructor means nothing creates an instance, so callers only use the companion
 * functions, for example IntroFragmentDirections.actionIntroFragmentToUserTypeFragment().
 */
class IntroFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so its arguments bundle is empty.
     */
    fun actionIntroFragmentToUserTypeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_introFragment_to_userTypeFragment)

    fun actionGlobalSplashFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment()

    fun actionGlobalHomeDetailFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalHomeDetailFragment()

    fun actionGlobalProfileFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileFragment()

    /**
     * The default of false matches the default that LoginFragmentArgs applies when modifyPass is
     * absent, so calling this with no argument and leaving the key out give the same login
     * arguments.
     */
    fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
        NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    fun actionGlobalProfileSetupFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * Only post is required. Without other values, bookId gets the quoted literal shown,
     * contentType becomes POST and isExam becomes false. All four values are passed on unchanged.
     */
    fun actionGlobalContentDetailFragment(
        post: Post,
        bookId: String = "\"-1\"",
        contentType: BookmarkContentType = BookmarkContentType.POST,
        isExam: Boolean = false
    ): NavDirections =
        NavigationGraphDirections.actionGlobalContentDetailFragment(post, bookId, contentType,
            isExam)

    /**
     * The first four values have no defaults and must always be supplied. examBookmarkType falls
     * back to EASY and isExamFile to false.
     */
    fun actionGlobalBookmarkContentFragment(
        bookId: String,
        itemId: String,
        sectionId: String,
        bookmarkContentType: BookmarkContentType,
        examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
        isExamFile: Boolean = false
    ): NavDirections =
        NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId, itemId, sectionId,
            bookmarkContentType, examBookmarkType, isExamFile)

    fun actionGlobalGiftFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalGiftFragment()

    fun actionGlobalMyDownloadsFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyDownloadsFragment()

    /**
     * SearchArgs is forwarded as one object, so whatever fields it carries travel together to the
     * search destination.
     */
    fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections =
        NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

    fun actionGlobalMyFoldersFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalMyFoldersFragment()

    fun actionGlobalQuestionFragment(questionId: String): NavDirections =
        NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

    /**
     * bookId is an Int here but a String in the content-detail and bookmark actions, so callers
     * must convert it to match each destination.
     */
    fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
        NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
        NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
