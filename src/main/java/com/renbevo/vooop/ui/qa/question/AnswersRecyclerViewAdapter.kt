/*
 * Feeds a RecyclerView with a mutable list of answers and can end the list with a loading footer.
 * The footer is a placeholder Answer added to that list, and the isLoadingAdded flag makes its
 * position report the LOADING view type. All changes go through addAnswer, remove or removeAt, and
 * each is followed by the matching notify call so the RecyclerView stays in step with the list.
 */
package com.renbevo.vooop.ui.qa.question

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.ItemLoadingBinding
import com.renbevo.vooop.databinding.ItemQuestionAnswerBinding

class AnswersRecyclerViewAdapter(private val listener: OnAnswersRecyclerListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The context is captured from the first parent in onCreateViewHolder and passed to holders in
     * onBindViewHolder.
     */
    private lateinit var ctx: Context
    private val answers = mutableListOf<QuestionResponse.Result.Answer>()

    /**
     * While this is true, the last position is treated as the footer rather than as an answer.
     */
    private var isLoadingAdded = false

    private var ITEM = 0
    private val LOADING = 1

    override fun getItemCount(): Int {
        if (answers.isNotEmpty()) {
            answers.size.also { return it }
        }
        return 0
    }

    /**
     * For example, with three answers and a footer the size is 4, so position 3 is LOADING and
     * positions 0 to 2 are ITEM.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == answers.size - 1 && isLoadingAdded) LOADING else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (!::ctx.isInitialized)
            ctx = parent.context

        var viewHolder: RecyclerView.ViewHolder? = null

        if (viewType == ITEM) {
            val root = ItemQuestionAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = AnswersViewHolder(root)
        } else if (viewType == LOADING) {
            val root = ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = LoadingViewHolder(root)
        }

        // Only ITEM and LOADING produce a holder, so any other viewType throws
        // NullPointerException here.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            ITEM -> {
                val answer = answers[position]
                (holder as AnswersViewHolder).bind(answer, ctx, listener)
            }

            LOADING -> {
                (holder as LoadingViewHolder).bind(ctx)
            }
        }
    }

    /**
     * The id equals the position, so it moves whenever items are inserted or removed before that
     * position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface OnAnswersRecyclerListener {

        fun onAnswerRecyclerContentClick(answer: QuestionResponse.Result.Answer)
        fun onReportAnswer(answer: QuestionResponse.Result.Answer)
        fun onAnswerPreviewClick(answer: QuestionResponse.Result.Answer)
        fun onAnswerLikeClick(answer: QuestionResponse.Result.Answer)

    }

    fun getItem(position: Int): QuestionResponse.Result.Answer = answers[position]

    /**
     * Each insert is announced at its own index, so the RecyclerView receives one insertion event
     * per answer.
     */
    private fun addAnswer(answer: QuestionResponse.Result.Answer) {
        answers.add(answer)
        notifyItemInserted(answers.size - 1)
    }

    fun addAll(data: List<QuestionResponse.Result.Answer>) {
        for (answer in data) {
            addAnswer(answer)
        }
    }

    fun remove(answer: QuestionResponse.Result.Answer) {
        val position: Int = answers.indexOf(answer)
        if (position > -1) {
            answers.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        isLoadingAdded = false
        // Removing the first item on each pass sends notifyItemRemoved(0) once for each entry,
        // including the footer.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty(): Boolean = itemCount == 0

    fun addLoadingFooter() {
        // The flag is set before the insert, so the new last position already reports LOADING when
        // it is bound.
        isLoadingAdded = true
        addAnswer(
            QuestionResponse.Result.Answer(
                "", "", emptyList(),
                "", "", false, false, "", "", "",
                "", "", 0, "", 0
            )
        )
    }

    /**
     * This drops the last entry, which is the footer only when addLoadingFooter made the most
     * recent addition.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        if (answers.isNotEmpty()) {
            val position: Int = answers.size - 1
            answers.removeAt(position)
            notifyItemRemoved(position)
        }
    }


}
