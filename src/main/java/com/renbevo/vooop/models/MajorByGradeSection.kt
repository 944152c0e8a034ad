/*
 * Holds a status code, message, error flag and a list of MajorGrades.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

data class MajorByGradeSection(
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("isError")
    val isError: Boolean,

    @SerializedName("result")
    val result: ArrayList<MajorGrades>
)
