package com.renbevo.vooop.ui.comment

import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.CommentParentItemBinding

/**
 * Row of a top-level comment; CommentRecyclerViewAdapter binds it through [binding].
 */
class CommentParentViewHolder(val binding: CommentParentItemBinding) :
    RecyclerView.ViewHolder(binding.root)
