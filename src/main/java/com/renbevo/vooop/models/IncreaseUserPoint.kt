/*
 * Carries one action name string as its only field.
 */
package com.renbevo.vooop.models

data class IncreaseUserPoint(val actionName: String)
