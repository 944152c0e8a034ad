/*
 * Shows a full-screen, bottom-anchored sheet where the user picks a sort order, user types and
 * content formats, and returns the choice through an IFilterContentDialog callback. showDialog
 * inflates the layout, stores the binding and dialog in fields, fills the controls from the
 * previous FilterContent, wires the buttons, and shows the dialog. Confirm reads the controls back
 * into a new FilterContent. Clear calls cancel instead. Both then dismiss the dialog.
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
import com.renbevo.vooop.databinding.DialogFilterContentBinding
import com.renbevo.vooop.models.FilterContent
import com.renbevo.vooop.utils.OrderBy
import com.renbevo.vooop.utils.PAGINATION_PAGE_SIZE

/**
 * binding is only assigned in showDialog, so the private helpers must not run before it.
 * dismissDialog and isShow go through the nullable dialog and do nothing before the first show.
 */
class FilterContentDialog {
    private lateinit var binding: DialogFilterContentBinding
    private var dialogContainer: ConstraintLayout? = null
    private var dialog: Dialog? = null

    interface IFilterContentDialog {
        fun confirm(filterParams: FilterContent)
        fun cancel()
    }

    /**
     * Each call inflates a fresh binding and replaces the dialog field, so dismissDialog and
     * isShow act only on the most recent dialog. The dialog is not shown if the activity is
     * already finishing.
     */
    fun showDialog(activity: Activity, context: Context, defaultValues: FilterContent?, listener: IFilterContentDialog) {
        val inflater = LayoutInflater.from(context)
        binding = DialogFilterContentBinding.inflate(inflater)
        dialogContainer = binding.dialogFilterContentContainer

        dialog = Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen)
        dialog?.setContentView(binding.root)
        dialog?.setCancelable(true)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
        dialog?.window?.setGravity(Gravity.BOTTOM)

        setDefaultValues(defaultValues)

        binding.btnClose.setOnClickListener { dismissDialog() }
        binding.btnConfirm.setOnClickListener { confirm(listener) }
        binding.btnClearFilters.setOnClickListener { clearFilters(listener) }
        // Each of the three header buttons flips its own section between VISIBLE and GONE without
        // touching the others.
        binding.btnShowHide1.setOnClickListener {
            if (binding.rgSortbyContainer.visibility == View.VISIBLE) {
                binding.rgSortbyContainer.visibility = View.GONE
            } else binding.rgSortbyContainer.visibility = View.VISIBLE
        }
        binding.btnShowHide2.setOnClickListener {
            if (binding.filterTypeContainer.visibility == View.VISIBLE) {
                binding.filterTypeContainer.visibility = View.GONE
            } else binding.filterTypeContainer.visibility = View.VISIBLE
        }
        binding.btnShowHide3.setOnClickListener {
            if (binding.userTypeContainer.visibility == View.VISIBLE)
                binding.userTypeContainer.visibility = View.GONE
            else binding.userTypeContainer.visibility = View.VISIBLE
        }

        if (!activity.isFinishing) dialog?.show()
    }

    /**
     * With null, only the default sort radio is checked, and the checkboxes keep the state set in
     * the layout.
     */
    private fun setDefaultValues(values: FilterContent?) {
        if (values == null) {
            binding.rbDefault.isChecked = true
            return
        }

        // OrderBy radio group
        when (values.orderBy) {
            OrderBy.Livebook -> binding.rbDefault.isChecked = true
            OrderBy.Like -> binding.rbLike.isChecked = true
            OrderBy.View -> binding.rbView.isChecked = true
            OrderBy.Newest -> binding.rbNewest.isChecked = true
        }

        // User type checkboxes
        binding.cbUgc.isChecked = values.isUGC
        binding.cbTeacher.isChecked = values.isTeacher

        // Format checkboxes
        binding.cbVideo.isChecked = values.video
        binding.cbAudio.isChecked = values.audio
        binding.cbDoc.isChecked = values.doc
    }

    /**
     * Calls cancel rather than confirming an empty FilterContent, so resetting the filters is left
     * to the listener.
     */
    private fun clearFilters(listener: IFilterContentDialog) {
        listener.cancel()
        dismissDialog()
    }

    private fun confirm(listener: IFilterContentDialog) {
        // OrderBy
        val orderByDefault = binding.rbDefault.isChecked
        val orderByLike = binding.rbLike.isChecked
        val orderByView = binding.rbView.isChecked
        val orderByNewest = binding.rbNewest.isChecked
        // Takes the first checked radio in this order. With none checked, it falls back to
        // Livebook, the same result as rbDefault.
        val orderBy = when {
            orderByDefault -> OrderBy.Livebook
            orderByLike -> OrderBy.Like
            orderByView -> OrderBy.View
            orderByNewest -> OrderBy.Newest
            else -> OrderBy.Livebook
        }
        // Size
        val size = PAGINATION_PAGE_SIZE.toInt()
        // UserType
        val ugc = binding.cbUgc.isChecked
        val isTeacher = binding.cbTeacher.isChecked
        // Format
        val isVideo = binding.cbVideo.isChecked
        val isAudio = binding.cbAudio.isChecked
        val isDoc = binding.cbDoc.isChecked

        // Always sends page 1, whatever page the previous filter was on. The size is
        // PAGINATION_PAGE_SIZE converted with toInt.
        listener.confirm(FilterContent(1, size, orderBy, ugc, isTeacher, isVideo, isAudio, isDoc))
        dismissDialog()
    }

    fun dismissDialog() { dialog?.dismiss() }

    /**
     * Returns false when showDialog was never called, since dialog is still null.
     */
    fun isShow(): Boolean { return dialog?.isShowing ?: false }
}
