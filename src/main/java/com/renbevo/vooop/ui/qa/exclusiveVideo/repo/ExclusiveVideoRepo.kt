/*
 * Defines a suspend call that returns the exclusive video response for a question.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo.repo

import com.renbevo.vooop.ui.qa.exclusiveVideo.ExclusiveVideoResponse
import com.renbevo.vooop.ui.qa.exclusiveVideo.args.ExclusiveVideoArgs

interface ExclusiveVideoRepo {
    suspend fun exclusiveVideoContent(exclusiveVideoArgs: ExclusiveVideoArgs): ExclusiveVideoResponse
}
