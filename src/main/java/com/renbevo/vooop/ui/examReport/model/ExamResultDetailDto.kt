package com.renbevo.vooop.ui.examReport.model

/**
 * Every property has a default, so an instance can be built with any subset of them set.
 */
data class ExamResultDetailDto(
    val version : String = "",
    val statusCode : Int = 0,
    val message : String = "",
    val isError : Boolean = false,
    val responseException : String = "",
    val result : String = "",
)
