/*
 * Builds the sliderClick log request, which carries no arguments and an empty payload string.
 */
package com.renbevo.vooop.log.params

import com.renbevo.vooop.models.LogEventRequest
import com.renbevo.vooop.utils.EncAndHash

class JsonSliderClickParams {
    fun params(): ShareLogParams {
        return ShareLogParams(
            EncAndHash.authorizeToken,
            LogEventRequest("sliderClick", "")
        )
    }
}
