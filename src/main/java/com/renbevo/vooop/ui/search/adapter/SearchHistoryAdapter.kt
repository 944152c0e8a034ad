/*
 * Lists saved search history strings. Tapping a row forwards its string to SearchHistoryListener,
 * and the delete icon removes the entry. Rows come from the historyList passed to the constructor
 * rather than from a submitted list, because getItemCount and onBindViewHolder both read it. A
 * delete replaces that list and writes the result to prefs.searchHistory, so the removal is
 * persisted.
 */
package com.renbevo.vooop.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.SearchHistoryItemBinding
import com.renbevo.vooop.prefs

class SearchHistoryAdapter(
    private var historyList: List<String>,
    private val listener: SearchHistoryListener
) : ListAdapter<String, SearchHistoryAdapter.SearchHistoryViewHolder>(HistoryDiffUtil) {

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchHistoryViewHolder(
        SearchHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        holder.bind(historyList[position])
    }

    inner class SearchHistoryViewHolder(private val binding: SearchHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(history: String) {
            binding.tvTitle.text = history
            binding.ivDelete.setOnClickListener {
                // minus returns a new list without the first entry equal to history, and that list
                // becomes both the adapter's data and the stored history.
                historyList = historyList - history
                prefs.searchHistory = historyList
                notifyItemRemoved(bindingAdapterPosition)
            }
            binding.root.setOnClickListener { listener.onHistoryClick(history) }
        }
    }

    /**
     * Both checks compare string content, so an entry's identity is its text.
     */
    companion object HistoryDiffUtil : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem.contentEquals(newItem)
    }
}
