/*
 * Binds one PdfExam to the exam_pdf_item layout: bind fills the title, the counts and the like and
 * bookmark icons, then sets the click listeners. The show-PDF button hands onShowPdfClick the
 * exam's pdfAddress, title, examId and itemId, while like and bookmark pass the whole exam.
 */
package com.renbevo.vooop.ui.examFiles.epoxy.model

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ExamPdfItemBinding
import com.renbevo.vooop.epxoybinding.ViewBindingKotlinModel
import com.renbevo.vooop.ui.examFiles.model.data.Exam
import com.renbevo.vooop.ui.examFiles.model.data.ExamInterface
import com.renbevo.vooop.utils.drawableRes

data class ExamPdfEpoxyModel(
    private val pdfExam: Exam.PdfExam,
    private val onExamPdfClicked: (examId: Int, examLevel: Int) -> Unit,
    private val onShowPdfClick: (pdfPath: String, examName: String, examId: Int, examLevel: Int) -> Unit,
    private val onExamLikeClick: (exam: ExamInterface) -> Unit,
    private val onExamBookmarkClick: (exam: ExamInterface) -> Unit,
) : ViewBindingKotlinModel<ExamPdfItemBinding>(R.layout.exam_pdf_item) {


    override fun ExamPdfItemBinding.bind() {
        initViews()
        setOnClickListener()
    }

    private fun ExamPdfItemBinding.initViews() {
        tvExamTitle.text = pdfExam.title
        tvQuestionCount.text = "${pdfExam.questionCount} سوال"
        tvViewCount.text = pdfExam.viewCount.toString()
        tvLikeCount.text = pdfExam.likeCount.toString()
        // The icons are chosen from isLiked and isBookMarked at bind time, so a toggle only shows
        // after a model with an updated exam is bound.
        ivLike.drawableRes(if (pdfExam.isLiked) R.drawable.ic_like_active else R.drawable.ic_like)
        ivBookmark.drawableRes(if (pdfExam.isBookMarked) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark)
    }

    private fun ExamPdfItemBinding.setOnClickListener() {
        // Listeners are set again on every bind, replacing those from any exam shown earlier in a
        // recycled view.
        btnShowPdf.setOnClickListener {
            onShowPdfClick(pdfExam.pdfAddress, pdfExam.title, pdfExam.examId, pdfExam.itemId)
        }
        ivLike.setOnClickListener { onExamLikeClick(pdfExam) }
        ivBookmark.setOnClickListener { onExamBookmarkClick(pdfExam) }
    }

}
