package com.renbevo.vooop.usecase

import com.renbevo.vooop.execption.ApiError

/**
 * Both callbacks default to no-ops; override only the one you need.
 */
interface UseCaseResponse<T> {
    /**
     *
     *callback for successful response
     * */
    fun onSuccess(response: T) {}

    /**
     * callback for error
     * */

    fun onError(apiError: ApiError?) {}

}
