/*
 * Enum of log tag constants; each constant's name is available as text through name.
 */
package com.renbevo.vooop.utils

enum class TAG {
    LBLOG,
    FCM,
    Fuel,
    Exo,
    Compress
}
