/*
 * Groups a book's names and ids with integer download-status and sample fields.
 */
package com.renbevo.vooop.models

data class DBMyBook (
    val BookParentName: String,
    val BookName: String,
    val BookId: String,
    val BookFileId: String,
    val SummaryName: String,
    val AllFilesDownloadStatus: Int,
    val IsSample: Int,

)
