/*
 * Stores the app's local reading state in one SQLite database through SQLiteOpenHelper, across
 * five tables. MyBooks and ReadingInProgress hold the same book-row shape, RecentFiles and
 * AllRecentFiles hold a post-row shape with slightly different columns, and Favourite keeps one
 * JSON blob per book. onCreate builds all five tables, while onUpgrade only adds ReadingInProgress
 * to older files. Most methods open a handle, map rows to or from DBMyBook, DBRecentFiles or
 * FavouriteList by literal column names, and close the handle before returning, so no handle is
 * kept between calls. Count queries paired with the lowest-_id deletes let a table be held to a
 * bounded size.
 */
package com.renbevo.vooop.database

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.google.gson.Gson
import com.renbevo.vooop.database.models.DBMyBook
import com.renbevo.vooop.database.models.DBRecentFiles
import com.renbevo.vooop.models.ArrayPost
import com.renbevo.vooop.models.FavouriteList
import com.renbevo.vooop.utils.SingletonHolder

/**
 * Name of the database file the helper opens; changing it makes the helper find no file, create a
 * new empty one and run onCreate.
 */
private const val DATABASE_NAME: String = "Vooop.db"
/**
 * Schema version handed to SQLiteOpenHelper. An existing file with a lower stored version gets
 * onUpgrade before first use, so raising this needs a branch in onUpgrade for every version a
 * device may still hold, because unlisted versions throw.
 */
private const val DATABASE_VERSION: Int = 4

/**
 * The constructor is private, so instances are obtained through the companion, which hands the
 * ::DBHandler constructor reference to SingletonHolder with Context as the argument type.
 */
class DBHandler private constructor(context: Context) : SQLiteOpenHelper(
    context,
    DATABASE_NAME,
    null,
    DATABASE_VERSION
) {
    companion object : SingletonHolder<DBHandler , Context>(::DBHandler) {
        // name and version of database should be defined here
        private const val DATABASE_NAME = "Vooop.db"
        private const val DATABASE_VERSION = 4
    }

    /**
     * Runs when the database has no stored version yet and creates all five tables in one pass.
     * BookItemId is UNIQUE in MyBooks, ReadingInProgress and Favourite, and PostId is UNIQUE in
     * both post tables, so a second insert with the same key fails instead of adding a duplicate
     * row.
     */
    override fun onCreate(db: SQLiteDatabase) {
        Log.e("sqlite" , "database onCreate called")
        // replaceIndent strips the common leading whitespace of the raw string, prefixes each line
        // with one space and drops the blank first and last lines; SQLite ignores the whitespace,
        // so the statement means the same.
        val createTableMyBooksQuery =
            """CREATE TABLE IF NOT EXISTS MyBooks (
            _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            BookParentName TEXT NOT NULL,
            BookItemName TEXT NOT NULL,
            BookItemId TEXT UNIQUE NOT NULL,
            FileId TEXT NOT NULL,
            SummaryName TEXT NOT NULL,
            AllFilesDownloadStatus INTEGER NOT NULL,
            IsSample INTEGER,
            MetaData TEXT);""".replaceIndent(" ")

        val createTableReadingInProgressQuery =
            """CREATE TABLE IF NOT EXISTS ReadingInProgress (
            _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            BookParentName TEXT NOT NULL,
            BookItemName TEXT NOT NULL,
            BookItemId TEXT UNIQUE NOT NULL,
            FileId TEXT NOT NULL,
            SummaryName TEXT NOT NULL,
            AllFilesDownloadStatus INTEGER NOT NULL,
            IsSample INTEGER,
            MetaData TEXT);""".replaceIndent(" ")

        // Unlike RecentFiles, most columns here are NOT NULL, the file id column is the singular
        // PostFileId, and there is no MetaData column, so a row needs non-null values for those
        // required fields or the insert fails.
        val createTableAllRecentFilesQuery =
            """CREATE TABLE IF NOT EXISTS AllRecentFiles (
            _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            BookParentName TEXT NOT NULL,
            BookItemId TEXT NOT NULL,
            PostName TEXT NOT NULL,
            PostFileName TEXT NOT NULL,
            PostId TEXT UNIQUE NOT NULL,
            PostFileId TEXT NOT NULL,
            HasThumbnail INTEGER NOT NULL,
            PageNumber TEXT NOT NULL,
            PracticeNumber TEXT NOT NULL,
            PageIndex TEXT,
            Description TEXT NOT NULL,
            FileType TEXT NOT NULL,
            PostViewCount TEXT NOT NULL,
            PostLikeCount TEXT NOT NULL,
            LikeStatus INTEGER,
            ProviderUsername TEXT,
            ProviderName TEXT,
            ProviderAvatarUrl TEXT,
            ServerAddress TEXT);""".replaceIndent(" ")

        // Only PostFileName, PostId, PostFileIds and HasThumbnail are required, so partly filled
        // posts can still be stored; PostId is unique across the whole table, so one post cannot
        // be stored under two different books.
        val createTableRecentFilesQuery =
            """CREATE TABLE IF NOT EXISTS RecentFiles (
            _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            BookParentName TEXT,
            BookItemId TEXT,
            PostName TEXT,
            PostFileName TEXT NOT NULL,
            PostId TEXT UNIQUE NOT NULL,
            PostFileIds TEXT NOT NULL,
            HasThumbnail INTEGER NOT NULL,
            PageNumber TEXT,
            PracticeNumber TEXT,
            PageIndex TEXT,
            Description TEXT,
            FileType TEXT,
            PostViewCount TEXT,
            PostLikeCount TEXT,
            LikeStatus INTEGER,
            ProviderUsername TEXT,
            ProviderName TEXT,
            ProviderAvatarUrl TEXT,
            ServerAddress TEXT,
            MetaData TEXT);""".replaceIndent(" ")

        // One row per BookItemId; Content holds the Gson JSON of an ArrayPost written by
        // insertToFavourite and parsed back by readFavourite.
        val createTableFavouriteQuery =
            """CREATE TABLE IF NOT EXISTS Favourite (
            _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            BookParentName TEXT NOT NULL,
            BookItemId TEXT UNIQUE NOT NULL,
            Content TEXT);""".replaceIndent(" ")

        // SQLiteOpenHelper runs onCreate inside a transaction, so if any of these statements
        // throws, none of the tables is kept and the version stays unset for the next attempt.
        db.execSQL(createTableMyBooksQuery)
        db.execSQL(createTableReadingInProgressQuery)
        db.execSQL(createTableAllRecentFilesQuery)
        db.execSQL(createTableRecentFilesQuery)
        db.execSQL(createTableFavouriteQuery)
    }

    /**
     * Called by the helper, inside a transaction, when the stored version is below
     * DATABASE_VERSION. Only ReadingInProgress is added; the other four tables keep their old
     * definitions, so a column change made to them in onCreate reaches fresh installs but not
     * upgraded ones. For example, a file at version 2 gives oldVersion 2 and newVersion 4, the
     * branch for 2 creates ReadingInProgress, and the helper then stores version 4.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Must stay identical to the ReadingInProgress definition in onCreate, so that upgraded
        // and freshly created databases end up with the same table.
        val createTableReadingInProgressQuery =
            """CREATE TABLE IF NOT EXISTS ReadingInProgress (
            _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            BookParentName TEXT NOT NULL,
            BookItemName TEXT NOT NULL,
            BookItemId TEXT UNIQUE NOT NULL,
            FileId TEXT NOT NULL,
            SummaryName TEXT NOT NULL,
            AllFilesDownloadStatus INTEGER NOT NULL,
            IsSample INTEGER,
            MetaData TEXT);""".replaceIndent(" ")

        Log.d("sqlite" , "DATABASE OLD VERSION : $oldVersion")
        Log.d("sqlite" , "DATABASE NEW VERSION : $newVersion")
        // Branches on the version being upgraded from. Coming from 1, 2 or 3, ReadingInProgress is
        // created so an older database gains the table that fresh installs get in onCreate.
        when (oldVersion) {
            1 -> {
                db.execSQL(createTableReadingInProgressQuery)
            }
            2 -> {
                db.execSQL(createTableReadingInProgressQuery)
            }
            3 -> {
                db.execSQL(createTableReadingInProgressQuery)
            }
            // The helper does not call onUpgrade while the stored version equals DATABASE_VERSION,
            // so this empty branch only takes effect once the version is raised above 4 and a
            // version-4 file is opened.
            4 -> {
            }
            else -> {
                // Reached by any old version without a branch. The exception propagates out of the
                // getWritableDatabase or getReadableDatabase call that triggered the upgrade, the
                // transaction rolls back, and the stored version stays as it was.
                throw IllegalStateException("onUpgrade with unknown newVersion: $newVersion")
            }
        }
    }

    //region MyBooks
    fun insertToMyBooks(myBook: DBMyBook) {
        // Adds one row built from the DBMyBook fields. insert returns -1 instead of throwing when
        // a constraint fails, so a second call with an existing BookId only logs the failure and
        // leaves the stored row untouched; updateMyBooks is the path that changes an existing
        // book. MetaData is not put here, so it stays NULL.
        Log.e("sqlite" , "insertToMyBooks called")
        // The first writableDatabase access opens or creates the file and triggers onCreate or
        // onUpgrade, so schema work happens inside the first data call rather than at
        // construction.
        val db = this.writableDatabase
        val contentValues = ContentValues().apply {
            put("BookParentName" , myBook.BookParentName)
            put("BookItemName" , myBook.BookName)
            put("BookItemId" , myBook.BookId)
            put("FileId" , myBook.BookFileId)
            put("SummaryName" , myBook.SummaryName)
            put("AllFilesDownloadStatus" , myBook.AllFilesDownloadStatus)
            put("IsSample" , myBook.IsSample)
        }

        val result = db.insert("MyBooks" , null , contentValues)
        db.close()

        if (result == -1L) {
            Log.e("sqlite" , "insertToMyBooks failed")
        } else {
            Log.e("sqlite" , "insertToMyBooks successful")
        }
    }

    /**
     * Overwrites every mapped column of the row whose BookItemId equals myBook.BookId. The count
     * of changed rows is discarded, so an unknown BookId changes nothing and inserts nothing.
     * BookItemId is written with the same value it is matched on, so the key itself never changes
     * here.
     */
    fun updateMyBooks(myBook: DBMyBook) {
        val db = this.writableDatabase
        val contentValues = ContentValues().apply {
            put("BookParentName" , myBook.BookParentName)
            put("BookItemName" , myBook.BookName)
            put("BookItemId" , myBook.BookId)
            put("FileId" , myBook.BookFileId)
            put("SummaryName" , myBook.SummaryName)
            put("AllFilesDownloadStatus" , myBook.AllFilesDownloadStatus)
            put("IsSample" , myBook.IsSample)
        }

        db.update(
            "MyBooks",
            contentValues,
            "BookItemId = ?",
            arrayOf(myBook.BookId)
        )
        db.close()
    }

    /**
     * Reads every MyBooks row into DBMyBook objects, in no guaranteed order since the query has no
     * ORDER BY; an empty table gives an empty list, not null. IsSample may be NULL in the table,
     * and getInt returns 0 for NULL, so such rows come back with IsSample 0.
     */
    fun readMyBooksAllData(): ArrayList<DBMyBook> {
        val myBooks: ArrayList<DBMyBook> = ArrayList()
        val db = this.readableDatabase

        val sqlQuery = """SELECT * FROM MyBooks""".replaceIndent(" ")
        val cursor = db.rawQuery(sqlQuery , null)

        // use closes the cursor when the block ends, even if a column lookup inside it throws.
        cursor.use {
            while (cursor.moveToNext()) {
                // getColumnIndex returns -1 for a name the result lacks, and reading index -1
                // throws, so these literals must match the CREATE TABLE column names exactly.
                val bookParentName =
                    cursor.getString(cursor.getColumnIndex("BookParentName"))
                val bookItemName =
                    cursor.getString(cursor.getColumnIndex("BookItemName"))
                val bookItemId = cursor.getString(cursor.getColumnIndex("BookItemId"))
                val fileId = cursor.getString(cursor.getColumnIndex("FileId"))
                val summaryName =
                    cursor.getString(cursor.getColumnIndex("SummaryName"))
                val allFilesDownloadStatus =
                    cursor.getInt(cursor.getColumnIndex("AllFilesDownloadStatus"))
                val isSample = cursor.getInt(cursor.getColumnIndex("IsSample"))

                // Positional arguments: several are Strings, so swapping two here still compiles
                // and silently stores values in the wrong DBMyBook fields.
                myBooks.add(
                    DBMyBook(
                        bookParentName ,
                        bookItemName ,
                        bookItemId ,
                        fileId ,
                        summaryName ,
                        allFilesDownloadStatus ,
                        isSample
                    )
                )
            }
            Log.e("sqlite" , "readMyBooksAllData called, result is: $myBooks")
        }

        cursor.close()
        db.close()
        return myBooks
    }

    /**
     * Looks up a single book by BookItemId through a bound parameter, so the id is never spliced
     * into the SQL text. It returns null when no row matches, and because BookItemId is UNIQUE, at
     * most one row can match.
     */
    fun readMyBooksData(bookId: String): DBMyBook? {
        val db = this.readableDatabase
        var myBook: DBMyBook? = null

        val sqlQuery = """
            SELECT * FROM MyBooks
            WHERE BookItemId = ?
            """.replaceIndent(" ")
        val cursor = db.rawQuery(sqlQuery , arrayOf(bookId) , null)

        cursor.use {
            if (cursor.moveToFirst()) {
                val bookParentName =
                    cursor.getString(cursor.getColumnIndex("BookParentName"))
                val bookItemName =
                    cursor.getString(cursor.getColumnIndex("BookItemName"))
                val bookItemId = cursor.getString(cursor.getColumnIndex("BookItemId"))
                val fileId = cursor.getString(cursor.getColumnIndex("FileId"))
                val summaryName =
                    cursor.getString(cursor.getColumnIndex("SummaryName"))
                val allFilesDownloadStatus =
                    cursor.getInt(cursor.getColumnIndex("AllFilesDownloadStatus"))
                val isSample = cursor.getInt(cursor.getColumnIndex("IsSample"))

                myBook = (DBMyBook(
                    bookParentName ,
                    bookItemName ,
                    bookItemId ,
                    fileId ,
                    summaryName ,
                    allFilesDownloadStatus ,
                    isSample
                ))
            }
        }

        return myBook
    }

    /**
     * Passing "1" as the where clause makes every row match, so the table is emptied but keeps its
     * schema; the AUTOINCREMENT counter is not reset, so new rows continue above the old highest
     * _id.
     */
    fun deleteMyBooksAllRecords() {
        val db = this.writableDatabase
        db.delete("MyBooks" , "1" , null)
        db.close()
    }

    //endregion

    //region ReadingInProgress
    fun insertToReadingInProgress(myBook: DBMyBook) {
        // Same mapping as insertToMyBooks but into ReadingInProgress. A BookId already in the
        // table makes insert return -1, which is only logged; deleting the row with
        // deleteReadingInProgressRecord and inserting again gives it a new, higher _id.
        Log.e("sqlite" , "insertToReadingInProgress called")
        val db = this.writableDatabase
        val contentValues = ContentValues().apply {
            put("BookParentName" , myBook.BookParentName)
            put("BookItemName" , myBook.BookName)
            put("BookItemId" , myBook.BookId)
            put("FileId" , myBook.BookFileId)
            put("SummaryName" , myBook.SummaryName)
            put("AllFilesDownloadStatus" , myBook.AllFilesDownloadStatus)
            put("IsSample" , myBook.IsSample)
        }

        val result = db.insert("ReadingInProgress" , null , contentValues)
        db.close()

        if (result == -1L) {
            Log.e("sqlite" , "insertToReadingInProgress failed")
        } else {
            Log.e("sqlite" , "insertToReadingInProgress successful")
        }
    }

    /**
     * Returns all ReadingInProgress rows, mapped the same way as readMyBooksAllData; an empty
     * table gives an empty list.
     */
    fun readingInProgressAllData(): ArrayList<DBMyBook> {
        val myBooks: ArrayList<DBMyBook> = ArrayList()
        val db = this.readableDatabase

        val sqlQuery = """SELECT * FROM ReadingInProgress""".replaceIndent(" ")
        val cursor = db.rawQuery(sqlQuery , null)

        cursor.use {
            while (cursor.moveToNext()) {
                val bookParentName =
                    cursor.getString(cursor.getColumnIndex("BookParentName"))
                val bookItemName =
                    cursor.getString(cursor.getColumnIndex("BookItemName"))
                val bookItemId = cursor.getString(cursor.getColumnIndex("BookItemId"))
                val fileId = cursor.getString(cursor.getColumnIndex("FileId"))
                val summaryName =
                    cursor.getString(cursor.getColumnIndex("SummaryName"))
                val allFilesDownloadStatus =
                    cursor.getInt(cursor.getColumnIndex("AllFilesDownloadStatus"))
                val isSample = cursor.getInt(cursor.getColumnIndex("IsSample"))

                myBooks.add(
                    DBMyBook(
                        bookParentName ,
                        bookItemName ,
                        bookItemId ,
                        fileId ,
                        summaryName ,
                        allFilesDownloadStatus ,
                        isSample
                    )
                )
            }
            Log.e("sqlite" , "readingInProgressAllData called, result is: $myBooks")
        }

        cursor.close()
        db.close()
        return myBooks
    }

    /**
     * Counts by opening a cursor over every row and reading its count, so an empty table gives 0.
     * getAllRecentFilesCount gets the same kind of number with a COUNT query and no cursor.
     */
    fun getReadingInProgressCount(): Int {
        val db = this.readableDatabase
        val sqlQuery = """SELECT * FROM ReadingInProgress"""
        val cursor = db.rawQuery(sqlQuery , null)
        val count = cursor.count
        Log.e("sqlite" , "ReadingInProgress count is: $count")
        cursor.close()
        db.close()
        return count
    }

    /**
     * Only book.BookId is used for the lookup. The returned object is the stored row, which may
     * differ from the argument in every other field, and null means the book is not in the table.
     */
    fun checkExistInReadingInProgress(book: DBMyBook): DBMyBook? {
        val db = this.readableDatabase
        val sqlQuery = """
            SELECT * FROM ReadingInProgress
            WHERE BookItemId = ?
        """.replaceIndent(" ")
        val cursor = db.rawQuery(sqlQuery , arrayOf(book.BookId) , null)
        var result: DBMyBook? = null

        cursor.use {
            if (cursor.moveToFirst()) {
                val bookParentName =
                    cursor.getString(cursor.getColumnIndex("BookParentName"))
                val bookItemName =
                    cursor.getString(cursor.getColumnIndex("BookItemName"))
                val bookItemId = cursor.getString(cursor.getColumnIndex("BookItemId"))
                val fileId = cursor.getString(cursor.getColumnIndex("FileId"))
                val summaryName =
                    cursor.getString(cursor.getColumnIndex("SummaryName"))
                val allFilesDownloadStatus =
                    cursor.getInt(cursor.getColumnIndex("AllFilesDownloadStatus"))
                val isSample = cursor.getInt(cursor.getColumnIndex("IsSample"))

                result = DBMyBook(
                    bookParentName ,
                    bookItemName ,
                    bookItemId ,
                    fileId ,
                    summaryName ,
                    allFilesDownloadStatus ,
                    isSample
                )
            }
        }

        return result
    }

    /**
     * Removes the row matching book.BookId; at most one exists because of the UNIQUE key, and an
     * unknown id leaves the table unchanged. execSQL reports no row count, so the caller cannot
     * tell which case happened.
     */
    fun deleteReadingInProgressRecord(book: DBMyBook) {
        val db = this.readableDatabase
        val sqlQuery = """
            DELETE FROM ReadingInProgress
            WHERE BookItemId = ?
        """.replaceIndent(" ")
        db.execSQL(sqlQuery , arrayOf(book.BookId))
        db.close()
    }

    /**
     * Deletes the row with the smallest _id, which is the oldest surviving insert because
     * AUTOINCREMENT never hands out a lower id again. For example, rows with _id 4, 5 and 9 lose
     * 4. On an empty table MIN yields NULL, _id = NULL matches nothing, and the statement does
     * nothing.
     */
    fun deleteReadingInProgressFirstRecord() {
        val db = this.readableDatabase
        val sqlQuery = """DELETE FROM ReadingInProgress
WHERE _id = (
SELECT MIN (_id) FROM ReadingInProgress);"""
        db.execSQL(sqlQuery)
        db.close()
    }

    /**
     * Empties ReadingInProgress with the always-true "1" clause, just as deleteMyBooksAllRecords
     * empties MyBooks.
     */
    fun deleteReadingInProgressAllRecords() {
        val db = this.writableDatabase
        db.delete("ReadingInProgress" , "1" , null)
        db.close()
    }

    //endregion

    //region RecentFiles
    fun readRecentFiles(bookId: String): ArrayList<DBRecentFiles> {
        // Returns the RecentFiles rows for one BookItemId, and an id with no rows gives an empty
        // list. The file id comes from the PostFileIds column here, while readAllRecentFiles reads
        // PostFileId, so the two readers cannot share column literals.
        val files: ArrayList<DBRecentFiles> = ArrayList()
        val db = this.readableDatabase

        val sqlQuery = """
            SELECT * FROM RecentFiles
            WHERE BookItemId = ?
            """.replaceIndent(" ")
        val cursor = db.rawQuery(sqlQuery , arrayOf(bookId))

        cursor.use {
            while (cursor.moveToNext()) {
                val bookParentName =
                    cursor.getString(cursor.getColumnIndex("BookParentName"))
                val bookItemId = cursor.getString(cursor.getColumnIndex("BookItemId"))
                val postName = cursor.getString(cursor.getColumnIndex("PostName"))
                val postFileName =
                    cursor.getString(cursor.getColumnIndex("PostFileName"))
                val postId = cursor.getString(cursor.getColumnIndex("PostId"))
                val postFileId =
                    cursor.getString(cursor.getColumnIndex("PostFileIds"))
                val hasThumbnail =
                    cursor.getInt(cursor.getColumnIndex("HasThumbnail"))
                val pageNumber =
                    cursor.getString(cursor.getColumnIndex("PageNumber"))
                val practiceNumber =
                    cursor.getString(cursor.getColumnIndex("PracticeNumber"))
                val pageIndex = cursor.getString(cursor.getColumnIndex("PageIndex"))
                val description =
                    cursor.getString(cursor.getColumnIndex("Description"))
                val fileType = cursor.getString(cursor.getColumnIndex("FileType"))
                val postViewCount =
                    cursor.getString(cursor.getColumnIndex("PostViewCount"))
                val postLikeCount =
                    cursor.getString(cursor.getColumnIndex("PostLikeCount"))
                // LikeStatus is nullable, and getInt reads NULL as 0, so an unset status and a
                // stored 0 look the same to callers.
                val likeStatus = cursor.getInt(cursor.getColumnIndex("LikeStatus"))
                val providerUsername =
                    cursor.getString(cursor.getColumnIndex("ProviderUsername"))
                val providerName =
                    cursor.getString(cursor.getColumnIndex("ProviderName"))
                val providerAvatarUrl =
                    cursor.getString(cursor.getColumnIndex("ProviderAvatarUrl"))
                val serverAddress =
                    cursor.getString(cursor.getColumnIndex("ServerAddress"))

                // The argument order puts description fifth and fileType before pageIndex, which
                // differs from the table's column order. Since most arguments are Strings, a
                // misplaced one still compiles and moves data into the wrong field.
                files.add(
                    DBRecentFiles(
                        bookParentName ,
                        bookItemId ,
                        postName ,
                        postFileName ,
                        description ,
                        postId ,
                        postFileId ,
                        hasThumbnail ,
                        pageNumber ,
                        practiceNumber ,
                        fileType ,
                        pageIndex ,
                        postViewCount ,
                        postLikeCount ,
                        likeStatus ,
                        providerUsername ,
                        providerName ,
                        providerAvatarUrl ,
                        serverAddress
                    )
                )
            }
            Log.e("sqlite" , "readRecentFiles called, result is: $files")
        }

        cursor.close()
        db.close()
        return files
    }

    /**
     * Writes one DBRecentFiles into RecentFiles, storing PostFileId under the plural PostFileIds
     * column and leaving MetaData unset. A PostId already stored anywhere in the table makes
     * insert return -1, which is only logged.
     */
    fun insertToRecentFiles(file: DBRecentFiles) {
        Log.e("sqlite" , "insertToRecentFiles called")
        val db = this.writableDatabase
        val contentValues = ContentValues().apply {
            put("BookParentName" , file.BookParentName)
            put("BookItemId" , file.BookId)
            put("PostName" , file.PostName)
            put("PostFileName" , file.PostFileName)
            put("PostId" , file.PostId)
            put("PostFileIds" , file.PostFileId)
            put("HasThumbnail" , file.HasThumbnail)
            put("PageNumber" , file.PageNumber)
            put("PracticeNumber" , file.PracticeNumber)
            put("PageIndex" , file.PageIndex)
            put("Description" , file.Description)
            put("FileType" , file.FileType)
            put("PostViewCount" , file.PostViewCount)
            put("PostLikeCount" , file.PostLikeCount)
            put("LikeStatus" , file.LikeStatus)
            put("ProviderUsername" , file.ProviderUsername)
            put("ProviderName" , file.ProviderName)
            put("ProviderAvatarUrl" , file.ProviderAvatarUrl)
            put("ServerAddress" , file.ServerAddress)
        }

        val result = db.insert("RecentFiles" , null , contentValues)
        db.close()

        if (result == -1L) {
            Log.e("sqlite" , "insertToRecentFiles failed")
        } else {
            Log.e("sqlite" , "insertToRecentFiles successful")
        }
    }

    /**
     * Counts only the rows of one BookItemId, by fetching them and reading cursor.count. Combined
     * with deleteRecentFilesRecord, this allows a per-book limit on stored files.
     */
    fun getRecentFilesCount(bookId: String): Int {
        val db = this.readableDatabase
        val sqlQuery = """
            SELECT * FROM RecentFiles
            WHERE BookItemId = ?
            """.replaceIndent(" ")
        val cursor = db.rawQuery(sqlQuery, arrayOf(bookId))
        val count = cursor.count
        Log.e("sqlite" , "AllRecentFiles count is: $count")
        cursor.close()
        db.close()
        return count
    }

    /**
     * Deletes the oldest row, the one with the lowest _id, among rows with the given
     * BookParentName and BookItemId; only those two fields of file are used. For example, if book
     * B under parent P has rows with _id 12, 15 and 20, row 12 goes. The pair is bound twice
     * because the outer WHERE and the subquery each take both values in that order. If no row
     * matches, nothing is deleted.
     */
    fun deleteRecentFilesRecord(file: DBRecentFiles) {
        val db = this.writableDatabase
        val sqlQuery = """
            DELETE FROM RecentFiles
            WHERE BookParentName = ?
            AND BookItemId = ?
            AND _id = (
            SELECT _id
            FROM RecentFiles
            WHERE BookParentName = ?
            AND BookItemId = ?
            ORDER BY _id ASC LIMIT 1);""".replaceIndent(" ")

        db.execSQL(
            sqlQuery ,
            arrayOf(file.BookParentName , file.BookId , file.BookParentName , file.BookId)
        )
        db.close()
    }

    /**
     * A null where clause deletes every row, with the same result as the "1" clause used for
     * MyBooks.
     */
    fun deleteRecentFilesAllRecords() {
        val db = this.writableDatabase
        db.delete("RecentFiles" , null , null)
        db.close()
    }

    //endregion

    //region AllRecentFiles
    fun insertToAllRecentFiles(file: DBRecentFiles) {
        // Same mapping as insertToRecentFiles except for the singular PostFileId column. Because
        // most AllRecentFiles columns are NOT NULL, a null in a field such as PostName or
        // Description makes insert return -1 here, where RecentFiles would accept the row.
        Log.e("sqlite" , "insertToAllRecentFiles called")
        val db = this.writableDatabase
        val contentValues = ContentValues().apply {
            put("BookParentName" , file.BookParentName)
            put("BookItemId" , file.BookId)
            put("PostName" , file.PostName)
            put("PostFileName" , file.PostFileName)
            put("PostId" , file.PostId)
            put("PostFileId" , file.PostFileId)
            put("HasThumbnail" , file.HasThumbnail)
            put("PageNumber" , file.PageNumber)
            put("PracticeNumber" , file.PracticeNumber)
            put("PageIndex" , file.PageIndex)
            put("Description" , file.Description)
            put("FileType" , file.FileType)
            put("PostViewCount" , file.PostViewCount)
            put("PostLikeCount" , file.PostLikeCount)
            put("LikeStatus" , file.LikeStatus)
            put("ProviderUsername" , file.ProviderUsername)
            put("ProviderName" , file.ProviderName)
            put("ProviderAvatarUrl" , file.ProviderAvatarUrl)
            put("ServerAddress" , file.ServerAddress)
        }

        val result = db.insert("AllRecentFiles" , null , contentValues)
        db.close()

        if (result == -1L) {
            Log.e("sqlite" , "insertToAllRecentFiles failed")
        } else {
            Log.e("sqlite" , "insertToAllRecentFiles successful")
        }
    }

    /**
     * Reads the whole AllRecentFiles table, with no per-book filter, into DBRecentFiles using the
     * same argument order as readRecentFiles; an empty table yields an empty list.
     */
    fun readAllRecentFiles(): ArrayList<DBRecentFiles> {
        val files: ArrayList<DBRecentFiles> = ArrayList()
        val db = this.readableDatabase

        val sqlQuery = """SELECT * FROM AllRecentFiles"""
        val cursor = db.rawQuery(sqlQuery , null)

        cursor.use {
            while (cursor.moveToNext()) {
                val bookParentName =
                    cursor.getString(cursor.getColumnIndex("BookParentName"))
                val bookItemId = cursor.getString(cursor.getColumnIndex("BookItemId"))
                val postName = cursor.getString(cursor.getColumnIndex("PostName"))
                val postFileName =
                    cursor.getString(cursor.getColumnIndex("PostFileName"))
                val postId = cursor.getString(cursor.getColumnIndex("PostId"))
                val postFileId =
                    cursor.getString(cursor.getColumnIndex("PostFileId"))
                val hasThumbnail =
                    cursor.getInt(cursor.getColumnIndex("HasThumbnail"))
                val pageNumber =
                    cursor.getString(cursor.getColumnIndex("PageNumber"))
                val practiceNumber =
                    cursor.getString(cursor.getColumnIndex("PracticeNumber"))
                val pageIndex = cursor.getString(cursor.getColumnIndex("PageIndex"))
                val description =
                    cursor.getString(cursor.getColumnIndex("Description"))
                val fileType = cursor.getString(cursor.getColumnIndex("FileType"))
                val postViewCount =
                    cursor.getString(cursor.getColumnIndex("PostViewCount"))
                val postLikeCount =
                    cursor.getString(cursor.getColumnIndex("PostLikeCount"))
                val likeStatus = cursor.getInt(cursor.getColumnIndex("LikeStatus"))
                val providerUsername =
                    cursor.getString(cursor.getColumnIndex("ProviderUsername"))
                val providerName =
                    cursor.getString(cursor.getColumnIndex("ProviderName"))
                val providerAvatarUrl =
                    cursor.getString(cursor.getColumnIndex("ProviderAvatarUrl"))
                val serverAddress =
                    cursor.getString(cursor.getColumnIndex("ServerAddress"))

                files.add(
                    DBRecentFiles(
                        bookParentName ,
                        bookItemId ,
                        postName ,
                        postFileName ,
                        description ,
                        postId ,
                        postFileId ,
                        hasThumbnail ,
                        pageNumber ,
                        practiceNumber ,
                        fileType ,
                        pageIndex ,
                        postViewCount ,
                        postLikeCount ,
                        likeStatus ,
                        providerUsername ,
                        providerName ,
                        providerAvatarUrl ,
                        serverAddress
                    )
                )
            }
            Log.e("sqlite" , "readAllRecentFiles called, result is: $files")
        }

        db.close()
        return files
    }

    /**
     * queryNumEntries runs a COUNT query and returns a Long, narrowed to Int here, without loading
     * any rows into a cursor.
     */
    fun getAllRecentFilesCount(): Int {
        val db = this.writableDatabase
        val count = DatabaseUtils.queryNumEntries(db , "AllRecentFiles").toInt()
        db.close()
        Log.e("sqlite" , "AllRecentFiles count is: $count")
        return count
    }

    /**
     * Removes the single row with the lowest _id across the whole table, whatever book it belongs
     * to. For example, with rows 1 to 50 present, row 1 goes and the count drops to 49. On an
     * empty table the subquery is empty and nothing is deleted.
     */
    fun deleteAllRecentFilesRecord() {
        val db = this.writableDatabase
        val sqlQuery = """
            DELETE FROM AllRecentFiles
            WHERE _id = (
            SELECT _id
            FROM AllRecentFiles
            ORDER BY _id ASC LIMIT 1);""".replaceIndent(" ")

        db.execSQL(sqlQuery)
        db.close()
    }

    /**
     * Clears every AllRecentFiles row with a null where clause; the schema stays in place.
     */
    fun deleteAllRecentFilesAllRecords() {
        val db = this.writableDatabase
        db.delete("AllRecentFiles" , null , null)
        db.close()
    }

    //endregion

    //region Favourite
    fun insertToFavourite(bookParentName: String , bookId: String , content: ArrayPost) {
        // Acts as an upsert keyed on bookId: it first queries for the id, then updates the
        // existing row or inserts a new one. Content is the Gson JSON of the ArrayPost argument,
        // and readFavourite parses it back into ArrayPost, so the stored text follows ArrayPost's
        // field names.
        Log.e("sqlite" , "insertToFavourite called")
        val db = this.writableDatabase
        val sqlQuery = """
            SELECT * FROM Favourite
            WHERE BookItemId = ?
            """.replaceIndent(" ")
        val cursor = db.rawQuery(sqlQuery , arrayOf(bookId))

        // cursor.count = return 1 if exist & 0 if not exist
        if (cursor.count != 0) { // bookId already exist in Favourite Table
            val contentValues = ContentValues().apply {
                put("BookParentName" , bookParentName)
                put("BookItemId" , bookId)
                put("Content" , Gson().toJson(content))
            }

            val result =
                db.update("Favourite" , contentValues , "BookItemId = ?" , arrayOf(bookId))

            if (result == -1) {
                Log.e("sqlite" , "insertToFavourite failed")
            } else {
                Log.e("sqlite" , "insertToFavourite successfully UPDATED")
            }
        } else { // bookId is not exist in Favourite Table

            val contentValues = ContentValues().apply {
                put("BookParentName" , bookParentName)
                put("BookItemId" , bookId)
                put("Content" , Gson().toJson(content))
            }

            val result = db.insert("Favourite" , null , contentValues)

            if (result == -1L) {
                Log.e("sqlite" , "insertToFavourite failed")
            } else {
                Log.e("sqlite" , "insertToFavourite successfully INSERTED")
            }
        }

        cursor.close()
        db.close()
    }

    /**
     * Rebuilds each favourite by parsing its Content JSON back into ArrayPost. FavouriteList
     * receives the book id first and the parent name second, the reverse of the order in which
     * they are read just above.
     */
    fun readFavourite(): ArrayList<FavouriteList> {
        val favouriteList: ArrayList<FavouriteList> = ArrayList()
        val db = this.readableDatabase

        val sqlQuery = """SELECT * FROM Favourite""".replaceIndent(" ")
        val cursor = db.rawQuery(sqlQuery , null)

        cursor.use {
            while (cursor.moveToNext()) {
                val bookParentName =
                    cursor.getString(cursor.getColumnIndex("BookParentName"))
                val bookId = cursor.getString(cursor.getColumnIndex("BookItemId"))
                val content = cursor.getString(cursor.getColumnIndex("Content"))
                // Gson fills ArrayPost from the JSON by field name; Content that is not valid JSON
                // makes fromJson throw, which aborts the whole read.
                val contentObject: ArrayPost =
                    Gson().fromJson(content , ArrayPost::class.java)

                favouriteList.add(
                    FavouriteList(
                        bookId ,
                        bookParentName ,
                        contentObject
                    )
                )
            }
            Log.e("sqlite" , "readFavourite called, result is: $favouriteList")
        }

        db.close()
        return favouriteList
    }

    /**
     * Empties the Favourite table, so the next insertToFavourite for any book takes the insert
     * path.
     */
    fun deleteFavouriteAllRecords() {
        val db = this.writableDatabase
        db.delete("Favourite" , null , null)
        db.close()
    }

    //endregion
}
