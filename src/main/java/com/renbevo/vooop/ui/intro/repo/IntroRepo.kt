/*
 * Declares the temp-user registration call so callers don't depend directly on LiveBookApi.
 */
package com.renbevo.vooop.ui.intro.repo

import com.renbevo.vooop.models.RegisterTempUserRequest
import com.renbevo.vooop.models.RegisterTempUserResponse

interface IntroRepo {
    abstract suspend fun registerTempUser(params: RegisterTempUserRequest):
            RegisterTempUserResponse
}
