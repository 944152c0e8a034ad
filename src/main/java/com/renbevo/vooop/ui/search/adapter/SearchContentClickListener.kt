/*
 * Wraps a lambda that receives the Content of a tapped search result from
 * SearchMediaRecyclerViewAdapter.
 */
package com.renbevo.vooop.ui.search.adapter

import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse

class SearchContentClickListener(
    private val clickListener: (content: AdvanceSearchResponse.Result.Content) -> Unit
) {
    fun onClick(content: AdvanceSearchResponse.Result.Content) = clickListener.invoke(content)
}
