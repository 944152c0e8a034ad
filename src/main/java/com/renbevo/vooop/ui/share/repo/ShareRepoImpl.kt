/*
 * Implements ShareRepo by splitting ShareArgs into its token map and body and passing both to
 * LiveBookApi.
 */
package com.renbevo.vooop.ui.share.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.share.args.ShareArgs

class ShareRepoImpl(private val api: LiveBookApi) : ShareRepo {

    override suspend fun createShareLink(shareArgs: ShareArgs) =
        api.createShareLink(shareArgs.userToken, shareArgs.body)
}
