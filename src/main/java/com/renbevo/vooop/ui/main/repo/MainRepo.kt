/*
 * Declares one suspending call that fetches share data and may yield null.
 */
package com.renbevo.vooop.ui.main.repo

import com.renbevo.vooop.models.ShareDataResponse
import com.renbevo.vooop.ui.main.args.GetShareDataArgs

interface MainRepo {
    suspend fun getShareData(getShareDataArgs: GetShareDataArgs): ShareDataResponse?


}
