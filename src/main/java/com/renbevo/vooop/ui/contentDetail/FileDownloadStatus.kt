/*
 * Closed set of states for a file download. DownloadViewModel posts Downloading, Downloaded,
 * DownloadedTempPdf, Canceled, Failed and Nothing; it never posts DefaultStatus or DeleteFile.
 */
package com.renbevo.vooop.ui.contentDetail

sealed class FileDownloadStatus {
    data object DefaultStatus : FileDownloadStatus()
    data object DownloadedTempPdf : FileDownloadStatus()
    class Downloaded(val filePath: String) : FileDownloadStatus()
    data class DeleteFile(val filePath: String?) : FileDownloadStatus()
    data object Nothing : FileDownloadStatus()
    data object Downloading : FileDownloadStatus()
    data object Canceled  : FileDownloadStatus()
    data class Failed(val errorMessage: String) : FileDownloadStatus()
}
