/*
 * Shows one row per CountByService entry of an advanced search result, each with the current
 * search keyword, the entry's count and its service name. Items come from the list given to
 * ListAdapter and are compared with SearchCategoryDiffUtil. A tap hands the tapped entry to the
 * SearchCategoryClickListener passed in at construction.
 */
package com.renbevo.vooop.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.SearchCategoryItemBinding
import com.renbevo.vooop.ui.search.SearchFragment
import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse

class SearchCategoryAdapter(
    private val searchCategoryClickListener: SearchCategoryClickListener
) : ListAdapter<AdvanceSearchResponse.Result.CountByService,
        SearchCategoryAdapter.SearchCategoryViewHolder>(SearchCategoryDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SearchCategoryViewHolder(SearchCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SearchCategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class SearchCategoryViewHolder(private val binding: SearchCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: AdvanceSearchResponse.Result.CountByService) {
            // Every row shows the same keyword, read from SearchFragment at bind time, so a row
            // bound before the keyword changes keeps the old text until it is bound again.
            binding.tvTitle.text = SearchFragment.keyword
            binding.tvItemCount.text = category.count.toString()
            binding.tvContentType.text = " در  "+category.service+" "
            itemView.setOnClickListener { searchCategoryClickListener.onClick(category) }
        }
    }
}
