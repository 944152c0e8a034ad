/*
 * Shows a bottom-anchored sheet where the user picks how question-and-answer items are ordered,
 * and reports the chosen QaOrder to a listener. showDialog inflates the binding and builds the
 * Dialog that every later method reads, then pre-selects the previous order and wires the buttons.
 * Confirm maps the checked radio button back to a QaOrder, while clearing only calls cancel, and
 * both dismiss afterwards.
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
import com.renbevo.vooop.databinding.DialogFilterQaBinding
import com.renbevo.vooop.utils.QaOrder

class FilterQADialog {
    private lateinit var binding: DialogFilterQaBinding
    private var dialog: Dialog? = null
    private lateinit var dialogContainer: ConstraintLayout

    /**
     * The close button and a back-press dismiss without calling either method.
     */
    interface IFilterContentDialog {
        fun confirm(qaOrder: QaOrder)
        fun cancel()
    }

    fun showDialog(
        activity: Activity,
        context: Context,
        defaultValues: QaOrder?,
        listener: IFilterContentDialog,
    ) {
        binding = DialogFilterQaBinding.inflate(LayoutInflater.from(context))
        dialogContainer = binding.dialogFilterQaContainer
        // Each call replaces the binding and dialog fields, so later reads use the newest
        // controls.
        dialog = Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen).apply {
            setContentView(binding.root)
            setCancelable(true)
            window?.setBackgroundDrawableResource(R.color.transparent)
            window?.attributes?.apply { windowAnimations = R.style.DialogAnimationSlide }
            window?.setGravity(Gravity.BOTTOM)
        }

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

        // Skipping show for a finishing activity avoids a bad window token, leaving isShow false.
        if (!activity.isFinishing) {
            dialog?.show()
        }
    }

    private fun setDefaultValues(values: QaOrder?) {
        // No previous order selects the default button.
        if (values == null) {
            binding.rbDefault.isChecked = true
            return
        }

        // The rbDefault button stands for RecentlyAdded both here and in currentOrderQABy, so that
        // order returns through the same button.
        when (values) {
            QaOrder.Default -> {}
            QaOrder.RecentlyAdded -> { binding.rbDefault.isChecked = true }
            QaOrder.MostAnswered -> { binding.rbMostAnswered.isChecked = true }
            QaOrder.WithoutAnswers -> { binding.rbWithoutAnswer.isChecked = true }
        }
    }

    private fun clearFilters(listener: IFilterContentDialog) {
        listener.cancel()
        dismissDialog()
    }

    private fun confirm(listener: IFilterContentDialog) {
        listener.confirm(currentOrderQABy())
        dismissDialog()
    }

    /**
     * The first checked button, in the order tested below, wins; Default comes back only when none
     * of the three is checked.
     */
    private fun currentOrderQABy(): QaOrder {
        val isRecentlyAdded = binding.rbDefault.isChecked
        val isMostAnswered = binding.rbMostAnswered.isChecked
        val isWithoutAnswer = binding.rbWithoutAnswer.isChecked

        if (isRecentlyAdded) {
            return QaOrder.RecentlyAdded
        }

        if (isMostAnswered) {
            return QaOrder.MostAnswered
        }

        if (isWithoutAnswer) {
            return QaOrder.WithoutAnswers
        }

        return QaOrder.Default
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun isShow(): Boolean {
        return dialog?.isShowing ?: false
    }
}
