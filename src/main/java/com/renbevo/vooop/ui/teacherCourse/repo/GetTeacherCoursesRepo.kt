/*
 * Declares the suspend call that fetches a teacher's courses from a map of header strings.
 */
package com.renbevo.vooop.ui.teacherCourse.repo

import com.renbevo.vooop.ui.teacherCourse.model.GetTeacherCoursesDto

import java.util.HashMap

interface GetTeacherCoursesRepo {
    suspend fun getTeacherCourses(token: HashMap<String, String>): GetTeacherCoursesDto
}
