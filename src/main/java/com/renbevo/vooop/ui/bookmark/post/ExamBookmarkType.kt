/*
 * Exam bookmark kinds; the ordinal is sent as examType, so declaration order matters.
 */
package com.renbevo.vooop.ui.bookmark.post

enum class ExamBookmarkType {
    EASY,
    NORMAL,
    HARD,
    PDF
}
