/*
 * Single-method callback for a tapped history entry; being a fun interface, it can be given as a
 * lambda.
 */
package com.renbevo.vooop.ui.search.adapter

fun interface SearchHistoryListener {
    fun onHistoryClick(history: String)
}
