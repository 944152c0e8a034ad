/*
 * Names for the ReadingInProgress table, which has the same columns as MyBooks. DBHandler creates
 * it both in onCreate and in onUpgrade for older databases, so these names must hold for both
 * definitions.
 */
package com.renbevo.vooop.database.contracts

object ReadingInProgressContract {

    object Columns {

        const val ID: String = "_id"
        const val READING_IN_PROGRESS_BOOK_ID = "BookItemId"
        const val READING_IN_PROGRESS_BOOK_FILE_ID = "FileId"
        const val READING_IN_PROGRESS_BOOK_NAME = "BookItemName"
        const val READING_IN_PROGRESS_METADATA = "MetaData"
        const val READING_IN_PROGRESS_IS_SAMPLE = "IsSample"
        const val READING_IN_PROGRESS_SUMMARY_NAME= "SummaryName"
        const val READING_IN_PROGRESS_BOOK_PARENT_NAME = "BookParentName"
        const val READING_IN_PROGRESS_ALL_FILES_DOWNLOAD_STATUS = "AllFilesDownloadStatus"

    }

    const val TABLE_READING_IN_PROGRESS = "ReadingInProgress"

}
