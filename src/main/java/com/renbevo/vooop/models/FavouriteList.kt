/*
 * Groups one book item's id and name with its ArrayPost favourite data.
 */
package com.renbevo.vooop.models

data class FavouriteList(
    val BookItemId: String,
    val BookName: String,
    val FavouriteData: ArrayPost
)
