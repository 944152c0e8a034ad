/*
 * Builds the reachFlowPost log request; apart from the event name and argument type it follows the
 * same shape as the other builders here: token map plus Gson JSON payload.
 */
package com.renbevo.vooop.log.params

import com.google.gson.Gson
import com.renbevo.vooop.log.ReachFlowPostArgs
import com.renbevo.vooop.models.LogEventRequest
import com.renbevo.vooop.utils.EncAndHash

class JsonReachFlowPostParams(
    private val reachFlowPostArgs: ReachFlowPostArgs,
) {
    fun params(): ShareLogParams {
        return ShareLogParams(
            EncAndHash.authorizeToken,
            LogEventRequest("reachFlowPost", Gson().toJson(reachFlowPostArgs))
        )
    }
}
