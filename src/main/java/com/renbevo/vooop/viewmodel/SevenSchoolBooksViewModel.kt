/*
 * Keeps its own BookItemsResponse LiveData, separate from the other book-list view models.
 */
package com.renbevo.vooop.viewmodel

import com.renbevo.vooop.models.BookItemsResponse

class SevenSchoolBooksViewModel : LiveBookViewModel<BookItemsResponse>()
