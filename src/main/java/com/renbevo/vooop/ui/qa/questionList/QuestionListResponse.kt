/*
 * Holds a paged list of questions as a reply envelope. The envelope carries a status code, a
 * message and an error flag, and wraps a Result with the paging data and that page's items. Each
 * item reuses the Answer type from QuestionResponse, so answers have the same shape in both
 * replies.
 */
package com.renbevo.vooop.ui.qa.questionList

import com.renbevo.vooop.ui.qa.question.QuestionResponse

data class QuestionListResponse(
    val statusCode: Int,
    val message: String,
    val isError: Boolean,
    val result: Result
) {
    /**
     * previousPage is typed Any?, while the other page links are non-null Strings, so code reading
     * it must check or cast it first.
     */
    data class Result(
        val pageNumber: Int,
        val pageSize: Int,
        val firstPage: String,
        val nextPage: String,
        val previousPage: Any?,
        val lastPage: String,
        val totalPages: Int,
        val totalRecords: Int,
        val items: List<Question>
    ) {
        /**
         * Only description, fileAddresses, profileName, profileThumbnail, bookName, gradeName,
         * majorName and answers are nullable, so callers must handle null for these.
         */
        data class Question(
            val id: String,
            val itemId: String,
            val title: String,
            val description: String?,
            val fileAddresses: List<String>?,
            val profileId: String,
            val profileName: String?,
            val profileThumbnail: String?,
            val profileDuty: String,
            val bookId: Int,
            val bookName: String?,
            val gradeName: String?,
            val majorName: String?,
            val chapterId: Int,
            val sectionId: Int,
            val priority: Int,
            val answerCount: Int,
            val viewCount: Int,
            val likeCount: Int,
            val isLiked: Boolean,
            val isBookMarked: Boolean,
            val createdAt: String,
            val persianDate: String,
            val hasExclusiveVideo: Boolean,
            val hasNext: Boolean,
            val answers: List<QuestionResponse.Result.Answer>?
        )
    }
}
