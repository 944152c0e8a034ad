/*
 * One tag with a string identifier, a name and a content-tag flag.
 */
package com.renbevo.vooop.models

data class Tag(
    val tagId: String,
    val tagName: String,
    val isContentTag: Boolean
)
