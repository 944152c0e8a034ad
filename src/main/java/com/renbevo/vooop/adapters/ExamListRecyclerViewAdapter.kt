/*
 * Lists ExamDetail entries in a RecyclerView, one exam_list_item row per exam showing its title,
 * description and provider name beside a fixed exam icon. A tap on a row passes that exam to the
 * OnExamListClick listener.
 */
package com.renbevo.vooop.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R
import com.renbevo.vooop.models.ExamDetail
import com.renbevo.vooop.utils.ImageManager

class ExamListRecyclerViewAdapter(private val context: Context, private val examList: ArrayList<ExamDetail>, private val listener: OnExamListClick) : RecyclerView.Adapter<ExamListViewHolder>() {
    private val imageManager = ImageManager()

    interface OnExamListClick {
        fun onExamClick(exam: ExamDetail)
    }

    override fun getItemCount(): Int {
        // Both branches give the list size, so an empty list gives 0 rows.
        return if (examList.size == 0)
            0
        else
            examList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.exam_list_item, parent, false)
        return ExamListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExamListViewHolder, position: Int) {
        holder.examTitle.setText(examList[position].Title)
        holder.examDescription.setText(examList[position].Description)
        holder.examProvider.setText(examList[position].ProviderName)
        // Every row gets the same ic_exam icon, whatever the provider.
        holder.icon.setImageResource(R.drawable.ic_exam)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reads examList when the tap happens, at the position captured when the row was
                // bound.
                listener.onExamClick(examList[position])
            }
        })
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // One view type per position, so holders are not shared between positions.
        return position
    }
}
