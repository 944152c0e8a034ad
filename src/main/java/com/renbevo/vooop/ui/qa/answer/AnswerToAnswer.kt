/*
 * Plain value holder; fileAddresses is a MutableList, so every holder of an instance sees edits
 * made to that list.
 */
package com.renbevo.vooop.ui.qa.answer

data class AnswerToAnswer(
    val title: String,
    val fileAddresses: MutableList<String>,
    val questionId: String,
    val parentId: String,
    val parentHierarchyId: String
)
