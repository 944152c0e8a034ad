/*
 * Declares the suspend contract for liking an exam and receiving the mapped LikeExam result.
 */
package com.renbevo.vooop.ui.examFiles.repo.like_exam

import com.renbevo.vooop.ui.examFiles.args.like_exam.LikeExamArgs
import com.renbevo.vooop.ui.examFiles.model.data.like_exam.LikeExam

interface LikeExamRepo {

    suspend fun likeExam(
        likeExamArgs: LikeExamArgs
    ): LikeExam

}
