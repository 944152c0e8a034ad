/*
 * Combines grade section, grade, major and lecture; the section name and both lecture fields are
 * nullable.
 */
package com.renbevo.vooop.models

data class SectionGradeMajorLecture(
    val gradeSectionId: Int,
    val gradeSectionName: String?,
    val gradeId: Int,
    val gradeName: String,
    val majorId: Int,
    val majorName: String,
    val lectureId: Int?,
    val lectureName: String?
)
