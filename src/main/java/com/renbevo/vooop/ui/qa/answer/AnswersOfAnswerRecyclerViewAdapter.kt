/*
 * Shows a fixed list of child answers in a RecyclerView. Each holder gets its own inflated item
 * layout, and at bind time it receives the context and the child at its position to fill in.
 */
package com.renbevo.vooop.ui.qa.answer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.ItemAnswerOfAnswerBinding

class AnswersOfAnswerRecyclerViewAdapter(
    private val context: Context,
    private val answers: List<AnswersOfAnswer.Result.Children>
) : RecyclerView.Adapter<AnswersOfAnswerViewHolder>() {

    override fun getItemCount() = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswersOfAnswerViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        val binding = ItemAnswerOfAnswerBinding.inflate(LayoutInflater.from(context), parent, false)
        return AnswersOfAnswerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswersOfAnswerViewHolder, position: Int) =
        holder.bind(context, answers[position])

}
