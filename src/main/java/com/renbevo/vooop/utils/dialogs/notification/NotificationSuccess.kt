/*
 * Stateless singleton case of the sealed NotificationType, compared by identity rather than by
 * value.
 */
package com.renbevo.vooop.utils.dialogs.notification

data object NotificationSuccess : NotificationType
