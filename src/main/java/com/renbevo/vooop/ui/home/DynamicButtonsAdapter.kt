/*
 * Adapts a list of DynamicButtons to rows built from one of two layouts, chosen once per adapter
 * by isMidDown: the mid-down binding when true, the regular one otherwise.
 * DynamicButtonsViewHolder takes its views from whichever binding it receives. A tap on a row
 * calls the listener with that row's item.
 */
package com.renbevo.vooop.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.HomeDynamicButtonsItemBinding
import com.renbevo.vooop.databinding.HomeDynamicButtonsMidDownItemBinding
import com.renbevo.vooop.models.DynamicButtons

class DynamicButtonsAdapter constructor(
    private val listener: DynamicButtonListener,
    private val isMidDown: Boolean = false
) : ListAdapter<DynamicButtons, RecyclerView.ViewHolder>(DynamicButtonsDiffUtil) {

    companion object DynamicButtonsDiffUtil : DiffUtil.ItemCallback<DynamicButtons>() {
        override fun areItemsTheSame(
            oldItem: DynamicButtons,
            newItem: DynamicButtons
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: DynamicButtons,
            newItem: DynamicButtons
        ): Boolean = oldItem.url == oldItem.url
    }

    /**
     * Taken from the first parent passed to onCreateViewHolder and reused for every later
     * inflation.
     */
    private lateinit var ctx: Context

    interface DynamicButtonListener {
        fun onDynamicButtonClick(dynamicButton: DynamicButtons)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!::ctx.isInitialized) ctx = parent.context

        val inflater = LayoutInflater.from(ctx)
        val binding =
            if (isMidDown) HomeDynamicButtonsMidDownItemBinding.inflate(inflater, parent, false)
            else HomeDynamicButtonsItemBinding.inflate(inflater, parent, false)

        return DynamicButtonsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns DynamicButtonsViewHolder.
        val itemHolder = holder as DynamicButtonsViewHolder
        val item = getItem(position)

        itemHolder.bind(item)

        // The click is wired here rather than in the holder, so the listener stays with the
        // adapter; each rebind replaces it with the current item.
        itemHolder.itemView.setOnClickListener {
            listener.onDynamicButtonClick(item)
        }
    }
}
