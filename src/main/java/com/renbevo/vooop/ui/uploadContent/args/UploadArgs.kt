/*
 * Collects everything one content upload needs: title and description, the book and section it
 * belongs to, local file path and size, and tags; the thumbnail path and duration may be null.
 */
package com.renbevo.vooop.ui.uploadContent.args

import com.renbevo.vooop.models.SectionInfo

data class UploadArgs(
    val title: String,
    val description: String,
    val bookId: String,
    val bookName: String,
    val parentName: String,
    val filePath: String,
    val thumbnailPath: String?,
    val fileSize: Long,
    val duration: Long?,
    val sectionInfo: SectionInfo,
    val subSectionId: List<Int>,
    val tags: List<String>
)
