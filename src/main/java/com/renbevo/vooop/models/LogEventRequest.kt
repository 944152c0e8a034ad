/*
 * Pairs a title and body with a session id chosen when the object is built.
 */
package com.renbevo.vooop.models

import com.renbevo.vooop.base.activity.generateSessionId
import com.renbevo.vooop.base.activity.sessionId as currentSessionId
import com.renbevo.vooop.base.activity.isSessionIdInitialized

data class LogEventRequest(
    val title: String,
    val body: String,
    val sessionId: String = if (isSessionIdInitialized())
        currentSessionId else generateSessionId(),
)
