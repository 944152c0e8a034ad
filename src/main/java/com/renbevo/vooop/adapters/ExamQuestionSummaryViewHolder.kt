/*
 * Holds one exam-summary row's views, found once when the row is created: a plain TextView for the
 * question number and three MathView widgets for the question, answer and answer details.
 */
package com.renbevo.vooop.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R

import io.github.kexanie.library.MathView

class ExamQuestionSummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var questionNumber: TextView = view.findViewById(R.id.tv_question_number)

    var question: MathView = view.findViewById(R.id.tv_question)
    var answer: MathView = view.findViewById(R.id.tv_answer)
    var answerDetails: MathView = view.findViewById(R.id.tv_answer_details)

}
