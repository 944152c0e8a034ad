/*
 * Adapts UploadRepo.tagsBySectionId to UseCase, mapping a non-null section id string to the
 * repository's TagsResponse.
 */
package com.renbevo.vooop.ui.uploadContent.usecase

import com.renbevo.vooop.models.TagsResponse
import com.renbevo.vooop.ui.uploadContent.repo.UploadRepo
import com.renbevo.vooop.usecase.UseCase

class TagsBySectionIdUseCase(private val repo: UploadRepo) : UseCase<TagsResponse, String>() {
    override suspend fun run(params: String?): TagsResponse {
        return repo.tagsBySectionId(params!!)
    }
}
