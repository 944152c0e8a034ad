/*
 * Extends the base download-dialog callback with a hook for refreshing the download button's
 * appearance.
 */
package com.renbevo.vooop.utils.dialogs.book_download

interface IEbookDownloadDialog : IBookDownloadDialog {
    fun updateDownloadButtonUI()
}
