/*
 * Adapts the repository contract to LiveBookApi by spreading each args object into the API's
 * positional parameters and returning its response unchanged. Nothing is cached or caught, so any
 * exception from the API propagates to the caller.
 */
package com.renbevo.vooop.ui.educationalFiles.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.GetPostsResponse
import com.renbevo.vooop.ui.educationalFiles.args.PostsByPageNumberArgs
import com.renbevo.vooop.ui.educationalFiles.args.PostsBySectionIdArgs

class EducationalFilesRepoImpl(private val api: LiveBookApi) : EducationalFilesRepo {

    /**
     * Arguments are passed by position, so their order must match getPostsBySectionId's parameter
     * list exactly. Reordering here or in the API would silently swap same-typed values.
     */
    override suspend fun postsBySectionId(postsBySectionIdArgs: PostsBySectionIdArgs): GetPostsResponse {
        return api.getPostsBySectionId(
            postsBySectionIdArgs.userToken,
            postsBySectionIdArgs.sectionId,
            postsBySectionIdArgs.pageNumber,
            postsBySectionIdArgs.exam,
            postsBySectionIdArgs.orderBy,
            postsBySectionIdArgs.isUgc,
            postsBySectionIdArgs.isTeacher,
            postsBySectionIdArgs.video,
            postsBySectionIdArgs.audio,
            postsBySectionIdArgs.doc
        )
    }

    /**
     * Forwards both pageNumber and page as separate positional arguments, in this exact order.
     */
    override suspend fun postsByPageNumber(postsByPageNumberArgs: PostsByPageNumberArgs): GetPostsResponse {
        return api.getPostsByPageNumber(
            postsByPageNumberArgs.userToken,
            postsByPageNumberArgs.bookId,
            postsByPageNumberArgs.pageNumber,
            postsByPageNumberArgs.page,
            postsByPageNumberArgs.exam,
            postsByPageNumberArgs.orderBy,
            postsByPageNumberArgs.isUgc,
            postsByPageNumberArgs.isTeacher,
            postsByPageNumberArgs.video,
            postsByPageNumberArgs.audio,
            postsByPageNumberArgs.doc
        )
    }
}
