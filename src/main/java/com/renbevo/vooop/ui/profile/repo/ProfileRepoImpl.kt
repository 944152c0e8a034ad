/*
 * Fetches the current profile from LiveBookApi, passing only the arguments' userToken, which goes
 * in as the header argument.
 */
package com.renbevo.vooop.ui.profile.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.GetCurrentProfileResponse
import com.renbevo.vooop.ui.profile.args.CurrentProfileArgs

class ProfileRepoImpl(private val api: LiveBookApi) : ProfileRepo {

    override suspend fun currentProfile(currentProfileArgs: CurrentProfileArgs): GetCurrentProfileResponse {
        return api.currentProfile(header = currentProfileArgs.userToken)
    }
}
