package com.renbevo.vooop.ui.contentDetail.model

import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import java.io.Serializable

/**
 * What is written next to a downloaded file so the downloads list can show and open it offline.
 * timeStamp is the time of the download; it is kept outside the constructor, so it takes no part
 * in equality and the same post downloaded twice counts once.
 */
data class SerializedContent(
    val post: Post,
    val contentType: BookmarkContentType,
    val bookId: String,
) : Serializable {
    val timeStamp: Long = System.currentTimeMillis()
}
