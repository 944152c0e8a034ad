/*
 * Converts any Throwable into an ApiError by matching its type, and for HTTP errors its status
 * code, to an ApiError.ErrorStatus. HTTP errors keep the response's status message and code,
 * timeouts and other I/O failures keep the exception message with no code, and anything else
 * becomes a generic unknown error with code 0.
 */
package com.renbevo.vooop.execption

import java.io.IOException
import java.net.SocketTimeoutException

import retrofit2.HttpException

/**
 * The parameter defaults to the receiver, so callers usually write e.traceErrorException(); an
 * argument passed here replaces the receiver entirely.
 */
fun Throwable.traceErrorException(throwable: Throwable = this): ApiError {
    return when (throwable) {
        is HttpException -> {
            // Only 400, 401, 403, 404, 405, 409 and 500 get a dedicated status.
            when (throwable.code()) {
                400 -> {
                    ApiError(
                        throwable.message(),
                        throwable.code(),
                        ApiError.ErrorStatus.BadRequest
                    )
                }

                401 -> {
                    ApiError(
                        throwable.message(),
                        throwable.code(),
                        ApiError.ErrorStatus.Unauthorized
                    )
                }


                409 -> {
                    ApiError(
                        throwable.message(),
                        throwable.code(),
                        ApiError.ErrorStatus.Conflict
                    )
                }

                500 -> {
                    ApiError(
                        throwable.message(),
                        throwable.code(),
                        ApiError.ErrorStatus.InternalServerError
                    )
                }

                403 -> {
                    ApiError(
                        throwable.message(),
                        throwable.code(),
                        ApiError.ErrorStatus.Forbidden
                    )
                }

                404 -> {
                    ApiError(
                        throwable.message(),
                        throwable.code(),
                        ApiError.ErrorStatus.NotFound
                    )
                }

                405 -> {
                    ApiError(
                        throwable.message(),
                        throwable.code(),
                        ApiError.ErrorStatus.MethodNotAllowed
                    )
                }



                else -> {
                    // Any other code, for example 502, yields code 0 and a fixed message instead
                    // of the response's own.
                    ApiError(
                        "Unknown Error!",
                        0,
                        ApiError.ErrorStatus.UnknownError
                    )
                }
            }
        }

        is SocketTimeoutException -> {
            // SocketTimeoutException is a subclass of IOException, so this branch must stay above
            // the IOException one or timeouts would be reported as NoConnection.
            ApiError(
                throwable.message,
                errorStatus = ApiError.ErrorStatus.Timeout,
            )
        }

        is IOException -> {
            ApiError(
                throwable.message,
                errorStatus = ApiError.ErrorStatus.NoConnection,
            )
        }

        else -> {
            ApiError(
                "Unknown Error!",
                0,
                ApiError.ErrorStatus.UnknownError,
            )
        }
    }
}
