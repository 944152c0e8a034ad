/*
 * Exposes the global navigation actions that can be reached from the answer screen through
 * companion functions. Each function passes its arguments unchanged to the function of the same
 * name on NavigationGraphDirections and returns the NavDirections it gets back. The private
 * constructor leaves the companion object as the only way in. Default values declared here, such
 * as modifyPass false, contentType POST and examBookmarkType EASY, apply only to callers of this
 * class. They are always forwarded as explicit arguments, so any defaults on
 * NavigationGraphDirections never come into play.
 */
package com.renbevo.vooop.ui.qa.answer

import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs

class AnswerFragmentDirections private constructor() {

    companion object {

        fun actionGlobalSplashFragment(): NavDirections {
            return NavigationGraphDirections.actionGlobalSplashFragment()
        }

        fun actionGlobalHomeFragment(): NavDirections {
            return NavigationGraphDirections.actionGlobalHomeFragment()
        }

        fun actionGlobalHomeDetailFragment(): NavDirections {
            return NavigationGraphDirections.actionGlobalHomeDetailFragment()

        }

        fun actionGlobalProfileFragment(): NavDirections {
            return NavigationGraphDirections.actionGlobalProfileFragment()
        }

        /**
         * A call with no argument forwards false explicitly rather than leaving the choice to the
         * graph-level function.
         */
        fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections {
            return NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)
        }

        fun actionGlobalProfileSetupFragment(): NavDirections {
            return NavigationGraphDirections.actionGlobalProfileSetupFragment()
        }

        fun actionGlobalContentDetailFragment(
            post: Post,
            bookId: String = "\"-1\"",
            contentType: BookmarkContentType = BookmarkContentType.POST,
            isExam: Boolean = false
        ): NavDirections {
            return NavigationGraphDirections.actionGlobalContentDetailFragment(
                post,
                bookId,
                contentType,
                isExam
            )
        }


        /**
         * With examBookmarkType defaulting to EASY and isExamFile to false, callers need to supply
         * only the three ids and the content type.
         */
        fun actionGlobalBookmarkContentFragment(
            bookId: String,
            itemId: String,
            sectionId: String,
            bookmarkContentType: BookmarkContentType,
            examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
            isExamFile: Boolean = false
        ) : NavDirections  {
            return NavigationGraphDirections.actionGlobalBookmarkContentFragment(
                bookId,
                itemId,
                sectionId,
                bookmarkContentType,
                examBookmarkType,
                isExamFile
            )
        }

        fun actionGlobalGiftFragment(): NavDirections {
            return NavigationGraphDirections.actionGlobalGiftFragment()
        }

        fun actionGlobalMyDownloadsFragment(): NavDirections {
            return NavigationGraphDirections.actionGlobalMyDownloadsFragment()
        }

        /**
         * The SearchArgs object is forwarded as is; nothing here copies or checks it.
         */
        fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections {
            return NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)
        }

        fun actionGlobalMyFoldersFragment(): NavDirections {
            return NavigationGraphDirections.actionGlobalMyFoldersFragment()
        }

        fun actionGlobalQuestionFragment(questionId: String): NavDirections {
            return NavigationGraphDirections.actionGlobalQuestionFragment(questionId)
        }

        /**
         * bookId is an Int here, while the content and bookmark actions above take bookId as a
         * String, so callers holding one form must convert it.
         */
        fun actionGlobalExclusiveVideoFragment(
            questionId: String,
            bookId: Int
        ): NavDirections {
            return NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)
        }

        /**
         * The report data is handed on unchanged, and the destination receives it through the
         * graph's action.
         */
        fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections{
            return NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
        }
    }
}
