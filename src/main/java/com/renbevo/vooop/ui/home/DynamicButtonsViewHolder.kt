/*
 * Holds one dynamic-button row and fills it from a DynamicButtons item. The init block checks
 * which generated binding class it received and keeps only that layout's views: the regular layout
 * supplies ivDynamicButton and the mid-down layout supplies ivSuperDynamicButton, while the title
 * view comes from either. bind chooses the image view by whether the item is a MidDown button. It
 * therefore relies on a MidDown item arriving only with the mid-down binding and any other item
 * only with the regular one, because the other image view is never assigned.
 */
package com.renbevo.vooop.ui.home

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.HomeDynamicButtonsItemBinding
import com.renbevo.vooop.databinding.HomeDynamicButtonsMidDownItemBinding
import com.renbevo.vooop.models.DynamicButtons
import com.renbevo.vooop.models.DynamicButtonsResponse
import com.renbevo.vooop.utils.loadImage
import io.woong.shapedimageview.FormulableImageView

class DynamicButtonsViewHolder(viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    private lateinit var ivDynamicButton: ImageView
    private lateinit var ivSuperDynamicButton: FormulableImageView
    private lateinit var tvDynamicButtonServiceName: TextView

    private var ctx: Context? = null

    init {
        when (viewBinding) {
            is HomeDynamicButtonsItemBinding -> {
                bindDynamicButton(viewBinding)
            }
            is HomeDynamicButtonsMidDownItemBinding -> {
                bindDynamicButtonMidDown(viewBinding)
            }
        }
        if (ctx == null) ctx = viewBinding.root.context
    }

    private fun bindDynamicButton(binding: HomeDynamicButtonsItemBinding) {
        ivDynamicButton = binding.ivDynamicButton
        tvDynamicButtonServiceName = binding.tvServiceTitle
    }

    private fun bindDynamicButtonMidDown(binding: HomeDynamicButtonsMidDownItemBinding) {
        ivSuperDynamicButton = binding.ivSuperDynamicButton
        tvDynamicButtonServiceName = binding.tvServiceTitle
    }

    fun bind(dynamicButtons: DynamicButtons) {
        if (dynamicButtons is DynamicButtonsResponse.Buttons.MidDown) {
            // A null imageAddress skips loading, so the image view keeps whatever it showed
            // before, which on a recycled holder can be the previous item's image.
            dynamicButtons.imageAddress?.let {
                ivSuperDynamicButton.loadImage(
                    it,
                    R.drawable.placeholder2
                )
            }
        } else {
            dynamicButtons.imageAddress?.let {
                ivDynamicButton.loadImage(
                    it,
                    R.drawable.placeholder2
                )
            }
        }
        // A null color leaves the text colour untouched, and an empty string sets white. Any other
        // value goes to Color.parseColor, so it must be in a form that method accepts, such as
        // "#RRGGBB".
        dynamicButtons.color?.let { color ->
            if (color.isNotEmpty()) {
                tvDynamicButtonServiceName.setTextColor(Color.parseColor(color))
            } else {
                tvDynamicButtonServiceName.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
        tvDynamicButtonServiceName.text = dynamicButtons.text ?: ""
    }
}
