/*
 * Declares the suspend contract that turns a ShareArgs into a ShareDataResponse.
 */
package com.renbevo.vooop.ui.share.repo

import com.renbevo.vooop.models.ShareDataResponse
import com.renbevo.vooop.ui.share.args.ShareArgs

interface ShareRepo {
    suspend fun createShareLink(shareArgs: ShareArgs): ShareDataResponse
}
