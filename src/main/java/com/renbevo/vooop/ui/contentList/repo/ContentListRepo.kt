/*
 * Source of section info, fetched by section id in a suspend call.
 */
package com.renbevo.vooop.ui.contentList.repo

import com.renbevo.vooop.models.GetSectionInfoResponse

interface ContentListRepo {
    suspend fun sectionInfo(sectionId: String): GetSectionInfoResponse
}
