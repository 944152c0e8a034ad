/*
 * Implements UploadRepo by handing each call straight to LiveBookApi and returning its response as
 * is; nothing here catches errors, so any exception from the API reaches the suspend caller.
 */
package com.renbevo.vooop.ui.uploadContent.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.AddUserPostResponse
import com.renbevo.vooop.models.SubSectionsResponse
import com.renbevo.vooop.models.TagsResponse
import com.renbevo.vooop.ui.uploadContent.args.AddUserPostArgs

class UploadRepoImpl(private val api: LiveBookApi) :UploadRepo{
    override suspend fun addUserPost(addUserPostArgs: AddUserPostArgs): AddUserPostResponse {
        // Unpacks the bundled args so the API receives the token map and the request body as
        // separate parameters.
        return api.addUserPost(addUserPostArgs.userToken, addUserPostArgs.body)
    }

    override suspend fun subSectionBySectionId(sectionId: String): SubSectionsResponse {
        return api.subSectionBySectionId(sectionId)
    }

    override suspend fun tagsBySectionId(sectionId: String): TagsResponse {
      return api.tagsBySectionId(sectionId)
    }

}
