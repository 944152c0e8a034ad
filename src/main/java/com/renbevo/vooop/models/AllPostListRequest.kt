/*
 * Request for posts, keyed by username and book id and narrowed by a type string.
 */
package com.renbevo.vooop.models

data class AllPostListRequest(
  val username: String,
  val bookId: Int,
  val type: String
)
