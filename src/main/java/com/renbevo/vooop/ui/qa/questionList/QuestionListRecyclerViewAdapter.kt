/*
 * Feeds a RecyclerView of questions and can show a loading footer for paging. Callers append pages
 * with addAll and surround each fetch with addLoadingFooter and removeLoadingFooter. The footer is
 * a placeholder question kept as the last list entry, and isLoadingAdded tells getItemViewType to
 * draw that entry as a loading row. Each change notifies the adapter of the exact positions
 * affected. The context taken from the first parent in onCreateViewHolder is later used to color
 * loading rows.
 */
package com.renbevo.vooop.ui.qa.questionList

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renbevo.vooop.databinding.ItemLoadingBinding
import com.renbevo.vooop.databinding.ItemLoadingHorizontalBinding
import com.renbevo.vooop.databinding.ItemQuestionBinding

/**
 * isHorizontal chooses which loading layout the footer inflates; question rows use the same layout
 * either way.
 */
class QuestionListRecyclerViewAdapter(private val listener: OnRecyclerListener, private var isHorizontal: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val questions: MutableList<QuestionListResponse.Result.Question> = mutableListOf()

    private var isLoadingAdded = false
    private val LOADING = 1
    private var ITEM = 0

    private lateinit var ctx : Context

    override fun getItemCount(): Int {
        return if (questions.isNullOrEmpty()) return  0 else questions.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position counts as the footer, and only while the flag is set; with 5
        // entries and a footer, position 4 is LOADING and positions 0 to 3 are ITEM.
        return if (position == questions.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kept for onBindViewHolder, which must color loading rows but receives no Context of its
        // own.
        if(!::ctx.isInitialized) ctx = parent.context
        val viewHolder: RecyclerView.ViewHolder?
        when (viewType) {
            // Loading indicator shown as the list footer
            LOADING -> {
                val binding: ViewBinding = if(!isHorizontal){
                    ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }else{
                    ItemLoadingHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
                viewHolder = LoadingViewHolder(binding)
            }
           ITEM -> {
               val binding = ItemQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
               viewHolder = QuestionListViewHolder(binding)
           }
            else -> {
                viewHolder = null
            }
        }
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)

        if (type == LOADING) {
            holder as LoadingViewHolder
            holder.bind(ctx)
        } else if(type == ITEM){
            holder as QuestionListViewHolder
            holder.bind(questions[position], listener)
        }
    }

    fun getItem(position: Int): QuestionListResponse.Result.Question{
        return questions[position]
    }

    /*
    Helpers methods -- addQuestion(), addAll(), remove(), clear(), isEmpty().
     */
    private fun addQuestion(question: QuestionListResponse.Result.Question) {
        questions.add(question)
        notifyItemInserted(questions.size - 1)
    }

    fun addAll(data: List<QuestionListResponse.Result.Question>) {
        for (item in data) {
            addQuestion(item)
        }
    }

    fun update(question: QuestionListResponse.Result.Question) {
        val old = questions.filter {
            it.id == question.id
        }
        // Entries are matched by id, so a new object with the same id replaces the first entry
        // that has it; with no match nothing changes and no notification is sent.
        val index = if (old.isEmpty()) -1 else questions.indexOf(old[0])
        if (index > -1) {
            questions[index] = question
            notifyItemChanged(index)
        }
    }

    fun remove(question: QuestionListResponse.Result.Question) {
        val index = questions.indexOf(question)
        if (index > -1) {
            questions.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun clear() {
        isLoadingAdded = false
        // Removing the first entry again and again sends one removal notice per entry until
        // itemCount reaches zero; a footer entry goes the same way because the flag is already
        // cleared.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    /*
        Adding the loading view
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        // The placeholder only fills the last slot; its fields are not displayed, since that
        // position binds as a loading row while the flag is set.
        addQuestion(QuestionListResponse.Result.Question("", "", "", "", listOf(), "", "", "", "", 0,
            "", "", "", 0,0, 0, 0, 0, 0,false, false, "", "", false, false, null, ))
    }

    //Remove the loading view
    fun removeLoadingFooter() {
        isLoadingAdded = false

        // Drops whatever entry is last, so no questions may be appended between addLoadingFooter
        // and this call, or a real question would be removed.
        if (questions.isNotEmpty()) {
            val position = questions.size - 1
            questions.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface OnRecyclerListener {
        fun onRecyclerQuestionClick(question: QuestionListResponse.Result.Question)
        fun onPreviewClick(question: QuestionListResponse.Result.Question){
        }
    }

}
