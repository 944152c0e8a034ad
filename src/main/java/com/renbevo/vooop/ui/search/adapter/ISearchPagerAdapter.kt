/*
 * Receives the content-click notification that SearchPagerAdapter forwards from its media page.
 */
package com.renbevo.vooop.ui.search.adapter

interface ISearchPagerAdapter {
    fun onContentClick()
}
