/*
 * Fetches chapters by unpacking ChaptersArgs into LiveBookApi.chapters and returning its response
 * unchanged.
 */
package com.renbevo.vooop.ui.index.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.ChaptersResponse
import com.renbevo.vooop.ui.index.args.ChaptersArgs

class IndexRepoImpl(private val api: LiveBookApi) : IndexRepo {

    override suspend fun chapters(chaptersArgs: ChaptersArgs): ChaptersResponse {
        // No caching or mapping happens here, so any exception from the API call propagates to the
        // caller.
        return api.chapters(chaptersArgs.bookId, chaptersArgs.includeSections)
    }

}
