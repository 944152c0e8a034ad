/*
 * Response envelope whose result is a list of offers, each with a code id, its value, and the
 * points and gems it requires.
 */
package com.renbevo.vooop.models

data class UserOffersResponse(
    val isError: Boolean,
    val message: String,
    val result: List<UserOffer>,
    val statusCode: Int
) {
    data class UserOffer(
        val codeId: String,
        val value: Int,
        val requiredPoints: Int,
        val requiredGems: Int
    )
}
