/*
 * Single-method callback taking a tapped post, its bookmark content type and an exam flag.
 */
package com.renbevo.vooop.ui.examFiles

import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post

interface IExamFiles {
    fun onContentClick(post: Post, contentType: BookmarkContentType, isExam: Boolean)
}
