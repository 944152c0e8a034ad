/*
 * Callbacks an implementer receives: slider data that may be null, two separate
 * BookmarkBooks.Result deliveries, a tapped book given with its list, position and type string,
 * and four triggers with no arguments.
 */
package com.renbevo.vooop.ui.home.observer

import com.renbevo.vooop.models.Book
import com.renbevo.vooop.models.BookmarkBooks
import com.renbevo.vooop.models.SliderListResponse

interface HomeObserverListener {
    fun onInitApis()
    fun onSetupSliderAdapter(sliderList: SliderListResponse?)
    fun onInitBookmarkedBooks(bookmarkBooks: BookmarkBooks.Result)
    fun onMoreBookmarkBooks(bookmarkBooks: BookmarkBooks.Result)
    fun onCheckBookmarkedBooks()
    fun onCheckLoginStatus()
    fun onShouldRetrieveBooks()
    fun onGradeMajorBooksItemClick(bookList: List<Book>, position: Int, type: String)
}
