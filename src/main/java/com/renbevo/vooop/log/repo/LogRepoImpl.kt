/*
 * Fulfils the log repository by handing the header map and body to the API's logEvent call, whose
 * string result and any exception pass straight through.
 */
package com.renbevo.vooop.log.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.LogEventRequest
import java.util.HashMap

class LogRepoImpl(
    private val api: LiveBookApi
) : LogRepo {
    override suspend fun logEvent(
        userToken: HashMap<String, String>,
        body: LogEventRequest
    ): String =
        api.logEvent(
            header = userToken,
            bodyData = body
        )
}
