/*
 * Implements SearchRepo by passing each advanced-search field to LiveBookApi.search and returning
 * its response unchanged.
 */
package com.renbevo.vooop.ui.search.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.search.args.AdvanceSearchArgs
import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse
import com.renbevo.vooop.utils.printD

class SearchRepoImpl(private val api: LiveBookApi) : SearchRepo{
    override suspend fun search(advanceSearchArgs: AdvanceSearchArgs): AdvanceSearchResponse {
        // Logs the mode next to its ordinal, since the ordinal is the integer actually sent.
        printD("searchMode: ${advanceSearchArgs.searchMode} ordinal is: ${advanceSearchArgs.searchMode.ordinal}")
        // Arguments are positional, so their order must match LiveBookApi.search; enums go as
        // ordinals, so reordering their constants changes the request, and a null contentType is
        // sent as null.
        return api.search(
            advanceSearchArgs.userToken,
            advanceSearchArgs.keyword,
            advanceSearchArgs.sessionId,
            advanceSearchArgs.gradeMajor,
            advanceSearchArgs.scene,
            advanceSearchArgs.searchMode.ordinal,
            advanceSearchArgs.gradeId,
            advanceSearchArgs.majorId,
            advanceSearchArgs.contentType?.ordinal,
            advanceSearchArgs.bookId,
            advanceSearchArgs.pageNumber
        )
    }
}
