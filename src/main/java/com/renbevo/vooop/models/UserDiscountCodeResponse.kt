/*
 * Gson-parsed response envelope whose JSON "result" object is exposed as discountCode, holding a
 * code name and integer value.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

data class UserDiscountCodeResponse(
    val isError: Boolean,
    val message: String,
    @SerializedName("result")
    val discountCode: DiscountCode,
    val statusCode: Int
) {
    data class DiscountCode(
        val codeName: String,
        val value: Int
    )
}
