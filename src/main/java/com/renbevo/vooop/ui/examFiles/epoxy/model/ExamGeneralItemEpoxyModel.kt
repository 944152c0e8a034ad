/*
 * Binds one easy, normal or hard exam to the exam_general_item layout. bind first fills the texts
 * and icons from the exam, then wires the start, like and bookmark clicks to the callbacks passed
 * in. As a data class, its equality compares the exam and all three callbacks.
 */
package com.renbevo.vooop.ui.examFiles.epoxy.model

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ExamGeneralItemBinding
import com.renbevo.vooop.epxoybinding.ViewBindingKotlinModel
import com.renbevo.vooop.ui.examFiles.model.data.Exam
import com.renbevo.vooop.ui.examFiles.model.data.ExamInterface
import com.renbevo.vooop.utils.drawableRes

data class ExamGeneralItemEpoxyModel(
    private val exam: ExamInterface,
    private val onExamStartClicked: (examId: Int, examLevel: Int) -> Unit,
    private val onExamLikeClick: (exam: ExamInterface) -> Unit,
    private val onExamBookmarkClick: (exam: ExamInterface) -> Unit,
) : ViewBindingKotlinModel<ExamGeneralItemBinding>(R.layout.exam_general_item) {


    override fun ExamGeneralItemBinding.bind() {
        initExamViews(exam)
        setOnClickListener()
    }

    /**
     * setOnClickListener replaces any listener left on a recycled view, so each click always
     * reports the exam bound last.
     */
    private fun ExamGeneralItemBinding.setOnClickListener() {
        // The start callback receives examId and itemId, in that order.
        btnStart.setOnClickListener { onExamStartClicked(exam.examId, exam.itemId) }
        ivLike.setOnClickListener { onExamLikeClick(exam) }
        ivBookmark.setOnClickListener { onExamBookmarkClick(exam) }
    }

    private fun ExamGeneralItemBinding.initExamViews(exam: ExamInterface) {
        tvQuestionTitle.text = exam.title
        tvLikeCount.text = exam.likeCount.toString()
        tvViewCount.text = exam.viewCount.toString()
        tvQuestionCount.text = "${exam.questionCount} سوال"
        // The icons reflect the exam's flags at bind time, so a changed isLiked or isBookMarked
        // only shows once a model holding the updated exam is bound.
        ivLike.drawableRes(if (exam.isLiked) R.drawable.ic_like_active else R.drawable.ic_like)
        ivBookmark.drawableRes(if (exam.isBookMarked) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark)
        // The level label and icon come from the exam's concrete type. Any other ExamInterface,
        // such as a PDF exam, throws here, so only the three level types may reach this model.
        when (exam) {
            is Exam.EasyExam -> {
                tvQuestionLevel.text = "آسان"
                ivQuestionLevel.drawableRes(R.drawable.ic_exam_easy)
            }
            is Exam.NormalExam -> {
                tvQuestionLevel.text = "متوسط"
                ivQuestionLevel.drawableRes(R.drawable.ic_exam_normal)
            }
            is Exam.HardExam -> {
                tvQuestionLevel.text = "سخت"
                ivQuestionLevel.drawableRes(R.drawable.ic_exam_hard)
            }
            else -> {
                throw RuntimeException("An unknown class instance passed: ${exam::class.java.simpleName}")
            }
        }
    }

}
