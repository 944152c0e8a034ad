/*
 * Holds the result counts for the media, exam and document tabs, each defaulting to zero.
 */
package com.renbevo.vooop.ui.search

data class TabsContentCount(
    val mediaCount: Int = 0,
    val examCount: Int = 0,
    val docCont: Int = 0
)
