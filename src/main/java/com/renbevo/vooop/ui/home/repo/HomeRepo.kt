/*
 * Suspend contract for the home screen's remote data. Each call takes an args object, a raw token
 * map or nothing, and returns one response model; the caller must be in a coroutine.
 */
package com.renbevo.vooop.ui.home.repo

import com.renbevo.vooop.models.BookListResponse
import com.renbevo.vooop.models.GetUserPointsResponse
import com.renbevo.vooop.models.IncreaseUserPointResponse
import com.renbevo.vooop.models.SliderListResponse
import com.renbevo.vooop.models.UpdateFirebaseToken
import com.renbevo.vooop.models.UpdateResponse
import com.renbevo.vooop.models.UserDiscountCodeResponse
import com.renbevo.vooop.models.UserOffersResponse
import com.renbevo.vooop.ui.home.args.BookListArgs
import com.renbevo.vooop.ui.home.args.CheckForUpdateArgs
import com.renbevo.vooop.ui.home.args.IncreaseUserPointArgs
import com.renbevo.vooop.ui.home.args.UpdateFCMTokenArgs
import com.renbevo.vooop.ui.home.args.UserDiscountCodeArgs

import java.util.HashMap

interface HomeRepo {
    suspend fun increaseUserPoint(increaseUserPointArgs: IncreaseUserPointArgs): IncreaseUserPointResponse
    /**
     * userPoints and userOffers take the token as a plain HashMap<String, String> rather than an
     * args class, so callers build that map themselves.
     */
    suspend fun userPoints(userToken: HashMap<String, String>): GetUserPointsResponse
    suspend fun userOffers(userToken: HashMap<String, String>): UserOffersResponse
    suspend fun userDiscountCode(userDiscountCodeArgs: UserDiscountCodeArgs): UserDiscountCodeResponse
    suspend fun checkForUpdate(checkForUpdateArgs: CheckForUpdateArgs): UpdateResponse
    /**
     * sliderList is the only call here that takes no input at all.
     */
    suspend fun sliderList(): SliderListResponse
    /**
     * booksByGradeMajor takes grade and major ids in BookListArgs.
     */
    suspend fun booksByGradeMajor(bookListArgs: BookListArgs) : BookListResponse
    suspend fun updateFCMToken(updateFCMTokenArgs: UpdateFCMTokenArgs) : UpdateFirebaseToken
}
