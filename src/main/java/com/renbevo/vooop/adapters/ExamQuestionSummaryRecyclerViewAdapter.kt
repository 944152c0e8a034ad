/*
 * Shows a read-only summary of exam questions: each row gives a numbered question label, the
 * question title, the text of the correct option and the answer details. The correct option is
 * found by matching option ids against the question's Answer. There is no click handling.
 */
package com.renbevo.vooop.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R
import com.renbevo.vooop.models.QuestionDetail

class ExamQuestionSummaryRecyclerViewAdapter(private val context: Context, private val questionList: ArrayList<QuestionDetail>) : RecyclerView.Adapter<ExamQuestionSummaryViewHolder>() {
    override fun getItemCount(): Int {
        return if (questionList.isNotEmpty()) {
            questionList.size
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamQuestionSummaryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.exam_question_summary_item, parent, false)
        return ExamQuestionSummaryViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExamQuestionSummaryViewHolder, position: Int) {
        // Numbers rows from 1: position 0 shows the localized question string followed by " 1".
        holder.questionNumber.setText(context.resources.getString(R.string.question) + " " + (position + 1))
        holder.question.setText(questionList[position].QuestionTitle)
        // Show the title of the option whose id matches the correct answer
        for (details in questionList[position].QuestionOptions) {
            // If several options match, the last one written wins; if none match, the answer view
            // keeps the text it already had.
            if (details.AnswerId == questionList[position].Answer) {
                holder.answer.setText(details.AnswerTitle)
            }
        }
        holder.answerDetails.setText(questionList[position].AnswerDetails)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position has its own view type, so holders are reused only for the same position.
        return position
    }
}
