/*
 * Fills one child-answer row with the name and title text, a profile thumbnail loaded through
 * ImageManager with a placeholder, and an icon chosen by the author's duty.
 */
package com.renbevo.vooop.ui.qa.answer

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ItemAnswerOfAnswerBinding
import com.renbevo.vooop.utils.ImageManager

class AnswersOfAnswerViewHolder(
    private val binding: ItemAnswerOfAnswerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(context: Context, item: AnswersOfAnswer.Result.Children) {
        binding.apply {
            tvName.text = item.profileName
            tvTitle.text = item.title

            // Load image
            ImageManager().loadApiImage(context, item.profileThumbnail, R.drawable.profile_placeholder2, ivProfileThumbnail)

            // Only the exact string "Teacher" gets the hat icon, so any other value, including
            // different casing, shows glasses.
            ivUserType.setImageResource(if (item.profileDuty == "Teacher") R.drawable.ic_hat2 else R.drawable.ic_glasses)
        }
    }

}
