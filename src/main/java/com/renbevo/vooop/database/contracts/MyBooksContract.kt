/*
 * Column and table names for MyBooks, mirroring DBHandler's CREATE TABLE. BookItemId is the UNIQUE
 * key that its update and lookup match on, and DBHandler's inserts leave MetaData unset.
 */
package com.renbevo.vooop.database.contracts

object MyBooksContract {

    object Columns {

        const val ID: String = "_id"
        const val MY_BOOKS_BOOK_ID = "BookItemId"
        const val MY_BOOKS_BOOK_FILE_ID = "FileId"
        const val MY_BOOKS_BOOK_NAME = "BookItemName"
        const val MY_BOOKS_METADATA = "MetaData"
        const val MY_BOOKS_IS_SAMPLE = "IsSample"
        const val MY_BOOKS_SUMMARY_NAME = "SummaryName"
        const val MY_BOOKS_BOOK_PARENT_NAME = "BookParentName"
        const val MY_BOOKS_ALL_FILES_DOWNLOAD_STATUS = "AllFilesDownloadStatus"

    }

    const val TABLE_MY_BOOKS = "MyBooks"

}
