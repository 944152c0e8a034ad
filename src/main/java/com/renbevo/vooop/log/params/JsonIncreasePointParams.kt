/*
 * Builds the point-increase log request under the literal event name getPoints, which does not
 * follow from the class or argument names; the payload is the arguments as JSON.
 */
package com.renbevo.vooop.log.params

import com.google.gson.Gson
import com.renbevo.vooop.log.IncreasePointLogArgs
import com.renbevo.vooop.models.LogEventRequest
import com.renbevo.vooop.utils.EncAndHash

class JsonIncreasePointParams(
    private val increasePointLogArgs: IncreasePointLogArgs,
) {
    fun params(): ShareLogParams {
        return ShareLogParams(
            EncAndHash.authorizeToken,
            LogEventRequest("getPoints", Gson().toJson(increasePointLogArgs))
        )
    }
}
