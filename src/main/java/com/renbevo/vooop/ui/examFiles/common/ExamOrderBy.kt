/*
 * Closed set of exam sort orders, each carrying a distinct integer code from 0 to 2.
 */
package com.renbevo.vooop.ui.examFiles.common

sealed class ExamOrderBy(val value: Int){
    data object LikeCount: ExamOrderBy(0)
    data object ViewCount: ExamOrderBy(1)
    data object Newest : ExamOrderBy(2)
}
