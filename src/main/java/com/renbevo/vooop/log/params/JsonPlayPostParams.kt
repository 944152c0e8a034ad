/*
 * Builds the playPost log request by serializing the stored PlayPostArgs with Gson and pairing it
 * with the current authorize token.
 */
package com.renbevo.vooop.log.params

import com.google.gson.Gson
import com.renbevo.vooop.log.PlayPostArgs
import com.renbevo.vooop.models.LogEventRequest
import com.renbevo.vooop.utils.EncAndHash

class JsonPlayPostParams(
    private val playPostArgs: PlayPostArgs,
) {
    fun params(): ShareLogParams {
        return ShareLogParams(
            EncAndHash.authorizeToken,
            LogEventRequest("playPost", Gson().toJson(playPostArgs))
        )
    }
}
