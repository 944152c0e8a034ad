/*
 * Closed set of four singleton download states, so a when over BookDownloadStatus can be
 * exhaustive without an else branch.
 */
package com.renbevo.vooop.utils.dialogs.book_download

sealed class BookDownloadStatus {
    data object DownloadCanceled : BookDownloadStatus()
    data object Download : BookDownloadStatus()
    data object Downloaded : BookDownloadStatus()
    data object DownloadFailed : BookDownloadStatus()
}
