/*
 * Builds navigation actions that start from the question screen. The one local action, to the
 * answer screen, is a private data class whose arguments getter packs the answer and question id
 * into a fresh Bundle each time it is read, and the companion hands it out only as NavDirections.
 * The other companion functions forward unchanged to NavigationGraphDirections, restating its
 * global actions with the same parameter defaults so callers on this screen need only this class.
 */
package com.renbevo.vooop.ui.qa.question

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renbevo.vooop.NavigationGraphDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs
import java.io.Serializable

class QuestionFragmentDirections private constructor() {

  /**
   * Being a data class, two instances with equal answer and questionId compare equal.
   */
  private data class ActionQuestionFragmentToAnswerFragment(
    val answer: QuestionResponse.Result.Answer,
    val questionId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_questionFragment_to_answerFragment

    /**
     * The cast warning is suppressed because the answer type is only known to be Parcelable or
     * Serializable through the runtime checks below.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable; both branches use the key answer, which the receiving screen must read
        // back with the matching Bundle getter.
        if (Parcelable::class.java.isAssignableFrom(QuestionResponse.Result.Answer::class.java)) {
          result.putParcelable("answer", this.answer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuestionResponse.Result.Answer::class.java)) {
          result.putSerializable("answer", this.answer as Serializable)
        } else {
          // When neither interface matches, every read of arguments throws instead of building a
          // Bundle without the answer.
          throw UnsupportedOperationException(QuestionResponse.Result.Answer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("questionId", this.questionId)
        return result
      }
  }

  companion object {
    /**
     * Callers get only the NavDirections interface, since the concrete class is private.
     */
    fun actionQuestionFragmentToAnswerFragment(
      answer: QuestionResponse.Result.Answer,
      questionId: String
    ): NavDirections = ActionQuestionFragmentToAnswerFragment(answer, questionId)

    fun actionGlobalSplashFragment() = NavigationGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalHomeFragment() = NavigationGraphDirections.actionGlobalHomeFragment()

    fun actionGlobalHomeDetailFragment() = NavigationGraphDirections.actionGlobalHomeDetailFragment()

    fun actionGlobalProfileFragment() = NavigationGraphDirections.actionGlobalProfileFragment()

    fun actionGlobalLoginFragment(modifyPass: Boolean = false) =
      NavigationGraphDirections.actionGlobalLoginFragment(modifyPass)

    fun actionGlobalProfileSetupFragment() =
      NavigationGraphDirections.actionGlobalProfileSetupFragment()

    /**
     * The default bookId is a string with literal quote marks around -1, passed through unchanged.
     */
    fun actionGlobalContentDetailFragment(
      post: Post,
      bookId: String = "\"-1\"",
      contentType: BookmarkContentType = BookmarkContentType.POST,
      isExam: Boolean = false
    ) = NavigationGraphDirections.actionGlobalContentDetailFragment(
      post,
      bookId,
      contentType,
      isExam
    )

    fun actionGlobalBookmarkContentFragment(
      bookId: String,
      itemId: String,
      sectionId: String,
      bookmarkContentType: BookmarkContentType,
      examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
      isExamFile: Boolean = false
    ) = NavigationGraphDirections.actionGlobalBookmarkContentFragment(
      bookId, itemId, sectionId, bookmarkContentType, examBookmarkType, isExamFile
    )

    fun actionGlobalGiftFragment() = NavigationGraphDirections.actionGlobalGiftFragment()

    fun actionGlobalMyDownloadsFragment() =
      NavigationGraphDirections.actionGlobalMyDownloadsFragment()

    fun actionGlobalSearchFragment(searchArgs: SearchArgs) =
      NavigationGraphDirections.actionGlobalSearchFragment(searchArgs)

    fun actionGlobalMyFoldersFragment() = NavigationGraphDirections.actionGlobalMyFoldersFragment()

    fun actionGlobalQuestionFragment(questionId: String) =
      NavigationGraphDirections.actionGlobalQuestionFragment(questionId)

    fun actionGlobalExclusiveVideoFragment(
      questionId: String,
      bookId: Int
    ) = NavigationGraphDirections.actionGlobalExclusiveVideoFragment(questionId, bookId)

    fun actionGlobalExamReportFragment(examReportData: ExamReportData) =
      NavigationGraphDirections.actionGlobalExamReportFragment(examReportData)
  }
}
