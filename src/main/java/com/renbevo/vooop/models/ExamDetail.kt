/*
 * One exam's id, title, description, and its provider's name and avatar URL.
 */
package com.renbevo.vooop.models

data class ExamDetail(
    val ExamId: Int,
    val Title: String,
    val Description: String,
    val ProviderName: String,
    val ProviderAvatarUrl: String
)
