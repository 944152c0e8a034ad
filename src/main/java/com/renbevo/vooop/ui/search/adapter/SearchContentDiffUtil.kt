/*
 * Lets ListAdapter diff search result lists: results with the same id count as one item, and full
 * equality decides whether its row is redrawn.
 */
package com.renbevo.vooop.ui.search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse

/**
 * Search results are matched by id and compared by value.
 */
class SearchContentDiffUtil : DiffUtil.ItemCallback<AdvanceSearchResponse.Result.Content>() {
    /**
     * The id identifies the result, so the same result on a new page of data keeps its row.
     */
    override fun areItemsTheSame(
        oldItem: AdvanceSearchResponse.Result.Content,
        newItem: AdvanceSearchResponse.Result.Content
    ): Boolean = oldItem.id == newItem.id

    /**
     * Whole-object equality: any changed field rebinds the row.
     */
    override fun areContentsTheSame(
        oldItem: AdvanceSearchResponse.Result.Content,
        newItem: AdvanceSearchResponse.Result.Content
    ): Boolean = oldItem == newItem
}
