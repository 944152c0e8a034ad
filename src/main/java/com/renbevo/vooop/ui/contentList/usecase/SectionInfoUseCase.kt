/*
 * Loads section info through ContentListRepo, with the section id as its parameter; a null id
 * throws NullPointerException before the repo is reached.
 */
package com.renbevo.vooop.ui.contentList.usecase

import com.renbevo.vooop.models.GetSectionInfoResponse
import com.renbevo.vooop.ui.contentList.repo.ContentListRepo
import com.renbevo.vooop.usecase.UseCase

class SectionInfoUseCase(private val repo: ContentListRepo) :
    UseCase<GetSectionInfoResponse, String>() {

    override suspend fun run(params: String?): GetSectionInfoResponse {
        return repo.sectionInfo(params!!)
    }
}
