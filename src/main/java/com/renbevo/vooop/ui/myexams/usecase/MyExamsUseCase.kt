/*
 * Fetches one page of the user's exams through the repository, built on UseCase rather than
 * UseCaseP.
 */
package com.renbevo.vooop.ui.myexams.usecase

import com.renbevo.vooop.ui.myexams.args.MyExamsArgs
import com.renbevo.vooop.ui.myexams.model.dto.MyExamsDto
import com.renbevo.vooop.ui.myexams.repo.MyExamsRepo
import com.renbevo.vooop.usecase.UseCase

class MyExamsUseCase(
    private val myExamsRepo: MyExamsRepo
) : UseCase<MyExamsDto, MyExamsArgs>() {

    override suspend fun run(params: MyExamsArgs?): MyExamsDto {
        // Null params throw at !!.
        return myExamsRepo.getMyExams(params!!)
    }

}
