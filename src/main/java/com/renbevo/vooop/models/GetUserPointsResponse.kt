/*
 * Response envelope whose non-null result nests the user's point and gem counts.
 */
package com.renbevo.vooop.models

data class GetUserPointsResponse(
    val statusCode: Int,
    val message: String,
    val isError: Boolean,
    val result: Result
) {
    /**
     * The nested type is scoped to this response, so it is referenced as
     * GetUserPointsResponse.Result.
     */
    data class Result(
        val points: Int,
        val gems: Int
    )
}
