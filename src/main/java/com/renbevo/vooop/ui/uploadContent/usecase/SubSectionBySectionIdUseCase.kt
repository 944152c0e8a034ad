/*
 * Adapts UploadRepo.subSectionBySectionId to the UseCase shape, taking a section id string and
 * returning the repository's subsections response.
 */
package com.renbevo.vooop.ui.uploadContent.usecase

import com.renbevo.vooop.models.SubSectionsResponse
import com.renbevo.vooop.ui.uploadContent.repo.UploadRepo
import com.renbevo.vooop.usecase.UseCase

class SubSectionBySectionIdUseCase(private val repo: UploadRepo) : UseCase<SubSectionsResponse, String>(){
    override suspend fun run(params: String?): SubSectionsResponse {
        // A null id throws here.
        return repo.subSectionBySectionId(params!!)
    }
}
