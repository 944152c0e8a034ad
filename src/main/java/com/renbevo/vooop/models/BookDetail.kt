/*
 * Detailed book record with file links and content counts; Gson maps the JSON key isBookMarked
 * onto isBookmarked.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

data class BookDetail(
    val id: Int,
    val name: String,
    val thumbnail: String,
    val gradeMajor: String,
    val zip: String,
    val pdf: String,
    val pageDiff: Int,
    val audioCount: Int,
    val videoCount: Int,
    val pdfCount: Int,
    val examCount: Int,
    @SerializedName("isBookMarked")
    val isBookmarked: Boolean
)
