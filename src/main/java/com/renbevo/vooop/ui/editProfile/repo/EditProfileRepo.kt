/*
 * Declares the suspend operations the edit-profile use cases call: loading states, loading the
 * cities of one state, and sending student, teacher or image updates. Callers must run inside a
 * coroutine.
 */
package com.renbevo.vooop.ui.editProfile.repo

import com.renbevo.vooop.models.StatesResponse
import com.renbevo.vooop.models.UpdateProfileImageResponse
import com.renbevo.vooop.models.UpdateStudentProfileResponse
import com.renbevo.vooop.ui.editProfile.args.UpdateProfileImageArgs
import com.renbevo.vooop.ui.editProfile.args.UpdateStudentProfileArgs
import com.renbevo.vooop.ui.editProfile.args.UpdateTeacherProfileArgs

interface EditProfileRepo {
    suspend fun states(): StatesResponse
    /**
     * Cities come back in the same StatesResponse type as states().
     */
    suspend fun cities(stateId: String): StatesResponse
    suspend fun updateStudentProfile(updateStudentProfileArgs: UpdateStudentProfileArgs): UpdateStudentProfileResponse
    /**
     * Teacher updates share the student response type.
     */
    suspend fun updateTeacherProfile(updateTeacherProfileArgs: UpdateTeacherProfileArgs): UpdateStudentProfileResponse
    suspend fun updateProfileImage(updateProfileImageArgs: UpdateProfileImageArgs): UpdateProfileImageResponse
}
