/*
 * Turns one page of exam results into domain Exam objects, one for each entry in result.items, in
 * the same order. Each entry's id and title are copied into every nested easy, normal, hard and
 * PDF exam, so each exam records the subject it belongs to. The page count is read from the
 * response and repeated on every Exam. Nothing is stored between calls.
 */
package com.renbevo.vooop.ui.examFiles.model.mapper

import com.renbevo.vooop.ui.examFiles.model.data.Exam
import com.renbevo.vooop.ui.examFiles.model.dto.ExamResponseDTO

/**
 * An empty items list gives an empty result, and each nested list is mapped element by element, so
 * its size and order match the DTO's.
 */
fun ExamResponseDTO.toDomain(): List<Exam> = result.items.map { dtoItem ->
    val subjectId = dtoItem.id
    // The title is read once per entry and reused for the three leveled exam kinds and as the PDF
    // fallback.
    val subjectTitle = dtoItem.title
    // totalPages comes from the whole response, so on a page of three entries with 5 pages, all
    // three Exams hold 5.
    Exam(
        id = subjectId,
        title = subjectTitle,
        totalPages = this.result.totalPages,
        easyExams = dtoItem.easyExams.map { exam ->
            Exam.EasyExam(
                examId = exam.examId,
                itemId = subjectId,
                title = subjectTitle,
                questionCount = exam.questionCount,
                likeCount = exam.likeCount,
                viewCount = exam.viewCount,
                isLiked = exam.isLiked,
                isBookMarked = exam.isBookMarked
            )
        },
        normalExams = dtoItem.normalExams.map { exam ->
            Exam.NormalExam(
                examId = exam.examId,
                itemId = subjectId,
                title = subjectTitle,
                questionCount = exam.questionCount,
                likeCount = exam.likeCount,
                viewCount = exam.viewCount,
                isLiked = exam.isLiked,
                isBookMarked = exam.isBookMarked
            )
        },
        hardExams = dtoItem.hardExams.map { exam ->
            Exam.HardExam(
                examId = exam.examId,
                itemId = subjectId,
                title = subjectTitle,
                questionCount = exam.questionCount,
                likeCount = exam.likeCount,
                viewCount = exam.viewCount,
                isLiked = exam.isLiked,
                isBookMarked = exam.isBookMarked
            )
        },
        pdfExams = dtoItem.pdfExams.map { exam ->
            val pdfSubjectTitle =
                if (exam.title.isNullOrBlank()) subjectTitle
                else exam.title

            // The PDF id comes from pdfExamId, not examId. The PDF's own title is used unless it
            // is null, empty or whitespace: a PDF titled "  " under subject "Physics" gets
            // "Physics".
            Exam.PdfExam(
                examId = exam.pdfExamId,
                itemId = subjectId,
                title = pdfSubjectTitle,
                pdfAddress = exam.pdfAddress,
                questionCount = exam.questionCount,
                likeCount = exam.likeCount,
                viewCount = exam.viewCount,
                isLiked = exam.isLiked,
                isBookMarked = exam.isBookMarked
            )
        }
    )
}
