/*
 * Bundles a token map and a request body for one share-link call.
 */
package com.renbevo.vooop.ui.share.args

import com.renbevo.vooop.models.ShareDataRequest

import java.util.HashMap

data class ShareArgs(
    val userToken: HashMap<String, String>,
    val body: ShareDataRequest,
)
