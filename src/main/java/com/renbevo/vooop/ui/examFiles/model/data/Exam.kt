/*
 * Models one exam as a title and page count plus four lists of items: easy, normal, hard and PDF.
 * All four item classes override the same ExamInterface properties and differ only in the default
 * examBookmarkType, so code can treat any item through the interface and still tell its bookmark
 * category. PdfExam alone adds pdfAddress.
 */
package com.renbevo.vooop.ui.examFiles.model.data

import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType

/**
 * The four lists are kept apart, so an item's category is given by both its list and its
 * examBookmarkType.
 */
data class Exam(
    val id: Int,
    val title: String,
    val totalPages: Int,
    val easyExams: List<EasyExam>,
    val normalExams: List<NormalExam>,
    val hardExams: List<HardExam>,
    val pdfExams: List<PdfExam>
) {
    /**
     * The EASY default holds only when the caller omits examBookmarkType; passing another value
     * makes it disagree with the class.
     */
    data class EasyExam(
        override val itemId: Int,
        override val examId: Int,
        override val title: String,
        override val questionCount: Int,
        override val likeCount: Int,
        override val viewCount: Int,
        override val isLiked: Boolean,
        override val isBookMarked: Boolean,
        override val examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
    ) : ExamInterface

    data class NormalExam(
        override val itemId: Int,
        override val examId: Int,
        override val title: String,
        override val questionCount: Int,
        override val likeCount: Int,
        override val viewCount: Int,
        override val isLiked: Boolean,
        override val isBookMarked: Boolean,
        override val examBookmarkType: ExamBookmarkType = ExamBookmarkType.NORMAL,
    ) : ExamInterface

    data class HardExam(
        override val itemId: Int,
        override val examId: Int,
        override val title: String,
        override val questionCount: Int,
        override val likeCount: Int,
        override val viewCount: Int,
        override val isLiked: Boolean,
        override val isBookMarked: Boolean,
        override val examBookmarkType: ExamBookmarkType = ExamBookmarkType.HARD,
    ) : ExamInterface

    /**
     * pdfAddress is not an ExamInterface property, so reading it needs a PdfExam reference, such
     * as after an is-check.
     */
    data class PdfExam(
        override val itemId: Int,
        override val examId: Int,
        override val title: String,
        val pdfAddress: String,
        override val questionCount: Int,
        override val likeCount: Int,
        override val viewCount: Int,
        override val isLiked: Boolean,
        override val isBookMarked: Boolean,
        override val examBookmarkType: ExamBookmarkType = ExamBookmarkType.PDF,
    ) : ExamInterface
}
