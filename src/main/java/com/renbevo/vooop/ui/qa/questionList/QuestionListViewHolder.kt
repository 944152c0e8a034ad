/*
 * Fills one question row of a RecyclerView from a QuestionListResponse question and routes its
 * taps to the adapter's OnRecyclerListener. bind hands off to bindContentItem, which writes the
 * title and the view, like and answer counts as text and loads the profile thumbnail. A tap on the
 * preview image calls onPreviewClick, and a tap anywhere else on the row calls
 * onRecyclerQuestionClick.
 */
package com.renbevo.vooop.ui.qa.questionList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ItemQuestionBinding
import com.renbevo.vooop.utils.loadImage

class QuestionListViewHolder(
    private val viewBinding: ItemQuestionBinding, var withPreview: Boolean = true
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(
        question: QuestionListResponse.Result.Question,
        listener: QuestionListRecyclerViewAdapter.OnRecyclerListener
    ) {

        bindContentItem(viewBinding, question, listener)

    }

    private fun bindContentItem(
        binding: ItemQuestionBinding,
        question: QuestionListResponse.Result.Question,
        listener: QuestionListRecyclerViewAdapter.OnRecyclerListener
    ) {
        binding.tvTitle.text = question.title
        binding.tvViewCount.text = question.viewCount.toString()
        binding.tvLikeCount.text = question.likeCount.toString()
        binding.tvReplyCount.text = question.answerCount.toString()


        // withPreview is read on every bind, so changing it only affects rows bound afterwards.
        // GONE removes the preview from the layout rather than leaving an empty gap.
        if (!withPreview) {
            binding.ivPreview.visibility = View.GONE
        }

        // The drawable is given to loadImage alongside the thumbnail value.
        binding.ivProfileThumbnail.loadImage(
            question.profileThumbnail, R.drawable.ic_pdf_placeholder
        )



        binding.ivPreview.setOnClickListener {
            listener.onPreviewClick(question)
        }


        // A TextView set to marquee ellipsizing scrolls only while it is selected.
        binding.tvTitle.isSelected = true

        binding.root.setOnClickListener {
            listener.onRecyclerQuestionClick(question)
        }
    }


}
