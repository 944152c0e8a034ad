/*
 * Holds one book record with names, IDs, a summary name and two integer fields.
 */
package com.renbevo.vooop.database.models

data class DBMyBook(
    val BookParentName: String,
    val BookName: String,
    val BookId: String,
    val BookFileId: String,
    val SummaryName: String,
    val AllFilesDownloadStatus:Int,
    val IsSample:Int
)
