/*
 * Declares the profile data source as one suspending lookup of the current user's profile.
 */
package com.renbevo.vooop.ui.profile.repo

import com.renbevo.vooop.models.GetCurrentProfileResponse
import com.renbevo.vooop.ui.profile.args.CurrentProfileArgs

interface ProfileRepo {

    suspend fun currentProfile(currentProfileArgs: CurrentProfileArgs) : GetCurrentProfileResponse

}
