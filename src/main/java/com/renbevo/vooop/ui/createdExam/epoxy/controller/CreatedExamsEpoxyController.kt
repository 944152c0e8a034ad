/*
 * Turns paged created-exam records into Epoxy list rows. The paging base class calls
 * buildItemModel for each loaded item, which wraps it in an inner row model. That model shows the
 * book name, the exam title, a Jalali creation date and the total question count. It passes clicks
 * on the score-details view to the constructor callback. addModels puts a single no-data
 * placeholder in place of the list when there are no models.
 */
package com.renbevo.vooop.ui.createdExam.epoxy.controller

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.CreatedExamItemBinding
import com.renbevo.vooop.epxoybinding.ViewBindingKotlinModel
import com.renbevo.vooop.ui.createdExam.model.CreatedExamsDto
import com.renbevo.vooop.ui.examFiles.epoxy.model.NoDataEpoxyModel
import com.renbevo.vooop.utils.Jalali
import org.koin.core.component.KoinComponent

class CreatedExamsEpoxyController(
    private val onCreatedExamItemClick: (CreatedExamsDto.Result.CreatedExam) -> Unit
) : PagingDataEpoxyController<CreatedExamsDto.Result.CreatedExam>(), KoinComponent {

    override fun buildItemModel(
        currentPosition: Int,
        item: CreatedExamsDto.Result.CreatedExam?
    ): EpoxyModel<*> {
        // The model id is built from the item's createdAt string, so each row's identity follows
        // its creation timestamp.
        return ExamListItemEpoxyModel(
            item = item!!,
            onItemClick = onCreatedExamItemClick
        ).id("examItemEpoxyModel_${item.createdAt}")
    }


    // Shows a placeholder model instead of the list when there are no items
    override fun addModels(models: List<EpoxyModel<*>>) {
        if (models.isEmpty()) {
            NoDataEpoxyModel("کارنامه‌ای برای نمایش وجود ندارد")
                .id("noDataEpoxyModel")
                .addTo(this)
        } else {
            super.addModels(models)
        }
    }


    inner class ExamListItemEpoxyModel(
        val item: CreatedExamsDto.Result.CreatedExam,
        val onItemClick: (CreatedExamsDto.Result.CreatedExam) -> Unit
    ) : ViewBindingKotlinModel<CreatedExamItemBinding>(R.layout.created_exam_item) {

        override fun CreatedExamItemBinding.bind() {

            tvBookName.text = item.bookName
            tvExamTitle.text = item.examTitle
            tvCreatedAt.text = getFormattedDate(item.createdAt)
            tvQuestionCount.text = // category sums
                (
                    item.easyCount + item.mediumCount +
                        item.hardCount + item.veryHardCount
                    ).toString()
            // Only the score-details view, not the whole row, triggers the callback, and it passes
            // the bound item.
            tvScoreDetails.setOnClickListener {
                onItemClick.invoke(item)
            }
        }

        private fun getFormattedDate(gregorianDate: String): String {
            // Reads characters 0–3 as the year, 5–6 as the month and 8–9 as the day, so createdAt
            // must start in a year-month-day layout.
            val jalaliDateArray =
                Jalali.gregorianToJalali(
                    gregorianDate.substring(0, 4).toInt(),
                    gregorianDate.substring(5, 7).toInt(),
                    gregorianDate.substring(8, 10).toInt()
                )
            // Joins the converted parts as year/month/day, in the order the Jalali helper returns
            // them.
            return "${jalaliDateArray[0]}/${jalaliDateArray[1]}/${jalaliDateArray[2]}"
        }
    }
}
