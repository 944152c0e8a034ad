/*
 * Describes a button by optional image address, text and color, plus a required url.
 */
package com.renbevo.vooop.models

interface DynamicButtons {
    val imageAddress: String?
    val text: String?
    val color: String?
    val url: String
}
