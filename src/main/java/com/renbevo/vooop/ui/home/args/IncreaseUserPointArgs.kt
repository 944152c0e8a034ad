/*
 * Pairs the authorization token map with the point-increase body for IncreasePointUseCase.
 */
package com.renbevo.vooop.ui.home.args

import com.renbevo.vooop.models.IncreaseUserPoint

data class IncreaseUserPointArgs (
    val userToken: HashMap<String, String>,
    val body: IncreaseUserPoint
)
