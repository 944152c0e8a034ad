/*
 * Builds the watchPost log request; duration is sent as a JSON string, not a number, because
 * WatchPostArgs declares it as String.
 */
package com.renbevo.vooop.log.params

import com.google.gson.Gson
import com.renbevo.vooop.log.WatchPostArgs
import com.renbevo.vooop.models.LogEventRequest
import com.renbevo.vooop.utils.EncAndHash

class JsonWatchPostParams(
    private val watchPostArgs: WatchPostArgs,
) {
    fun params(): ShareLogParams {
        return ShareLogParams(
            EncAndHash.authorizeToken,
            LogEventRequest("watchPost", Gson().toJson(watchPostArgs)),
        )
    }
}
