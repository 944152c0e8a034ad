/*
 * Carries a single comment id, typed as a string rather than an integer.
 */
package com.renbevo.vooop.models

data class LikeComment(val commentId: String)
