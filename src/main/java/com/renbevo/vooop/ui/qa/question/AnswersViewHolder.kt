/*
 * Fills one answer row from an Answer and routes its buttons to the adapter's listener. The row
 * shows the profile name, thumbnail, first attached image, reply and like counts, like state, user
 * type icon and an expandable title. bind fills the row first and then attaches the entry
 * animation.
 */
package com.renbevo.vooop.ui.qa.question

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ItemQuestionAnswerBinding
import com.renbevo.vooop.utils.applyLayoutTransition
import com.renbevo.vooop.utils.loadImage
import com.renbevo.vooop.utils.MAX_LINE_EXPAND
import com.renbevo.vooop.utils.MAX_LINE_COLLAPSE

class AnswersViewHolder(private val binding: ItemQuestionAnswerBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun bindContentItem(
        binding: ItemQuestionAnswerBinding,
        answer: QuestionResponse.Result.Answer,
        listener: AnswersRecyclerViewAdapter.OnAnswersRecyclerListener
    ) {

        binding.tvBaUserName.text = answer.profileName
        binding.ivBaProfileThumbnail.loadImage(answer.profileThumbnail, R.drawable.profile_placeholder2)
        // Only the first file address is shown, and the image holder is hidden when the list is
        // empty.
        if (answer.fileAddresses.isNotEmpty()) {
            binding.bestAnswerImageHolder.visibility = View.VISIBLE
            binding.ivBaAnswer.loadImage(answer.fileAddresses[0], R.drawable.ic_image_placeholder)
        } else
            binding.bestAnswerImageHolder.visibility = View.GONE

        binding.tvReplyCount.text = answer.replayCount.toString()
        binding.tvLikeCount.text = answer.voteCount.toString()
        binding.btnLikeAnswer.setImageResource(
            if (answer.isVoted) R.drawable.ic_like_active
            else R.drawable.ic_like)
        // Only the exact value "teacher" selects the hat icon, and every other duty gets the
        // glasses icon.
        binding.ivUserType.setImageResource(if (answer.profileDuty == "teacher") R.drawable.ic_hat2 else R.drawable.ic_glasses)
        binding.tvBaQuestionAnswer.apply {
            if (!answer.title.isNullOrBlank()) {
                visibility = View.VISIBLE
                text = answer.title
                setOnClickListener {
                    // The view's tag stores the expand state: a click on "collapse" expands with a
                    // 500 ms layout transition, and a click on any other value collapses without a
                    // transition.
                    if (tag.equals("collapse")) {
                        tag = "expand"
                        binding.constraintLayout1.applyLayoutTransition(500)
                        maxLines = MAX_LINE_EXPAND
                    } else {
                        maxLines = MAX_LINE_COLLAPSE
                        tag = "collapse"
                    }
                }
            } else
                visibility = View.GONE
        }

        binding.btnPreviewAnswer.setOnClickListener {
            listener.onAnswerPreviewClick(answer)
        }

        binding.btnLikeAnswer.setOnClickListener {

            // Only the icon is changed here, while isVoted and tvLikeCount keep their bound values
            // until the row is bound again.
            if (answer.isVoted) {
                binding.btnLikeAnswer.setImageResource(R.drawable.ic_like)
            } else
                binding.btnLikeAnswer.setImageResource(R.drawable.ic_like_active)

            listener.onAnswerLikeClick(answer)

        }

        binding.btnAnswersOfAnswer.setOnClickListener {
            listener.onAnswerRecyclerContentClick(answer)
        }

        binding.ivBaMoreMenu.setOnClickListener {
            listener.onReportAnswer(answer)
        }

        // Setting a listener makes the root clickable, so taps outside the buttons are consumed
        // and do nothing.
        binding.root.setOnClickListener { }

    }

    fun bind(answer: QuestionResponse.Result.Answer, ctx: Context, listener: AnswersRecyclerViewAdapter.OnAnswersRecyclerListener) {
        bindContentItem(binding, answer, listener)
        // The animation is attached on every bind, including when a recycled holder is bound
        // again.
        binding.root.animation = AnimationUtils.loadAnimation(ctx, R.anim.item_animation_top_to_bottom)
    }

}
