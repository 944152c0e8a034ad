/*
 * Table and column names for the per-book Favourite rows, matching the literals DBHandler uses.
 */
package com.renbevo.vooop.database.contracts

object FavouriteContract {

    object Columns {

        const val ID: String = "_id"
        const val FAVOURITE_BOOK_ID = "BookItemId"
        const val FAVOURITE_BOOK_PARENT_NAME = "BookParentName"
        const val FAOURITE_CONTENT = "Content"

    }

    const val TABLE_FAVOURITE = "Favourite"

}
