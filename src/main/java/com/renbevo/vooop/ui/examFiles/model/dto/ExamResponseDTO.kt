/*
 * Models a paged exam listing response as nested immutable data classes: an outer status envelope
 * holds one Result page, whose items each group exams into easy, normal, hard and PDF lists. Every
 * property has a default, so each class can be built with no arguments, and fields left out fall
 * back to zero, empty, false or null.
 */
package com.renbevo.vooop.ui.examFiles.model.dto

data class ExamResponseDTO(
    val statusCode: Int = 0,
    val message: String = "",
    val isError: Boolean = false,
    val result: Result = Result()
) {
    /**
     * Among the paging links only firstPage is non-null, defaulting to an empty string, while
     * nextPage, previousPage and lastPage stay null when absent.
     */
    data class Result(
        val pageNumber: Int = 0,
        val pageSize: Int = 0,
        val firstPage: String = "",
        val nextPage: String? = null,
        val previousPage: String? = null,
        val lastPage: String? = null,
        val totalPages: Int = 0,
        val totalRecords: Int = 0,
        val items: List<Item> = emptyList()
    ) {
        /**
         * Each exam list defaults to empty, so an item lacking a difficulty level yields an empty
         * list rather than null.
         */
        data class Item(
            val id: Int = 0,
            val title: String = "",
            val easyExams: List<EasyExam> = emptyList(),
            val normalExams: List<NormalExam> = emptyList(),
            val hardExams: List<HardExam> = emptyList(),
            val pdfExams: List<PdfExam> = emptyList()
        ) {
            /**
             * EasyExam, NormalExam and HardExam carry identical fields, yet as distinct data
             * classes their generated equals never matches across levels, even with equal values.
             */
            data class EasyExam(
                val examId: Int = 0,
                val questionCount: Int = 0,
                val likeCount: Int = 0,
                val viewCount: Int = 0,
                val isLiked: Boolean = false,
                val isBookMarked: Boolean = false
            )

            data class NormalExam(
                val examId: Int = 0,
                val questionCount: Int = 0,
                val likeCount: Int = 0,
                val viewCount: Int = 0,
                val isLiked: Boolean = false,
                val isBookMarked: Boolean = false
            )

            data class HardExam(
                val examId: Int = 0,
                val questionCount: Int = 0,
                val likeCount: Int = 0,
                val viewCount: Int = 0,
                val isLiked: Boolean = false,
                val isBookMarked: Boolean = false
            )

            /**
             * Unlike the three level classes, a PDF exam is keyed by pdfExamId and adds an
             * optional title and the pdfAddress string.
             */
            data class PdfExam(
                val title: String? = null,
                val pdfAddress: String = "",
                val pdfExamId: Int = 0,
                val questionCount: Int = 0,
                val isLiked: Boolean = false,
                val likeCount: Int = 0,
                val viewCount: Int = 0,
                val isBookMarked: Boolean = false
            )
        }
    }
}
