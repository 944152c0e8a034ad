package com.renbevo.vooop.ui.examFiles.repo.like_exam

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.examFiles.args.like_exam.LikeExamArgs
import com.renbevo.vooop.ui.examFiles.model.data.like_exam.LikeExam
import com.renbevo.vooop.ui.examFiles.model.mapper.like_exam.toDomain

class LikeExamRepoImpl(
    private val api: LiveBookApi
) : LikeExamRepo {

    /**
     * The args' likeBody field is what the API receives as its examId argument, alongside the user
     * token as the header.
     */
    override suspend fun likeExam(likeExamArgs: LikeExamArgs): LikeExam =
        api.likeExam(
            header = likeExamArgs.userToken,
            examId = likeExamArgs.likeBody
        ).toDomain()

}
