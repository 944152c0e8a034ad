/*
 * Closed set of exam display modes, each with an integer code: Pdf 0, Online 1, both 2.
 */
package com.renbevo.vooop.ui.examFiles.common

sealed class ExamShowPriority(val value : Int) {
    data object Pdf : ExamShowPriority(0)
    data object Online : ExamShowPriority(1)
    data object BothOnlineAndPdf : ExamShowPriority(2)
}
