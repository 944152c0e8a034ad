/*
 * Holds one school book entry with an integer discount and a list of GradeMajor pairs.
 */
package com.renbevo.vooop.models

data class NewestSchoolBookListDetail(
    val id: Int,
    val name: String,
    val thumbId: String,
    val discount: Int,
    val gradeMajor: ArrayList<GradeMajor>
)
