/*
 * Turns an ExamFilesUiState into Epoxy models for the exam list: nothing while loading, one
 * no-data row when empty, and one row per exam across every part when there is data. Easy, normal
 * and hard exams become ExamGeneralItemEpoxyModel rows, and PDF exams become ExamPdfEpoxyModel
 * rows. The click callbacks given to the constructor are handed straight to each row, so every
 * click flows back to whoever built the controller. New state arrives through setData, which makes
 * Epoxy run buildModels.
 */
package com.renbevo.vooop.ui.examFiles.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.renbevo.vooop.ui.examFiles.epoxy.ExamFilesUiState
import com.renbevo.vooop.ui.examFiles.epoxy.model.ExamGeneralItemEpoxyModel
import com.renbevo.vooop.ui.examFiles.epoxy.model.ExamPdfEpoxyModel
import com.renbevo.vooop.ui.examFiles.epoxy.model.NoDataEpoxyModel
import com.renbevo.vooop.ui.examFiles.model.data.ExamInterface
import com.renbevo.vooop.utils.printD

class ExamEpoxyController(
    private val onExamStartClicked: (examId: Int, examLevel: Int) -> Unit,
    private val onExamPdfClicked: (examId: Int, examLevel: Int) -> Unit,
    private val onShowPdfClick: (pdfPath: String, examName: String, examId: Int, examLevel: Int) -> Unit,
    private val onExamLikeClick: (exam: ExamInterface) -> Unit,
    private val onExamBookmarkClick: (exam: ExamInterface) -> Unit,
) : TypedEpoxyController<ExamFilesUiState>() {
    override fun buildModels(examUiState: ExamFilesUiState?) {
        // A null state adds no models, so the list is left empty.
        examUiState ?: return
        if (examUiState == ExamFilesUiState.Loading) {
            return
        } else if (examUiState == ExamFilesUiState.Empty) {
            // The fixed id is enough because this is the only model built in this state.
            NoDataEpoxyModel("مطلبی یافت نشد")
                .id("Empty").addTo(this)
            return
        } else if (examUiState is ExamFilesUiState.Data) {
            // Rows follow part order, and within each part come easy, then normal, then hard, then
            // PDF exams. Each id joins the level label, the part index and the exam id, so exam 7
            // in part 0 gets easy/0/7 or pdf/0/7, and these stay distinct. Two exams with the same
            // id in the same level and part would share an id.
            examUiState.examList.forEachIndexed { partIndex, part ->

                part.easyExams.forEach { easyExam ->
                    ExamGeneralItemEpoxyModel(
                        easyExam,
                        onExamStartClicked,
                        onExamLikeClick,
                        onExamBookmarkClick
                    )
                        .id("easy", "$partIndex", "${easyExam.examId}").addTo(this)
                }

                part.normalExams.forEach { normalExam ->
                    ExamGeneralItemEpoxyModel(
                        normalExam,
                        onExamStartClicked,
                        onExamLikeClick,
                        onExamBookmarkClick
                    )
                        .id("normal", "$partIndex", "${normalExam.examId}").addTo(this)
                }

                part.hardExams.forEach { hardExam ->
                    ExamGeneralItemEpoxyModel(
                        hardExam,
                        onExamStartClicked,
                        onExamLikeClick,
                        onExamBookmarkClick
                    )
                        .id("hard", "$partIndex", "${hardExam.examId}").addTo(this)
                }

                part.pdfExams.forEach { pdfExam ->
                    printD("sam is called in examepoxy controller: ${pdfExam}")
                    ExamPdfEpoxyModel(
                        pdfExam,
                        onExamPdfClicked,
                        onShowPdfClick,
                        onExamLikeClick,
                        onExamBookmarkClick
                    )
                        .id("pdf", "$partIndex", "${pdfExam.examId}").addTo(this)

                }
            }
        }
    }
}
