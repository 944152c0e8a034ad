/*
 * Fetches exclusive video content through LiveBookApi and returns its response unchanged.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.qa.exclusiveVideo.ExclusiveVideoResponse
import com.renbevo.vooop.ui.qa.exclusiveVideo.args.ExclusiveVideoArgs

class ExclusiveVideoRepoImpl(private val api: LiveBookApi) :
    ExclusiveVideoRepo {
    override suspend fun exclusiveVideoContent(exclusiveVideoArgs: ExclusiveVideoArgs): ExclusiveVideoResponse {
        // The header map goes first and the question id second, matching the order of the API
        // method's parameters.
        return api.exclusiveVideoContent(
            exclusiveVideoArgs.userToken,
            exclusiveVideoArgs.questionId
        )
    }
}
