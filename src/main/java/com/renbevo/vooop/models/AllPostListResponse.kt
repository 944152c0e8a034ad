/*
 * Response wrapper whose nullable data holds a PagePostDetail list, plus status fields.
 */
package com.renbevo.vooop.models

data class AllPostListResponse(
  val data: ArrayList<PagePostDetail>?,
  val isSuccess: Boolean,
  val statusCode: Int,
  val message: String
)
