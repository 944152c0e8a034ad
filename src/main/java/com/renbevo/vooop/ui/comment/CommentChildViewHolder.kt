package com.renbevo.vooop.ui.comment

import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.CommentChildItemBinding

/**
 * Row of a reply to a comment.
 */
class CommentChildViewHolder(val binding: CommentChildItemBinding) :
    RecyclerView.ViewHolder(binding.root)
