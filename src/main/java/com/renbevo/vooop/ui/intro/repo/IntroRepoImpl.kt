/*
 * Implements IntroRepo by sending each request straight to LiveBookApi, with no mapping or error
 * handling, so API exceptions reach the caller.
 */
package com.renbevo.vooop.ui.intro.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.RegisterTempUserRequest
import com.renbevo.vooop.models.RegisterTempUserResponse

class IntroRepoImpl(private val api : LiveBookApi) : IntroRepo {
    override suspend fun registerTempUser(params: RegisterTempUserRequest): RegisterTempUserResponse {
        return api.registerTempUser(params)
    }

}
