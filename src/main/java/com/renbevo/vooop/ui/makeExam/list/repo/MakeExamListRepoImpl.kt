/*
 * Fulfils the list contract by passing the arguments' user token and request body straight to the
 * API client and returning its DTO as is, with no caching or mapping.
 */
package com.renbevo.vooop.ui.makeExam.list.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.makeExam.list.args.MakeExamListArgs
import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto

class MakeExamListRepoImpl(private val liveBookApi:LiveBookApi):MakeExamListRepo {
    override suspend fun getMakeExamList(makeExamListArgs: MakeExamListArgs): MakeExamListDto =
        liveBookApi.getMakeExamList(makeExamListArgs.userToken,makeExamListArgs.makeExamListBody)
}
