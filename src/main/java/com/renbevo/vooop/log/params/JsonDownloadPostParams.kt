/*
 * Builds the downloadPost log request: the token map plus the download arguments as a Gson JSON
 * string in the event body.
 */
package com.renbevo.vooop.log.params

import com.google.gson.Gson
import com.renbevo.vooop.log.DownloadPostArgs
import com.renbevo.vooop.models.LogEventRequest
import com.renbevo.vooop.utils.EncAndHash

class JsonDownloadPostParams(
    private val downloadPostArgs: DownloadPostArgs,
) {
    fun params(): ShareLogParams {
        return ShareLogParams(
            EncAndHash.authorizeToken,
            LogEventRequest("downloadPost", Gson().toJson(downloadPostArgs))
        )
    }
}
