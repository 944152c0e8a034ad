/*
 * Models a failed request as an optional message and code plus a status from a closed set, and
 * maps that status to fixed display text that ignores the message.
 */
package com.renbevo.vooop.execption

data class ApiError(
    val message: String?,
    val code: Int?,
    var errorStatus: ErrorStatus,
) {

    /**
     * Leaves code null, for failures with no numeric code.
     */
    constructor(message: String?, errorStatus: ErrorStatus) : this(message, null, errorStatus)

    fun errorMessage(): String {
        // ErrorStatus is sealed, so this when needs no else; a new status object fails compilation
        // until it gets a text here.
        return when (errorStatus) {
            ErrorStatus.BadRequest -> "Bad Request!"
            ErrorStatus.Unauthorized -> "Unauthorized!"
            ErrorStatus.Conflict -> "Conflict!"
            ErrorStatus.InternalServerError -> "Internal Server error!"
            ErrorStatus.NoConnection -> "No Connection!"
            ErrorStatus.Timeout -> "Time Out!"
            ErrorStatus.Forbidden -> "Forbidden!"
            ErrorStatus.NotFound -> "Not Found!"
            ErrorStatus.MethodNotAllowed -> "Method Not Allowed!"
            ErrorStatus.UnknownError -> "Unknown Error!"
        }
    }


    sealed interface ErrorStatus {
        data object BadRequest : ErrorStatus
        data object Unauthorized : ErrorStatus
        data object Conflict : ErrorStatus
        data object InternalServerError : ErrorStatus
        data object NoConnection : ErrorStatus
        data object Timeout : ErrorStatus
        data object Forbidden : ErrorStatus
        data object NotFound : ErrorStatus
        data object MethodNotAllowed : ErrorStatus
        data object UnknownError : ErrorStatus

    }
}
