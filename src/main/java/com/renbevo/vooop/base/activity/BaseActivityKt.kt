package com.renbevo.vooop.base.activity

import java.util.UUID

/**
 * Generated on first access, then replaced by each BaseActivity.onCreate.
 */
var sessionId: String = generateSessionId()
    internal set

/**
 * A UUID string is never empty, so this holds once sessionId is assigned.
 */
fun isSessionIdInitialized(): Boolean {
    return sessionId.isNotEmpty()
}

fun generateSessionId(): String {
    return UUID.randomUUID().toString()
}
