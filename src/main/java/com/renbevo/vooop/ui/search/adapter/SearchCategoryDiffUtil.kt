/*
 * Tells ListAdapter's diffing how to compare per-category search counts: rows are matched by
 * category and redrawn when any field differs.
 */
package com.renbevo.vooop.ui.search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse

/**
 * A category row stands for one category; its count may change between searches.
 */
class SearchCategoryDiffUtil : DiffUtil.ItemCallback<AdvanceSearchResponse.Result.CountByService>() {
    /**
     * Category is the identity, so a category whose count changes keeps its row and is only
     * rebound.
     */
    override fun areItemsTheSame(
        oldItem: AdvanceSearchResponse.Result.CountByService,
        newItem: AdvanceSearchResponse.Result.CountByService
    ): Boolean = oldItem.category == newItem.category

    /**
     * Full equality, so a changed count, say 12 to 15, triggers a rebind of that row.
     */
    override fun areContentsTheSame(
        oldItem: AdvanceSearchResponse.Result.CountByService,
        newItem: AdvanceSearchResponse.Result.CountByService
    ): Boolean = oldItem == newItem
}
