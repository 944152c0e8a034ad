/*
 * One named subsection whose bounds, fromPage and toPage, are held as strings.
 */
package com.renbevo.vooop.models

data class SubSection(
    val id: Int,
    val name: String,
    val fromPage: String ,
    val toPage: String
)
