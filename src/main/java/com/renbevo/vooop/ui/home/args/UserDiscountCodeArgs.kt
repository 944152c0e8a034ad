/*
 * Pairs the authorization token map with the offer's codeId for lookup.
 */
package com.renbevo.vooop.ui.home.args

data class UserDiscountCodeArgs(
    val userToken: HashMap<String, String>,
    val discountCodeId: String
)
