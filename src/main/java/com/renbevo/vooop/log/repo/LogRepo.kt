/*
 * Contract for sending a log event with a header map, returning a string.
 */
package com.renbevo.vooop.log.repo

import com.renbevo.vooop.models.LogEventRequest
import java.util.HashMap

interface LogRepo {
    suspend fun logEvent(userToken: HashMap<String,String>, body: LogEventRequest): String
}
