/*
 * One search result item, with every field held as a string.
 */
package com.renbevo.vooop.models

data class SearchDetail(
    val ItemId: String,
    val ItemName : String,
    val ItemDescription : String,
    val ItemFileId : String,
    val ItemType : String
)
