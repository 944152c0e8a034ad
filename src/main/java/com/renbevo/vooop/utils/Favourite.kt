/*
 * Reads favourites through the DBHandler singleton, closes the handler, then publishes the result
 * in MainActivity.tempFav.
 */
package com.renbevo.vooop.utils

import android.content.Context
import com.renbevo.vooop.activities.MainActivity
import com.renbevo.vooop.database.DBHandler

class Favourite {
    fun getFavourite(ctx: Context) {
        val dbHandler = DBHandler.getInstance(ctx)
        val tempFav = dbHandler?.readFavourite()
        dbHandler?.close()
        // This is null when getInstance returned null.
        MainActivity.tempFav = tempFav
    }
}
