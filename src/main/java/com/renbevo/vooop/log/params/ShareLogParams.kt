/*
 * Pairs the authorize token map with the log event request body.
 */
package com.renbevo.vooop.log.params

import com.renbevo.vooop.models.LogEventRequest

data class ShareLogParams(
    val userToken: HashMap<String, String>,
    val body: LogEventRequest,
)
