package com.renbevo.vooop

import com.renbevo.vooop.utils.Prefs

/**
 * Assigned in GlobalApplication.onCreate; reading it before then throws
 * UninitializedPropertyAccessException.
 */
lateinit var prefs: Prefs
