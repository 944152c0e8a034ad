/*
 * Implements HomeRepo by forwarding each call to the injected LiveBookApi, unpacking the fields of
 * each args object into separate api arguments. Nothing is cached, mapped or caught here, so any
 * exception the api throws reaches the calling use case unchanged, and each response object is
 * returned as the api produced it.
 */
package com.renbevo.vooop.ui.home.repo

import com.renbevo.vooop.api.LiveBookApi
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

class HomeRepoImpl(private val api: LiveBookApi) : HomeRepo{

    override suspend fun increaseUserPoint(increaseUserPointArgs: IncreaseUserPointArgs): IncreaseUserPointResponse {
        // The token and body go to the api as two separate arguments; the args object itself is
        // never passed on.
        return api.increaseUserPoint(increaseUserPointArgs.userToken, increaseUserPointArgs.body)
    }

    override suspend fun userPoints(userToken: HashMap<String, String>): GetUserPointsResponse {
        return api.getUserPoints(userToken)
    }

    override suspend fun userOffers(userToken: HashMap<String, String>): UserOffersResponse {
        return api.userOffers(userToken)
    }

    override suspend fun userDiscountCode(userDiscountCodeArgs: UserDiscountCodeArgs): UserDiscountCodeResponse {
        // Only the userToken and discountCodeId fields are read from the args.
        return api.userDiscountCode(userDiscountCodeArgs.userToken, userDiscountCodeArgs.discountCodeId)
    }

    override suspend fun checkForUpdate(checkForUpdateArgs: CheckForUpdateArgs): UpdateResponse {
        // Arguments are passed by position as token, store, currentVersion, so this order must
        // match the parameter order of LiveBookApi.checkForUpdate.
        return api.checkForUpdate(checkForUpdateArgs.userToken, checkForUpdateArgs.store, checkForUpdateArgs.currentVersion)
    }

    override suspend fun sliderList(): SliderListResponse {
        return api.sliderList()
    }

    override suspend fun booksByGradeMajor(bookListArgs: BookListArgs): BookListResponse {
        // gradeId goes before majorId, and no user token is sent, unlike six of the eight calls in
        // this class.
        return api.booksByGradeMajor(bookListArgs.gradeId, bookListArgs.majorId)
    }

    override suspend fun updateFCMToken(updateFCMTokenArgs: UpdateFCMTokenArgs): UpdateFirebaseToken {
        // Sends the user token together with the new fcmToken.
        return api.updateFCMToken(updateFCMTokenArgs.userToken, updateFCMTokenArgs.fcmToken)
    }
}
