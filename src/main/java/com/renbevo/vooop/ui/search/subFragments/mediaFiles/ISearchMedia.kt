/*
 * Callback contract with one no-argument hook fired when a media item is clicked.
 */
package com.renbevo.vooop.ui.search.subFragments.mediaFiles

interface ISearchMedia {

    fun onMediaClick()

}
