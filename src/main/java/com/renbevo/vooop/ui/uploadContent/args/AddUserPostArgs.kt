/*
 * Bundles the token map and request body that addUserPost passes on.
 */
package com.renbevo.vooop.ui.uploadContent.args

import com.renbevo.vooop.models.AddUserPostRequest

data class AddUserPostArgs(val userToken: HashMap<String, String>, val body: AddUserPostRequest)
