/*
 * Base callback that both IARDownloadDialog and IEbookDownloadDialog inherit, so implementers must
 * always supply showTheDownloadedBook.
 */
package com.renbevo.vooop.utils.dialogs.book_download

interface IBookDownloadDialog {
    fun showTheDownloadedBook()
}
