/*
 * Groups the duty, name, thumbnail and token strings with an ArrayList of SectionGradeMajorLecture
 * entries.
 */
package com.renbevo.vooop.models

import java.util.ArrayList

data class SelectProfileDetail(
    val duty: String,
    val name: String,
    val thumbnail: String,
    val sectionGradeMajorLecture: ArrayList<SectionGradeMajorLecture>,
    val token: String
)
