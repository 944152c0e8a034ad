/*
 * Wraps ShareRepo in the UseCase base so that a run yields a ShareDataResponse.
 */
package com.renbevo.vooop.ui.share.usecase

import com.renbevo.vooop.models.ShareDataResponse
import com.renbevo.vooop.ui.share.args.ShareArgs
import com.renbevo.vooop.ui.share.repo.ShareRepo
import com.renbevo.vooop.usecase.UseCase

class ShareUseCase(private val repo: ShareRepo) :
    UseCase<ShareDataResponse, ShareArgs>() {

    /**
     * A null params throws NullPointerException before the repository is reached.
     */
    override suspend fun run(params: ShareArgs?) = repo.createShareLink(params!!)
}
