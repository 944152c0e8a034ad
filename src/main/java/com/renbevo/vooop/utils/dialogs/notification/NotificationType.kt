/*
 * Sealed marker for notification kinds; implementations must sit in this package and module,
 * letting when checks be exhaustive.
 */
package com.renbevo.vooop.utils.dialogs.notification

sealed interface NotificationType
