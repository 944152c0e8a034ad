/*
 * Sends a like request to the like repository and returns its result; null arguments throw
 * NullPointerException at the !! instead of reaching the repository.
 */
package com.renbevo.vooop.ui.examFiles.usecase.like_exam

import com.renbevo.vooop.ui.examFiles.args.like_exam.LikeExamArgs
import com.renbevo.vooop.ui.examFiles.model.data.like_exam.LikeExam
import com.renbevo.vooop.ui.examFiles.repo.like_exam.LikeExamRepo
import com.renbevo.vooop.usecase.UseCase

class LikeExamUseCase(
    private val likeExamRepo: LikeExamRepo,
) : UseCase<LikeExam, LikeExamArgs>() {

    override suspend fun run(params: LikeExamArgs?): LikeExam {
        return likeExamRepo.likeExam(params!!)
    }
}
