/*
 * Implements EditProfileRepo by forwarding each call straight to LiveBookApi. There is no caching,
 * retrying or error mapping, so any exception the api throws reaches the calling use case
 * unchanged.
 */
package com.renbevo.vooop.ui.editProfile.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.StatesResponse
import com.renbevo.vooop.models.UpdateProfileImageResponse
import com.renbevo.vooop.models.UpdateStudentProfileResponse
import com.renbevo.vooop.ui.editProfile.args.UpdateProfileImageArgs
import com.renbevo.vooop.ui.editProfile.args.UpdateStudentProfileArgs
import com.renbevo.vooop.ui.editProfile.args.UpdateTeacherProfileArgs

class EditProfileRepoImpl(private val api: LiveBookApi) : EditProfileRepo {

    override suspend fun states(): StatesResponse {
        return api.states()
    }

    /**
     * The state id is passed through as given, so an empty or unknown id is left for the api to
     * handle.
     */
    override suspend fun cities(stateId: String): StatesResponse {
        return api.cities(stateId)
    }

    /**
     * Splits the args object into the token map and body, because the api method takes them as
     * separate parameters; the teacher and image updates below follow the same pattern.
     */
    override suspend fun updateStudentProfile(updateStudentProfileArgs: UpdateStudentProfileArgs): UpdateStudentProfileResponse {
        return api.updateStudentProfile(updateStudentProfileArgs.userToken, updateStudentProfileArgs.body)
    }

    override suspend fun updateTeacherProfile(updateTeacherProfileArgs: UpdateTeacherProfileArgs): UpdateStudentProfileResponse {
        return api.updateTeacherProfile(updateTeacherProfileArgs.userToken, updateTeacherProfileArgs.body)
    }

    override suspend fun updateProfileImage(updateProfileImageArgs: UpdateProfileImageArgs): UpdateProfileImageResponse {
        return api.updateProfileImage(updateProfileImageArgs.userToken, updateProfileImageArgs.body)
    }
}
