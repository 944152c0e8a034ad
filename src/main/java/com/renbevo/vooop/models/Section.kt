/*
 * Describes a named section that runs from fromPage to toPage.
 */
package com.renbevo.vooop.models

data class Section(
    val id: Int,
    val name: String,
    val fromPage: Int,
    val toPage: Int
)
