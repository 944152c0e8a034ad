/*
 * Fetches the current user's profile by delegating to ProfileRepo. run requires non-null params,
 * because the !! assertion throws NullPointerException on null.
 */
package com.renbevo.vooop.ui.profile.usecase

import com.renbevo.vooop.models.GetCurrentProfileResponse
import com.renbevo.vooop.ui.profile.args.CurrentProfileArgs
import com.renbevo.vooop.ui.profile.repo.ProfileRepo
import com.renbevo.vooop.usecase.UseCase

class CurrentProfileUseCase(private val repo: ProfileRepo) : UseCase<GetCurrentProfileResponse, CurrentProfileArgs>() {

    override suspend fun run(params: CurrentProfileArgs?): GetCurrentProfileResponse {
        return repo.currentProfile(params!!)
    }
}
