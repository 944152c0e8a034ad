/*
 * Navigation directions for leaving the exam-hardness screen, exposed only through companion
 * functions because the constructor is private. Each global action passes its arguments and
 * defaults unchanged to the matching NavigationGraphDirections function. The one local action
 * opens the take-exam detail screen and carries no arguments. Each function only builds a
 * NavDirections object; a caller has to pass it to a navigation controller for anything to happen.
 */
package com.renbevo.vooop.ui.makeExam.hardness

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

class ExamHardnessFragmentDirections private constructor() {
	companion object {
		fun actionGlobalSplashFragment(
		): NavDirections = NavigationGraphDirections.actionGlobalSplashFragment()

		fun actionGlobalHomeFragment(
		): NavDirections = NavigationGraphDirections.actionGlobalHomeFragment()

		fun actionGlobalHomeDetailFragment(
		): NavDirections = NavigationGraphDirections.actionGlobalHomeDetailFragment()

		fun actionGlobalProfileFragment(
		): NavDirections = NavigationGraphDirections.actionGlobalProfileFragment()

		/**
		 * modifyPass defaults to false, so callers that omit it get the same directions as passing
		 * false.
		 */
		fun actionGlobalLoginFragment(
			modifyPass: Boolean = false
		): NavDirections = NavigationGraphDirections.actionGlobalLoginFragment(modifyPass = modifyPass)

		fun actionGlobalProfileSetupFragment(
		): NavDirections = NavigationGraphDirections.actionGlobalProfileSetupFragment()

		/**
		 * Only post is required. The other three arguments take the defaults shown here unless the
		 * caller overrides them.
		 */
		fun actionGlobalContentDetailFragment(
			post: Post,
			bookId: String = "\"-1\"",
			contentType: BookmarkContentType = BookmarkContentType.POST,
			isExam: Boolean = false
		): NavDirections = NavigationGraphDirections.actionGlobalContentDetailFragment(
				post,
			bookId, contentType,
			isExam)

		/**
		 * The first four arguments are required. examBookmarkType defaults to EASY and isExamFile
		 * defaults to false.
		 */
		fun actionGlobalBookmarkContentFragment(
			bookId: String,
			itemId: String,
			sectionId: String,
			bookmarkContentType: BookmarkContentType,
			examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
			isExamFile: Boolean = false
		): NavDirections =
				NavigationGraphDirections.actionGlobalBookmarkContentFragment(bookId, itemId,
			sectionId, bookmarkContentType, examBookmarkType, isExamFile)

		fun actionGlobalGiftFragment(
		): NavDirections = NavigationGraphDirections.actionGlobalGiftFragment()

		fun actionGlobalMyDownloadsFragment(
		): NavDirections = NavigationGraphDirections.actionGlobalMyDownloadsFragment()

		fun actionGlobalSearchFragment(
			searchArgs: SearchArgs
		): NavDirections = NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

		fun actionGlobalMyFoldersFragment(
		): NavDirections = NavigationGraphDirections.actionGlobalMyFoldersFragment()

		fun actionGlobalQuestionFragment(
			questionId: String
		): NavDirections = NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

		/**
		 * questionId is a String here while bookId is an Int.
		 */
		fun actionGlobalExclusiveVideoFragment(
			questionId: String,
			bookId: Int
		): NavDirections = NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId,
			bookId)

		fun actionGlobalExamReportFragment(
			examReportData: ExamReportData
		): NavDirections = NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)

		/**
		 * ActionOnlyNavDirections wraps just the action id, so this action sends an empty argument
		 * bundle.
		 */
		fun actionExamHardnessFragmentToTakeExamDetailFragment(
		): NavDirections = ActionOnlyNavDirections(R.id.action_examHardnessFragment_to_takeExamDetailFragment)
	}
}
