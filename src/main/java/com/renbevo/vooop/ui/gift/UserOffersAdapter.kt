/*
 * Shows a list of user offers in a RecyclerView, diffing each submitted list with the companion
 * callback and inflating one gift-offer row per item. Each row shows the offer's value, required
 * points and required gems as text. A tap on the row's container passes that row's offer to the
 * lambda wrapped by UserOfferOnClickListener, so the code that creates the adapter decides what a
 * tap does.
 */
package com.renbevo.vooop.ui.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.GiftOffersListItemBinding
import com.renbevo.vooop.models.UserOffersResponse

class UserOffersAdapter(private val userOfferOnClickListener: UserOfferOnClickListener) :
    ListAdapter<UserOffersResponse.UserOffer, UserOffersAdapter.UserOffersViewHolder>(UserOfferDiffUtil) {

    /**
     * Wraps a plain function literal so the adapter can be built from a lambda; onClick only
     * forwards the offer to it.
     */
    class UserOfferOnClickListener(private val clickListener: (userOffer: UserOffersResponse.UserOffer) -> Unit) {
        fun onClick(userOffer: UserOffersResponse.UserOffer) = clickListener(userOffer)
    }

    companion object UserOfferDiffUtil :
        DiffUtil.ItemCallback<UserOffersResponse.UserOffer>() {
        override fun areItemsTheSame(
            oldItem: UserOffersResponse.UserOffer,
            newItem: UserOffersResponse.UserOffer
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: UserOffersResponse.UserOffer,
            newItem: UserOffersResponse.UserOffer
        ): Boolean {
            return oldItem.codeId == newItem.codeId
        }
    }

    inner class UserOffersViewHolder(private val binding: GiftOffersListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(userOffer: UserOffersResponse.UserOffer) {
            // The click listener is replaced on every bind, so a recycled row reports the offer it
            // shows now, not the one from its earlier position.
            binding.clListItem.setOnClickListener {
                userOfferOnClickListener.onClick(userOffer)
            }
            binding.tvVoucherValue.text = userOffer.value.toString()
            binding.tvCoinCount.text = userOffer.requiredPoints.toString()
            binding.tvGemCount.text = userOffer.requiredGems.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserOffersViewHolder {
        val binding =
            GiftOffersListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserOffersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserOffersViewHolder, position: Int) {
        val userOffer = getItem(position)
        holder.bind(userOffer)
    }
}
