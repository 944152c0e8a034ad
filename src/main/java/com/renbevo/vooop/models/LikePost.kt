/*
 * Carries integer post and section ids; data-class equality compares both.
 */
package com.renbevo.vooop.models

data class LikePost(val postId: Int, val sectionId: Int)
