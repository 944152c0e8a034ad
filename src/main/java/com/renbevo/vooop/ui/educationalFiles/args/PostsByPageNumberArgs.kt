/*
 * Bundles the inputs for a posts request keyed by book and page into one immutable value.
 */
package com.renbevo.vooop.ui.educationalFiles.args

import java.util.HashMap

/**
 * The nullable trailing fields default to null when a caller omits them.
 */
data class PostsByPageNumberArgs(
    val userToken: HashMap<String, String>,
    val bookId: String,
    val pageNumber: String,
    val page: String,
    val exam: Boolean,
    val orderBy:Int?=null,
    val isUgc:Boolean?=null,
    val isTeacher:Boolean?=null,
    val video:Boolean?=null,
    val audio:Boolean?=null,
    val doc:Boolean?=null,
)
