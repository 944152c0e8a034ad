/*
 * Shows a full-screen, bottom-anchored dialog listing subsections with checkboxes, and reports
 * each toggle and each close to an OnSubSectionDialogClick listener. showDialog builds a fresh
 * binding, dialog and adapter on every call, replacing earlier ones, so dismissDialog and isShow
 * act on the latest dialog. Before the first showDialog, the isInitialized checks make
 * dismissDialog do nothing and isShow return false.
 */
package com.renbevo.vooop.ui.uploadContent

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogSubsectionsBinding
import com.renbevo.vooop.models.SubSection

class SubSectionsDialog {
    private lateinit var dialog: Dialog
    private lateinit var adapter: SubSectionsListAdapter
    private lateinit var mListener: OnSubSectionDialogClick
    private lateinit var binding: DialogSubsectionsBinding
    private lateinit var dialogContainer: ConstraintLayout

    fun showDialog(
        activity: Activity,
        context: Context,
        subSections: List<SubSection>,
        defaultValues: List<SubSection>,
        listener: OnSubSectionDialogClick
    ) {
        mListener = listener
        binding = DialogSubsectionsBinding.inflate(LayoutInflater.from(context))
        dialogContainer = binding.dialogSubsectionsContainer

        // The transparent window background leaves only the inflated layout visible, and gravity
        // BOTTOM anchors the window to the bottom edge.
        dialog = Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)


            setContentView(binding.root)
            setCancelable(true)
            window?.setBackgroundDrawableResource(R.color.transparent)
            window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
            window?.setGravity(Gravity.BOTTOM)

        }


        // defaultValues only decides which rows start checked; the rows themselves come from
        // subSections via submitList.
        adapter = SubSectionsListAdapter(defaultValues, SubSectionOnClickListener {
            mListener.onSelectSubSection(it)
        })
        binding.rvSubsections.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvSubsections.adapter = adapter
        adapter.submitList(subSections)

        binding.btnClose.setOnClickListener {
            dismissDialog()
        }
        // Confirm acts the same as close, because each toggle was already reported as it happened.
        binding.btnConfirm.setOnClickListener {
            dismissDialog()
        }

        // While the activity is finishing the dialog is still built and assigned but not shown, so
        // isShow then returns false.
        if (!activity.isFinishing) dialog.show()
    }

    fun dismissDialog() {
        if (this::dialog.isInitialized) {
            // The listener hears onDismiss before the dialog closes.
            mListener.onDismiss()
            dialog.dismiss()
        }
    }

    fun isShow(): Boolean {
        return if (!this::dialog.isInitialized) false
        else dialog.isShowing
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the callbacks it
     * needs.
     */
    interface OnSubSectionDialogClick {
        fun onSelectSubSection(item: SubSection) {}
        fun onDismiss() {}
    }
}
