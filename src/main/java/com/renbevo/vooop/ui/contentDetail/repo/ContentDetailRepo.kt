/*
 * Contract for liking a post: takes LikePostArgs, suspends, and returns a LikePostResponse.
 */
package com.renbevo.vooop.ui.contentDetail.repo

import com.renbevo.vooop.models.LikePostResponse
import com.renbevo.vooop.ui.contentDetail.args.LikePostArgs

interface ContentDetailRepo {
    suspend fun likePost(likePostArgs: LikePostArgs): LikePostResponse
}
