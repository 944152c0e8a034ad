/*
 * Builds the usePoints log request from UsePointArgs; requiredPoint "100" and discountValue "10"
 * give {"requiredPoint":"100","discountValue":"10"}.
 */
package com.renbevo.vooop.log.params

import com.google.gson.Gson
import com.renbevo.vooop.log.UsePointArgs
import com.renbevo.vooop.models.LogEventRequest
import com.renbevo.vooop.utils.EncAndHash

class JsonUsePointParams(
    private val usePointArgs: UsePointArgs,
) {
    fun params(): ShareLogParams {
        return ShareLogParams(
            EncAndHash.authorizeToken,
            LogEventRequest("usePoints", Gson().toJson(usePointArgs)),
        )
    }
}
