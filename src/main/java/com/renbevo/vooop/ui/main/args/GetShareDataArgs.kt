/*
 * Holds the token map and share id for one share-data request.
 */
package com.renbevo.vooop.ui.main.args

import java.util.HashMap

data class GetShareDataArgs(
    val userToken: HashMap<String, String>,
    val shareId: String
)
