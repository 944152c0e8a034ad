package com.renbevo.vooop.base.activity

/**
 * Function form of sessionId, for the callers that read it as getSessionId(). It lives in its own
 * file so its JVM class differs from the one holding the sessionId property and its getter.
 */
fun getSessionId(): String = sessionId
