/*
 * Wraps a lambda so that a tapped category row can pass its CountByService entry to whoever
 * created the listener.
 */
package com.renbevo.vooop.ui.search.adapter

import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse

class SearchCategoryClickListener(
    private val clickListener: (category: AdvanceSearchResponse.Result.CountByService) -> Unit
) {
    fun onClick(category: AdvanceSearchResponse.Result.CountByService) = clickListener.invoke(category)
}
