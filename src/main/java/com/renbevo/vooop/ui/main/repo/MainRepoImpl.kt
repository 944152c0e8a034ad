/*
 * Implements the repository by unpacking the args and passing the token map and share id straight
 * to the API call, returning its result unchanged.
 */
package com.renbevo.vooop.ui.main.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.ShareDataResponse
import com.renbevo.vooop.ui.main.args.GetShareDataArgs

class MainRepoImpl(private val api: LiveBookApi) : MainRepo {

    override suspend fun getShareData(getShareDataArgs: GetShareDataArgs): ShareDataResponse? {
        return api.getShareData(getShareDataArgs.userToken, getShareDataArgs.shareId)
    }
}
