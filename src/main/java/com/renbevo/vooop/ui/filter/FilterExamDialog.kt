/*
 * Shows a bottom-anchored sheet where the user picks an exam sort order and which kinds of exam
 * content to show, then reports the choice to a caller-supplied listener. showDialog inflates the
 * binding, builds the Dialog, pre-checks the controls from the previous filter and wires the
 * buttons. The binding and dialog fields are shared by every later method, so showDialog must run
 * first. Confirm reads the checked controls back into a new FilterStaticExamNew, while clearing
 * only calls cancel, and both then close the dialog.
 */
package com.renbevo.vooop.ui.filter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogFilterExamBinding
import com.renbevo.vooop.models.FilterStaticExamNew
import com.renbevo.vooop.ui.examFiles.common.ExamOrderBy
import com.renbevo.vooop.ui.examFiles.common.ExamShowPriority
import com.renbevo.vooop.utils.PAGINATION_PAGE_SIZE

class FilterExamDialog {
    private lateinit var binding: DialogFilterExamBinding
    private var dialog: Dialog? = null
    private lateinit var dialogContainer: ConstraintLayout

    /**
     * Confirm carries the newly built filter and cancel is sent when the user clears filters; the
     * close button or a back-press cancel sends neither.
     */
    interface IFilterContentDialog {
        fun confirm(filterParams: FilterStaticExamNew)
        fun cancel()
    }

    fun showDialog(
        activity: Activity,
        context: Context,
        defaultValues: FilterStaticExamNew?,
        listener: IFilterContentDialog,
    ) {
        binding = DialogFilterExamBinding.inflate(LayoutInflater.from(context))
        dialogContainer = binding.dialogFilterExamContainer
        // Each call replaces the dialog and binding fields, so the controls read later belong to
        // the latest call.
        dialog = Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen).apply {
            setContentView(binding.root)
            setCancelable(true)
            window?.setBackgroundDrawableResource(R.color.transparent)
            window?.attributes?.apply { windowAnimations = R.style.DialogAnimationSlide }
            window?.setGravity(Gravity.BOTTOM)
        }

        // Controls are set before the click listeners are attached and before show, so the user
        // first sees the prior filter state.
        setDefaultValues(defaultValues)
        binding.btnClose.setOnClickListener { dismissDialog() }
        binding.btnConfirm.setOnClickListener { confirm(listener) }
        binding.btnClearFilters.setOnClickListener { clearFilters(listener) }
        binding.btnShowHide1.setOnClickListener {
            if (binding.rgSortbyContainer.visibility == View.VISIBLE) {
                binding.rgSortbyContainer.visibility = View.GONE
            } else {
                binding.rgSortbyContainer.visibility = View.VISIBLE
            }
        }
        binding.btnShowHide3.setOnClickListener {
            if (binding.userTypeContainer.visibility == View.VISIBLE) {
                binding.userTypeContainer.visibility = View.GONE
            } else {
                binding.userTypeContainer.visibility = View.VISIBLE
            }
        }

        // Showing a dialog for a finishing activity can fail with a bad window token, so it is
        // skipped then; the dialog is still built, and isShow reports false.
        if (!activity.isFinishing) {
            dialog?.show()
        }
    }

    private fun setDefaultValues(values: FilterStaticExamNew?) {
        // With no previous filter, only the default sort is selected, and both content checks keep
        // their inflated state.
        if (values == null) {
            binding.rbDefault.isChecked = true
            return
        }

        // A null orderBy also maps to the default button, matching confirm, which turns the
        // default button back into null.
        values.orderBy?.let {
            when (it) {
                ExamOrderBy.LikeCount -> binding.rbLike.isChecked = true
                ExamOrderBy.ViewCount -> binding.rbView.isChecked = true
                ExamOrderBy.Newest -> binding.rbNewest.isChecked = true
            }
        } ?: run {
            binding.rbDefault.isChecked = true
        }

        // The two checks are set from one value, so BothOnlineAndPdf checks both, Online checks
        // only the first, and a null priority clears both.
        binding.rbOnlineExam.isChecked = values.showPriority is ExamShowPriority.Online ||
            values.showPriority is ExamShowPriority.BothOnlineAndPdf
        binding.rbSampleQuestion.isChecked = values.showPriority is ExamShowPriority.Pdf ||
            values.showPriority is ExamShowPriority.BothOnlineAndPdf
    }

    private fun clearFilters(listener: IFilterContentDialog) {
        listener.cancel()
        dismissDialog()
    }

    private fun confirm(listener: IFilterContentDialog) {
        val isDefault = binding.rbDefault.isChecked
        val isLike = binding.rbLike.isChecked
        val isView = binding.rbView.isChecked
        val isNewest = binding.rbNewest.isChecked

        // The checks run in this order, so the first checked button wins, and no checked button
        // gives null, the same as default.
        val byOrderExam = if (isDefault) {
            null
        } else if (isLike) {
            ExamOrderBy.LikeCount
        } else if (isView) {
            ExamOrderBy.ViewCount
        } else if (isNewest) {
            ExamOrderBy.Newest
        } else {
            null
        }

        // For example, online checked with sample unchecked gives Online, both checked gives
        // BothOnlineAndPdf, and neither checked gives null, meaning no priority.
        val showPriority = if (binding.rbOnlineExam.isChecked && binding.rbSampleQuestion.isChecked) {
            ExamShowPriority.BothOnlineAndPdf
        } else if (binding.rbOnlineExam.isChecked) {
            ExamShowPriority.Online
        } else if (binding.rbSampleQuestion.isChecked) {
            ExamShowPriority.Pdf
        } else null

        // Page resets to 1 with the shared page size, so a changed filter loads from the first
        // page.
        listener.confirm(FilterStaticExamNew(1, PAGINATION_PAGE_SIZE.toInt(), byOrderExam, showPriority))
        dismissDialog()
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun isShow(): Boolean {
        return dialog?.isShowing ?: false
    }
}
