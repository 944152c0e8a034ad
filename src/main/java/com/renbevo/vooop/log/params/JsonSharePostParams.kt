/*
 * Builds the sharePost log request: parses the request's JSON data into ShareData and
 * re-serializes just the post id and book id.
 */
package com.renbevo.vooop.log.params

import com.google.gson.Gson
import com.renbevo.vooop.models.LogEventRequest
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.utils.EncAndHash

class JsonSharePostParams(
    private val data: ShareDataRequest,
) {
    fun params(): ShareLogParams {
        val shareData = Gson().fromJson(data.data, ShareData::class.java)
        // Either !! throws NullPointerException when post or bookId is missing from that parsed
        // JSON.
        val shareParamsData = SharePostBody(shareData.post!!.postId.toString(), shareData.bookId!!)
        return ShareLogParams(
            EncAndHash.authorizeToken,
            LogEventRequest("sharePost", Gson().toJson(shareParamsData))
        )
    }
}
