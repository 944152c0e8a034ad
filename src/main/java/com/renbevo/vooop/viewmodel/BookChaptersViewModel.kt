/*
 * Holds a BookChaptersResponse as LiveData through the shared LiveBookViewModel base.
 */
package com.renbevo.vooop.viewmodel

import com.renbevo.vooop.models.BookChaptersResponse

class BookChaptersViewModel : LiveBookViewModel<BookChaptersResponse>()
