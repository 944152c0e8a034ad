/*
 * Lists the user's exams from a paging source as RecyclerView rows and keeps per-exam UI state
 * outside the recycled views. buildItemModel records an ExamItemState for each item, and bind
 * reads that state back by exam code to restore the score card and bookmark icon. Tapping score
 * details runs the suspend onMoreClick in the injected scope, writes the returned score, bookmark
 * flag and result into the shared state list, and then updates the view on the main thread. The
 * report button can only forward a result once a score-details fetch has stored one.
 */
package com.renbevo.vooop.ui.myexams.epoxy.controller

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.MyExamItemBinding
import com.renbevo.vooop.epxoybinding.ViewBindingKotlinModel
import com.renbevo.vooop.ui.examFiles.epoxy.model.NoDataEpoxyModel
import com.renbevo.vooop.ui.myexams.model.dto.ExamResultDto
import com.renbevo.vooop.ui.myexams.model.dto.MyExamsDto
import com.renbevo.vooop.ui.myexams.model.dto.getMyExamType
import com.renbevo.vooop.ui.myexams.vm.ExamMoreData
import com.renbevo.vooop.utils.Jalali
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyExamsEpoxyController(
    private val onMoreClick: suspend (ExamItemState) -> ExamMoreData,
    private val onExamReportClick: (ExamResultDto.Result) -> Unit,
) : PagingDataEpoxyController<MyExamsDto.Result.Item>(), KoinComponent {
    /**
     * Score fetches are launched here, and view updates switch to Dispatchers.Main explicitly, so
     * this scope is not assumed to run on the main thread.
     */
    val coroutineScope: CoroutineScope by inject()

    private val examItemStates = mutableListOf<ExamItemState>()

    override fun buildItemModel(currentPosition: Int, item: MyExamsDto.Result.Item?): EpoxyModel<*> {
        // A fresh state is appended on every build. bind later takes the first entry whose
        // examCode matches.
        val state = ExamItemState(item!!)
        examItemStates.add(state)

        return ExamListItemEpoxyModel(item, onMoreClick)
            .id("examItemEpoxyModel_${item.createdAt}")
    }

    /**
     * When the paged list yields no models, a single no-data row is shown in place of the empty
     * list.
     */
    override fun addModels(models: List<EpoxyModel<*>>) {
        if (models.isEmpty()) {
            NoDataEpoxyModel("کارنامه‌ای برای نمایش وجود ندارد").id("noDataEpoxyModel").addTo(this)
            return
        } else {
            super.addModels(models)
        }
    }

    /**
     * This job is shared by every row, so a new score-details tap on any item cancels a fetch
     * still running for another item.
     */
    var coroutineScopeJob: Job? = null

    /**
     * Views are recycled, so the open card, score and bookmark status live here and are reapplied
     * on each bind.
     */
    data class ExamItemState(
        val item: MyExamsDto.Result.Item,
        var examResult: ExamResultDto.Result? = null,
        var isScoreDetailsOpen: Boolean = false,
        var score: Double = 0.0,
        var isBookmarked: Boolean = false
    )

    inner class ExamListItemEpoxyModel(
        val item: MyExamsDto.Result.Item,
        val onMoreClick: suspend (ExamItemState) -> ExamMoreData,
    ) : ViewBindingKotlinModel<MyExamItemBinding>(R.layout.my_exam_item) {

        override fun MyExamItemBinding.bind() {
            val binding = this
            // The bound item is stored as a tag so the async callback can check by identity that
            // this view still shows the same item.
            binding.clExamScore.tag = item
            val itemState = examItemStates.find { it.item.examCode == item.examCode }
            val isScoreDetailsOpen = itemState?.isScoreDetailsOpen
            val examScore = itemState?.score
            val isBookmarked = itemState?.isBookmarked
            var examResult: ExamResultDto.Result? = null

            if (isScoreDetailsOpen == true) {
                binding.tvExamScore.text = "$examScore"
                binding.clExamScore.visibility = View.VISIBLE
            } else {
                binding.clExamScore.visibility = View.GONE
            }

            if (isBookmarked == true) {
                binding.btnBookmark.setImageResource(R.drawable.ic_bookmark_fill)
            } else {
                binding.btnBookmark.setImageResource(R.drawable.ic_bookmark)
            }

            binding.tvBookName.text = item.bookName
            binding.tvExamTitle.text = item.title
            binding.tvCreatedAt.text = getFormattedDate(item.createdAt)
            binding.tvQuestionCount.text = "${item.questionCount}"
            binding.tvQuestionHardness.text = getMyExamType(item.examType).value

            // The position is captured once per bind, and both click handlers write to and read
            // from this slot.
            val itemStatePosition = examItemStates.indexOf(itemState)
            binding.tvScoreDetails.setOnClickListener {
                coroutineScopeJob?.cancel()
                coroutineScopeJob = coroutineScope.launch {
                    val moreBtnResult = onMoreClick(itemState!!)
                    // A false shouldOpenCard closes the card and leaves the stored score and
                    // bookmark values as they were.
                    if (moreBtnResult.shouldOpenCard) {
                        val score = moreBtnResult.examResult.examResult.score
                        // An exam counts as bookmarked when it sits in at least one folder.
                        val isBookmarked = moreBtnResult.examBookmarkStatus.folderIds.isNotEmpty()
                        examItemStates[itemStatePosition].isScoreDetailsOpen = true
                        examItemStates[itemStatePosition].score = score
                        examItemStates[itemStatePosition].isBookmarked = isBookmarked
                        examResult = moreBtnResult.examResult
                        examItemStates[itemStatePosition].examResult = examResult
                        withContext(Dispatchers.Main) {
                            // If the view was rebound to another exam while the fetch ran, only
                            // the stored state changes and the view is left alone.
                            if (binding.clExamScore.tag === item) {
                                binding.tvExamScore.text = "$score"
                                binding.clExamScore.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            examItemStates[itemStatePosition].isScoreDetailsOpen = false
                            if (binding.clExamScore.tag === item) {
                                binding.clExamScore.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            binding.btnExamReport.setOnClickListener {
                // Before any successful score-details fetch, examResult is still null and the tap
                // does nothing.
                if (examItemStates[itemStatePosition].examResult != null) {
                    onExamReportClick(examItemStates[itemStatePosition].examResult!!)
                }
            }
        }

        // Converts the leading yyyy-MM-dd part of a Gregorian date to a Jalali "y/m/d" string.
        private fun getFormattedDate(gregorianDate: String): String {
            // For "2023-03-21T10:00", the values 2023, 3 and 21 are passed. Any input shorter than
            // ten characters throws from substring.
            val jalaliDate = Jalali.gregorianToJalali(
                gregorianDate.substring(0, 4).toInt(),
                gregorianDate.substring(5, 7).toInt(),
                gregorianDate.substring(8, 10).toInt()
            )
            // The three array elements, in index order, are joined with slashes.
            return "${jalaliDate[0]}/${jalaliDate[1]}/${jalaliDate[2]}"
        }
    }
}
