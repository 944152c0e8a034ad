/*
 * Builds the bookmarkPost log request; the token is read from EncAndHash on every params() call,
 * so each result reflects the token at that moment.
 */
package com.renbevo.vooop.log.params

import com.google.gson.Gson
import com.renbevo.vooop.log.BookmarkPostArgs
import com.renbevo.vooop.models.LogEventRequest
import com.renbevo.vooop.utils.EncAndHash

class JsonBookmarkPostParams(
    private val bookmarkPostArgs: BookmarkPostArgs,
) {
    fun params(): ShareLogParams {
        return ShareLogParams(
            EncAndHash.authorizeToken,
            LogEventRequest("bookmarkPost", Gson().toJson(bookmarkPostArgs))
        )
    }
}
