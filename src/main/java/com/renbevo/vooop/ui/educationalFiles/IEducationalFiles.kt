/*
 * Click callback for a post, its bookmark content type and exam flag; default does nothing.
 */
package com.renbevo.vooop.ui.educationalFiles

import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post

interface IEducationalFiles {
    fun onContentClick(
        post: Post,
        contentType:
        BookmarkContentType,
        isExam: Boolean,
    ) {
    }
}
