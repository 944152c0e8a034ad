/*
 * Declares the search contract: one suspending call that turns advanced-search arguments into a
 * search response.
 */
package com.renbevo.vooop.ui.search.repo

import com.renbevo.vooop.ui.search.args.AdvanceSearchArgs
import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse

interface SearchRepo {
    suspend fun search(advanceSearchArgs: AdvanceSearchArgs): AdvanceSearchResponse
}
