/*
 * Fulfils the like contract by passing the args' user token and body to LiveBookApi.likePost and
 * returning its response unchanged.
 */
package com.renbevo.vooop.ui.contentDetail.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.LikePostResponse
import com.renbevo.vooop.ui.contentDetail.args.LikePostArgs

class ContentDetailRepoImpl(private val api: LiveBookApi) : ContentDetailRepo {
    override suspend fun likePost(likePostArgs: LikePostArgs): LikePostResponse {
        return api.likePost(likePostArgs.userToken, likePostArgs.body)
    }

}
