/*
 * Declares the suspend calls the upload flow relies on: adding a user post, and fetching the
 * subsections and tags for a section id.
 */
package com.renbevo.vooop.ui.uploadContent.repo

import com.renbevo.vooop.models.AddUserPostResponse
import com.renbevo.vooop.models.SubSectionsResponse
import com.renbevo.vooop.models.TagsResponse
import com.renbevo.vooop.ui.uploadContent.args.AddUserPostArgs

interface UploadRepo {
    /**
     * Takes the token and body bundled together in one argument.
     */
    suspend fun addUserPost(addUserPostArgs: AddUserPostArgs):AddUserPostResponse
    suspend fun subSectionBySectionId(sectionId:String):SubSectionsResponse
    suspend fun tagsBySectionId(sectionId:String):TagsResponse
}
