/*
 * Turns book-click arguments into ShareLogParams: the authorize token map, plus a homeBookClick
 * event whose payload is those arguments rendered as JSON by Gson.
 */
package com.renbevo.vooop.log.params

import com.google.gson.Gson
import com.renbevo.vooop.log.BookClickLogArgs
import com.renbevo.vooop.models.LogEventRequest
import com.renbevo.vooop.utils.EncAndHash

class JsonBookClickParams(
    private val bookClickLogArgs: BookClickLogArgs,
) {
    fun params(): ShareLogParams {
        return ShareLogParams(
            EncAndHash.authorizeToken,
            LogEventRequest("homeBookClick", Gson().toJson(bookClickLogArgs))
        )
    }
}
