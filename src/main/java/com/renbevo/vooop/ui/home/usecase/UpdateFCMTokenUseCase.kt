/*
 * Sends the device's FCM token to the server by passing UpdateFCMTokenArgs unchanged to
 * HomeRepo.updateFCMToken.
 */
package com.renbevo.vooop.ui.home.usecase

import com.renbevo.vooop.models.UpdateFirebaseToken
import com.renbevo.vooop.ui.home.args.UpdateFCMTokenArgs
import com.renbevo.vooop.ui.home.repo.HomeRepo
import com.renbevo.vooop.usecase.UseCase

class UpdateFCMTokenUseCase(private val repo : HomeRepo) : UseCase<UpdateFirebaseToken, UpdateFCMTokenArgs>(){

    override suspend fun run(params: UpdateFCMTokenArgs?): UpdateFirebaseToken {
        // Null params throws NullPointerException at the !!.
        return repo.updateFCMToken(params!!)
    }
}
