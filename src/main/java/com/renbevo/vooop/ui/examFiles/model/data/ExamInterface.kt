/*
 * Read-only properties shared by exam items: view, like and question counts, like and bookmark
 * flags, item and exam ids, bookmark type and title.
 */
package com.renbevo.vooop.ui.examFiles.model.data

import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType

interface ExamInterface {
    val itemId: Int
    val viewCount: Int
    val likeCount: Int
    val isBookMarked: Boolean
    val isLiked: Boolean
    val questionCount: Int
    val examId: Int
    val examBookmarkType: ExamBookmarkType
    val title: String
}
