/*
 * Wraps a nullable list of GradeSectionsDetail with a nullable message, a status code and an error
 * flag.
 */
package com.renbevo.vooop.models

import java.util.ArrayList

data class GradeSections(val result: ArrayList<GradeSectionsDetail>?, val message: String?, val statusCode: Int, val isError: Boolean)
