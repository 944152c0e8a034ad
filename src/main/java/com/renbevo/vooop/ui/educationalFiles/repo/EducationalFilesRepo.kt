/*
 * Contract for fetching a page of posts, either by section or by page number, each returning a
 * GetPostsResponse.
 */
package com.renbevo.vooop.ui.educationalFiles.repo

import com.renbevo.vooop.models.GetPostsResponse
import com.renbevo.vooop.ui.educationalFiles.args.PostsByPageNumberArgs
import com.renbevo.vooop.ui.educationalFiles.args.PostsBySectionIdArgs

interface EducationalFilesRepo {

    suspend fun postsBySectionId(postsBySectionIdArgs: PostsBySectionIdArgs): GetPostsResponse
    /**
     * Suspends; implementations may perform network I/O.
     */
    suspend fun postsByPageNumber(postsByPageNumberArgs: PostsByPageNumberArgs): GetPostsResponse

}
