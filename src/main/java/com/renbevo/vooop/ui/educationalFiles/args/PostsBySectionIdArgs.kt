/*
 * Bundles the inputs for a posts request keyed by section id into one immutable value.
 */
package com.renbevo.vooop.ui.educationalFiles.args

import java.util.HashMap

/**
 * The nullable trailing fields default to null when a caller omits them.
 */
data class PostsBySectionIdArgs(
    val userToken: HashMap<String, String>,
    val sectionId: String,
    val pageNumber: String,
    val exam: Boolean,
    val orderBy:Int?=null,
    val isUgc:Boolean?=null,
    val isTeacher:Boolean?=null,
    val video:Boolean?=null,
    val audio:Boolean?=null,
    val doc:Boolean?=null,
)
