/*
 * Fits the courses repository into the generic UseCase base, so callers run the fetch through that
 * base with GetTeacherCousesArgs as input.
 */
package com.renbevo.vooop.ui.teacherCourse.useCase

import com.renbevo.vooop.ui.teacherCourse.args.GetTeacherCousesArgs
import com.renbevo.vooop.ui.teacherCourse.model.GetTeacherCoursesDto
import com.renbevo.vooop.ui.teacherCourse.repo.GetTeacherCoursesRepo
import com.renbevo.vooop.usecase.UseCase

class GetTeacherCoursesUseCase(
    private val repo: GetTeacherCoursesRepo,
) : UseCase<GetTeacherCoursesDto, GetTeacherCousesArgs>() {
    /**
     * Args are required: a null params throws NullPointerException at the !! before the repository
     * is reached.
     */
    override suspend fun run(params: GetTeacherCousesArgs?): GetTeacherCoursesDto = repo.getTeacherCourses(params!!.token)


}
