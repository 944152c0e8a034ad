/*
 * Fetches section info by passing the id straight to LiveBookApi and returning its response as is.
 */
package com.renbevo.vooop.ui.contentList.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.GetSectionInfoResponse

class ContentListRepoImpl(private val api: LiveBookApi) : ContentListRepo {

    override suspend fun sectionInfo(sectionId: String): GetSectionInfoResponse = api.sectionInfo(sectionId)
}
