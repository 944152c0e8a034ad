/*
 * Implements BookmarkRepo by unpacking each args object into its fields and passing them in order
 * to the matching LiveBookApi call, returning the result unchanged. No method caches, retries or
 * catches, so any exception thrown by the api reaches whoever called the repository method. Every
 * request carries the userToken stored in its own args, so the repository holds no session of its
 * own.
 */
package com.renbevo.vooop.ui.bookmark.repo

import com.renbevo.vooop.api.LiveBookApi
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

/**
 * The class keeps no state besides api, so separate calls do not affect one another through it.
 */
class BookmarkRepoImpl(private val api: LiveBookApi) :BookmarkRepo{
    override suspend fun bookmarkedBooks(bookmarkArgs: BookmarkArgs): BookmarkBooks {
        return api.bookmarkedBooks(bookmarkArgs.userToken,bookmarkArgs.pageNumber)
    }

    override suspend fun bookmarkedFolders(bookmarkArgs: BookmarkArgs): BookmarkFoldersModel {
        return api.bookmarkedFolders(bookmarkArgs.userToken,bookmarkArgs.pageNumber)
    }

    override suspend fun postStatus(postStatusArgs: PostStatusArgs): PostStatusResponse {
        return api.postStatus(postStatusArgs.userToken,postStatusArgs.contentItemId)
    }

    override suspend fun examBookmarkContentStatus(postStatusArgs: PostStatusArgs): PostStatusResponse {
        // Reuses the post-status args, but sends their contentItemId to the exam status endpoint
        // instead of postStatus.
        return api.examBookmarkContentStatus(postStatusArgs.userToken,postStatusArgs.contentItemId)
    }

    override suspend fun deletePost(deletePostArgs: DeletePostArgs): DeletePostResponse {
        // Removes one content item from one folder, passing the item id and the folder id from the
        // args as given.
        return api.deletePost(deletePostArgs.userToken,deletePostArgs.contentItemId,deletePostArgs.folderId)
    }

    override suspend fun addContentToFolder(addContentToFolderArgs: AddContentToFolderArgs): AddBookmarkContent {
        return api.addContentToFolder(addContentToFolderArgs.userToken,addContentToFolderArgs.body)
    }

    override suspend fun singlePost(singlePostArgs: SinglePostArgs): SinglePostResponse {
        return api.singlePost(singlePostArgs.userToken,singlePostArgs.postId)
    }

    override suspend fun folderContents(folderContentsArgs: FolderContentsArgs): BookmarkContentResponse {
        // The page number travels with the folder id, so each call fetches one page of a folder's
        // contents, and the caller keeps track of which page comes next.
        return api.folderContents(folderContentsArgs.userToken,folderContentsArgs.folderId,folderContentsArgs.page)
    }

    override suspend fun bookmarkBook(bookmarkBookArgs: BookmarkBookArgs): BookmarkResponse {

        // The request body is forwarded exactly as the caller built it, and only the token is
        // added alongside it.
        return api.bookmarkBook(bookmarkBookArgs.userToken,bookmarkBookArgs.bookmarkRequest)
    }

    override suspend fun unBookmarkBook(unBookmarkBookArgs: UnBookmarkBookArgs): UnBookmarkResponse {
        // Removing a book bookmark needs only the book id, with no folder id, unlike deletePost.
        return api.unBookmarkBook(unBookmarkBookArgs.userToken,unBookmarkBookArgs.bookId)
    }

    override suspend fun addBookmarkFolder(addBookmarkFolderArgs: AddBookmarkFolderArgs): AddBookmarkFolderModel {
        return api.addBookmarkFolder(addBookmarkFolderArgs.userToken,addBookmarkFolderArgs.body)
    }

    override suspend fun editFolder(editFolderArgs: EditFolderArgs): AddBookmarkFolderModel {
        // The target folder id is passed as its own argument, separate from the body.
        return api.editFolder(editFolderArgs.userToken, editFolderArgs.folderId, editFolderArgs.body)
    }

    override suspend fun deleteAFolder(deleteAFolderArgs: DeleteAFolderArgs): DeleteAFolderResponse {
        return api.deleteAFolder(deleteAFolderArgs.userToken,deleteAFolderArgs.folderId)
    }

    override suspend fun allBookmarkTypes(allBookmarkTypesArgs: AllBookmarkTypesArgs): BookmarkedContentsDto {
        // This is the only method whose api name differs: allBookmarkTypes maps to
        // getAllBookmarkTypes, which is paged by folder id and page number.
        return api.getAllBookmarkTypes(allBookmarkTypesArgs.userToken, allBookmarkTypesArgs.folderId, allBookmarkTypesArgs.pageNumber)
    }
}
