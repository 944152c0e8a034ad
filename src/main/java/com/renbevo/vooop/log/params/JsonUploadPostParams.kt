/*
 * Builds the uploadPost log request; for example UploadPostLogArgs("pdf", "7", "3") yields the
 * payload {"fileType":"pdf","bookId":"7","sectionId":"3"}.
 */
package com.renbevo.vooop.log.params

import com.google.gson.Gson
import com.renbevo.vooop.log.UploadPostLogArgs
import com.renbevo.vooop.models.LogEventRequest
import com.renbevo.vooop.utils.EncAndHash

class JsonUploadPostParams(
    private val args: UploadPostLogArgs,
) {
    fun params(): ShareLogParams {
        return ShareLogParams(
            EncAndHash.authorizeToken,
            LogEventRequest("uploadPost", Gson().toJson(args))
        )
    }
}
