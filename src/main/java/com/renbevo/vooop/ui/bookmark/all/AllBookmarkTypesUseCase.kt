/*
 * Use case that fetches bookmarked contents by handing its arguments straight to the bookmark
 * repository.
 */
package com.renbevo.vooop.ui.bookmark.all

import com.renbevo.vooop.models.BookmarkedContentsDto
import com.renbevo.vooop.ui.bookmark.args.AllBookmarkTypesArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.usecase.UseCase

class AllBookmarkTypesUseCase(
    private val repo: BookmarkRepo,
) :
    UseCase<BookmarkedContentsDto, AllBookmarkTypesArgs>() {

    /**
     * Params must be non-null; a null argument throws NullPointerException before the repository
     * is reached.
     */
    override suspend fun run(params: AllBookmarkTypesArgs?) = repo.allBookmarkTypes(allBookmarkTypesArgs = params!!)

}
