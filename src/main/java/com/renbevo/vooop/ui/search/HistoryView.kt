/*
 * A singleton case of the sealed LastSearchView; its toString gives HistoryView.
 */
package com.renbevo.vooop.ui.search

data object HistoryView : LastSearchView
