/*
 * Builds the changeGrade log request, pairing the authorize token with the ChangeGradeArgs
 * serialized by a fresh Gson instance created on each call.
 */
package com.renbevo.vooop.log.params

import com.google.gson.Gson
import com.renbevo.vooop.log.ChangeGradeArgs
import com.renbevo.vooop.models.LogEventRequest
import com.renbevo.vooop.utils.EncAndHash

class JsonChangeGradeParams(
    private val args: ChangeGradeArgs,
) {
    fun params(): ShareLogParams {
        return ShareLogParams(
            EncAndHash.authorizeToken,
            LogEventRequest("changeGrade", Gson().toJson(args))
        )
    }
}
