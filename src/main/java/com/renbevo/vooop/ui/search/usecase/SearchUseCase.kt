/*
 * Adapts SearchRepo to the UseCase base class: run passes the advanced search arguments to
 * repo.search and returns its response, throwing if params is null.
 */
package com.renbevo.vooop.ui.search.usecase

import com.renbevo.vooop.ui.search.args.AdvanceSearchArgs
import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse
import com.renbevo.vooop.ui.search.repo.SearchRepo
import com.renbevo.vooop.usecase.UseCase

class SearchUseCase(
    private val repo: SearchRepo
) : UseCase<AdvanceSearchResponse, AdvanceSearchArgs>() {
    override suspend fun run(params: AdvanceSearchArgs?) = repo.search(params!!)
}
