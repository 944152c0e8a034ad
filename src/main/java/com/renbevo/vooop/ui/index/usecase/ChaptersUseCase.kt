/*
 * Runs the chapters fetch through the UseCase base class by delegating to IndexRepo.
 */
package com.renbevo.vooop.ui.index.usecase

import com.renbevo.vooop.models.ChaptersResponse
import com.renbevo.vooop.ui.index.args.ChaptersArgs
import com.renbevo.vooop.ui.index.repo.IndexRepo
import com.renbevo.vooop.usecase.UseCase

class ChaptersUseCase(private val repo: IndexRepo) : UseCase<ChaptersResponse, ChaptersArgs>() {

    override suspend fun run(params: ChaptersArgs?): ChaptersResponse {

        // params must be non-null; a null throws NullPointerException before the repository is
        // called.
        return repo.chapters(params!!)

    }


}
