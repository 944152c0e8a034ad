/*
 * Shows a list of strings as clickable rows, one text view per row, and forwards each tap to an
 * EditProfileClickListener given by the owner. Lists arrive through ListAdapter's submitList, and
 * the companion DiffUtil callback decides which rows change between lists. onCreateViewHolder
 * inflates a GradeMajorListItemBinding per row, and onBindViewHolder passes the item text to the
 * holder's bind, which sets the text and the click handler.
 */
package com.renbevo.vooop.ui.editProfile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.GradeMajorListItemBinding

class EditProfileRecyclerviewAdapter(
    private val editProfileClickListener: EditProfileClickListener
) : ListAdapter<String, EditProfileRecyclerviewAdapter.EditProfileViewHolder>(
    EditProfileDiffUtil
) {

    /**
     * Gets the tapped row's text and adapter position; no call is made while the holder reports
     * NO_POSITION.
     */
    interface EditProfileClickListener {
        fun onItemClicked(gradeMajorText: String, position: Int)
    }

    /**
     * Rows count as the same item only when their strings are equal, so a changed string is
     * treated as a removal plus an insertion rather than an update.
     */
    companion object EditProfileDiffUtil : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem.contains(newItem)
        }
    }

    inner class EditProfileViewHolder(
        private val binding : GradeMajorListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(gradeMajorPair : Pair<String, Int>){
            binding.tvGradeMajor.apply {
                text = gradeMajorPair.first
                // The listener is set again on every bind, so a recycled row reports the text it
                // was last bound to and its current adapter position.
                setOnClickListener {
                    val currentPosition = adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        editProfileClickListener.onItemClicked(gradeMajorPair.first, currentPosition)
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditProfileViewHolder {
        val binding = GradeMajorListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EditProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EditProfileViewHolder, position: Int) {
        // The position is captured at bind time; the click callback reports the holder's
        // current position instead.
        holder.bind(Pair(getItem(position),position))
    }
}
