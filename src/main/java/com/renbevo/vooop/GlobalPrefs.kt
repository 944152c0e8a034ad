package com.renbevo.vooop

import com.renbevo.vooop.utils.Prefs

/**
 * Function form of the global prefs, for the callers that read it as getPrefs(). It lives in its
 * own file so its JVM class differs from the one holding the prefs property and its getter.
 */
fun getPrefs(): Prefs = prefs
