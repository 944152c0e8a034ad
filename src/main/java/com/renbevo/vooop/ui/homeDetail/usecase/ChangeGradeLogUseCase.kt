/*
 * Passes the user token and body from ShareLogParams to LogRepo.logEvent and returns its string;
 * null params throw a NullPointerException.
 */
package com.renbevo.vooop.ui.homeDetail.usecase

import com.renbevo.vooop.log.params.ShareLogParams
import com.renbevo.vooop.log.repo.LogRepo
import com.renbevo.vooop.usecase.UseCase

class ChangeGradeLogUseCase(private val repo: LogRepo):
    UseCase<String, ShareLogParams>(){

    override suspend fun run(params: ShareLogParams?): String {
        return repo.logEvent(params!!.userToken, params.body)
    }
}
