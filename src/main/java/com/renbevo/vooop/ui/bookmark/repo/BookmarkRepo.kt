/*
 * Declares the suspend data operations behind the bookmark screens. They list bookmarked books,
 * folders, folder contents and all bookmark types, and fetch post and exam bookmark status. They
 * also add, edit and delete folders, add content to a folder, bookmark and unbookmark books,
 * delete a post and fetch one post. Each method takes a single args object and returns a response
 * model, so it must be called from a coroutine.
 */
package com.renbevo.vooop.ui.bookmark.repo

import com.renbevo.vooop.models.AddBookmarkContent
import com.renbevo.vooop.models.AddBookmarkFolderModel
import com.renbevo.vooop.models.BookmarkBooks
import com.renbevo.vooop.models.BookmarkFoldersModel
import com.renbevo.vooop.models.BookmarkResponse
import com.renbevo.vooop.models.BookmarkedContentsDto
import com.renbevo.vooop.models.DeleteAFolderResponse
import com.renbevo.vooop.models.DeletePostResponse
import com.renbevo.vooop.models.PostStatusResponse
import com.renbevo.vooop.models.SinglePostResponse
import com.renbevo.vooop.models.UnBookmarkResponse
import com.renbevo.vooop.ui.bookmark.BookmarkContentResponse
import com.renbevo.vooop.ui.bookmark.args.AddBookmarkFolderArgs
import com.renbevo.vooop.ui.bookmark.args.AddContentToFolderArgs
import com.renbevo.vooop.ui.bookmark.args.AllBookmarkTypesArgs
import com.renbevo.vooop.ui.bookmark.args.BookmarkArgs
import com.renbevo.vooop.ui.bookmark.args.BookmarkBookArgs
import com.renbevo.vooop.ui.bookmark.args.DeleteAFolderArgs
import com.renbevo.vooop.ui.bookmark.args.DeletePostArgs
import com.renbevo.vooop.ui.bookmark.args.EditFolderArgs
import com.renbevo.vooop.ui.bookmark.args.FolderContentsArgs
import com.renbevo.vooop.ui.bookmark.args.PostStatusArgs
import com.renbevo.vooop.ui.bookmark.args.SinglePostArgs
import com.renbevo.vooop.ui.bookmark.args.UnBookmarkBookArgs

interface BookmarkRepo {
    /**
     * Books and folders share BookmarkArgs, which carries the token and the page number to fetch.
     */
    suspend fun bookmarkedBooks(bookmarkArgs: BookmarkArgs): BookmarkBooks
    suspend fun bookmarkedFolders(bookmarkArgs: BookmarkArgs): BookmarkFoldersModel
    /**
     * Both status calls take the same PostStatusArgs and return PostStatusResponse, and only the
     * endpoint the implementation calls differs.
     */
    suspend fun postStatus(postStatusArgs: PostStatusArgs): PostStatusResponse
    suspend fun examBookmarkContentStatus(postStatusArgs: PostStatusArgs): PostStatusResponse
    suspend fun deletePost(deletePostArgs: DeletePostArgs): DeletePostResponse
    suspend fun addContentToFolder(addContentToFolderArgs: AddContentToFolderArgs): AddBookmarkContent
    suspend fun singlePost(singlePostArgs: SinglePostArgs): SinglePostResponse
    suspend fun folderContents(folderContentsArgs: FolderContentsArgs): BookmarkContentResponse
    suspend fun bookmarkBook(bookmarkBookArgs: BookmarkBookArgs): BookmarkResponse
    suspend fun unBookmarkBook(unBookmarkBookArgs: UnBookmarkBookArgs): UnBookmarkResponse
    suspend fun addBookmarkFolder(addBookmarkFolderArgs: AddBookmarkFolderArgs): AddBookmarkFolderModel
    /**
     * Returns the same model as addBookmarkFolder, so callers can handle a created folder and an
     * edited folder the same way.
     */
    suspend fun editFolder(editFolderArgs: EditFolderArgs): AddBookmarkFolderModel
    suspend fun deleteAFolder(deleteAFolderArgs: DeleteAFolderArgs): DeleteAFolderResponse
    suspend fun allBookmarkTypes(allBookmarkTypesArgs: AllBookmarkTypesArgs): BookmarkedContentsDto

}
