/*
 * Fulfils that call by passing the token map unchanged to LiveBookApi and returning its result as
 * is.
 */
package com.renbevo.vooop.ui.teacherCourse.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.teacherCourse.model.GetTeacherCoursesDto

import java.util.HashMap

class GetTeacherCoursesRepoImpl(private val api: LiveBookApi) : GetTeacherCoursesRepo {
    override suspend fun getTeacherCourses(token: HashMap<String, String>): GetTeacherCoursesDto =
        api.getTeacherCourses(token)
}
