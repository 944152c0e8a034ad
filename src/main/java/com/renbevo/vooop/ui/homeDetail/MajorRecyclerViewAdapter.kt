/*
 * Lists majors, each row holding its own nested GradeRecyclerViewAdapter for that major's grades.
 * Grade clicks arrive through IGradeRV and are forwarded to the IMajorRV listener. Every nested
 * adapter created while binding is kept in gradeAdapters, so that onClearOtherSelections and
 * resetSelection can clear all of them.
 */
package com.renbevo.vooop.ui.homeDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.databinding.ItemMajorRvBinding
import com.renbevo.vooop.models.MajorGrades

class MajorRecyclerViewAdapter(
    private val context: Context,
    private val shouldIncludeSelection: Boolean = false,
    private val isMultiSelectionEnabled: Boolean = false,
    private val majors:List<MajorGrades>,
    private val gradeSectionId:Int,
    private val listener:IMajorRV,
):RecyclerView.Adapter<MajorViewHolder>(),GradeRecyclerViewAdapter.IGradeRV {

    interface IMajorRV {
        fun onGradeMajorClick(majorItem: MajorGrades,gradeItem: MajorGrades)
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so they stay stable only while the majors list does not change.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a recycled holder is only reused for the same
        // position.
        return position
    }


    override fun getItemCount(): Int {
        // Both branches give majors.size, since an empty list has size 0.
        return if (majors.isNotEmpty()) majors.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MajorViewHolder {
        val binding =
            ItemMajorRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MajorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MajorViewHolder, position: Int) {
        holder.binding.tvTitle.text = majors[position].name

        // A new nested adapter is created on every bind, including a rebind of the same position.
        val nestedGradeAdapter = GradeRecyclerViewAdapter(context,shouldIncludeSelection,isMultiSelectionEnabled,majors[position],majors[position].grades,gradeSectionId,this)

        holder.binding.rvGrade.apply {
            setHasFixedSize(true)
            adapter = nestedGradeAdapter
        }
        // Add the adapter to the list
        gradeAdapters.add(nestedGradeAdapter)
    }

    override fun onGradeClick(majorItem: MajorGrades,gradeItem: MajorGrades) {
        listener.onGradeMajorClick(majorItem,gradeItem)
    }

    // Add a property to hold references to the nested grade adapters
    private var gradeAdapters: MutableList<GradeRecyclerViewAdapter> = ArrayList()

    /**
     * Calls clearSelection on every stored nested adapter, without exempting the one that reported
     * the event.
     */
    override fun onClearOtherSelections() {
        // Clear selections in all nested grade adapters
        for (adapter in gradeAdapters) {
            adapter.clearSelection()
        }
    }

    fun resetSelection(){
        for (adapter in gradeAdapters) {
            adapter.clearSelection()
        }
    }

}
