/*
 * Wraps the list repository as a parameterised use case, so callers run it through the inherited
 * invoke with success and error callbacks, while run only forwards the arguments.
 */
package com.renbevo.vooop.ui.makeExam.list.useCase

import com.renbevo.vooop.ui.makeExam.list.args.MakeExamListArgs
import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto
import com.renbevo.vooop.ui.makeExam.list.repo.MakeExamListRepo
import com.renbevo.vooop.usecase.UseCaseP

class MakeExamListUseCase(private val makeExamListRepo: MakeExamListRepo) :
    UseCaseP<MakeExamListDto, MakeExamListArgs>() {
    /**
     * Arguments are required: a null params throws NullPointerException here before the repository
     * is reached.
     */
    override suspend fun run(params: MakeExamListArgs?): MakeExamListDto =
        makeExamListRepo.getMakeExamList(params!!)

}
