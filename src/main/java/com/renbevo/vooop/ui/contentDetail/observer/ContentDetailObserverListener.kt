/*
 * Declares the callbacks that ContentDetailObservers uses to pass work back to whoever implements
 * it: resetting the player, showing or hiding the download views, navigating, writing downloaded
 * content to disk, opening the PDF reader and delivering posts.
 */
package com.renbevo.vooop.ui.contentDetail.observer

import com.renbevo.vooop.models.Post
import com.renbevo.vooop.models.PostPagination
import com.renbevo.vooop.ui.contentDetail.model.SerializedContent

interface ContentDetailObserverListener {
    fun onResetExoPlayer()
    fun onHideDownloadUIs()
    fun onShowDownloadUIs()
    fun onNavigateToDownloads()
    fun onSerializeContentToDisk(serializedContent: SerializedContent, filePath: String)
    fun onInitPdfReader()
    fun onSinglePost(post: Post)
    fun onInitSuggestionList(posts: PostPagination)
    fun onMorePosts(posts: PostPagination)
}
