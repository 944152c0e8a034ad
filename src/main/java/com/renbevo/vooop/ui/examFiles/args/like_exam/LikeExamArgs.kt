/*
 * Pairs a string-to-string userToken map with a LikeExamBody as one argument value.
 */
package com.renbevo.vooop.ui.examFiles.args.like_exam

import com.renbevo.vooop.ui.examFiles.model.body.like.LikeExamBody

import java.util.HashMap

data class LikeExamArgs(
    val userToken: HashMap<String, String>,
    val likeBody: LikeExamBody
)
