/*
 * Builds the serviceClick log request from the current authorize token and the ServiceClickLogArgs
 * converted to a JSON string.
 */
package com.renbevo.vooop.log.params

import com.google.gson.Gson
import com.renbevo.vooop.log.ServiceClickLogArgs
import com.renbevo.vooop.models.LogEventRequest
import com.renbevo.vooop.utils.EncAndHash

class JsonServiceClickParams(
    private val args: ServiceClickLogArgs,
) {
    fun params(): ShareLogParams {
        return ShareLogParams(
            EncAndHash.authorizeToken,
            LogEventRequest("serviceClick", Gson().toJson(args))
        )
    }
}
