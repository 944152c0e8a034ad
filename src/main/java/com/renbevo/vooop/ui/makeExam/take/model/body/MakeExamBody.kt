/*
 * Holds the parameters for building an exam, with every field defaulted so any subset can be
 * given.
 */
package com.renbevo.vooop.ui.makeExam.take.model.body

data class MakeExamBody(
    val title: String = "",
    val callback: String = "",
    val courseId: Int = 0,
    val gradeId: Int = 0,
    val easyCount: Int = 0,
    val mediumCount: Int = 0,
    val hardCount: Int = 0,
    val veryHardCount: Int = 0,
    val chapterIdsSet: Set<Int> = emptySet(),
    val subjectIdsSet: Set<Int> = emptySet(),
    val chapterIds: String = chapterIdsSet.joinToString(","),
    val subjectIds: String = subjectIdsSet.joinToString(","),
    val examTime: Int = 0,
    val hasNegativeScore: Boolean = false,
    val considerUsedQuestion: Boolean = false,
)
