/*
 * Fetches a single post for a downloaded item's menu and deletes the locally stored copy of a
 * downloaded post. singlePost sends the stored auth token and the post id to SinglePostUseCase,
 * and its callback fills two LiveData streams, the response and an error state.
 * deleteFileFromInternal builds the file path from the post's type, ids and extension.
 */
package com.renbevo.vooop.ui.profile.download.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseAndroidViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.models.SinglePostResponse
import com.renbevo.vooop.ui.bookmark.args.SinglePostArgs
import com.renbevo.vooop.ui.bookmark.usecase.SinglePostUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.downloadsAudiosPath
import com.renbevo.vooop.utils.downloadsDocumentsPath
import com.renbevo.vooop.utils.downloadsImagesPath
import com.renbevo.vooop.utils.downloadsVideosPath
import java.io.File

class DownloadMoreMenuViewModel(application: Application, private val singlePostUseCase: SinglePostUseCase) :
    BaseAndroidViewModel(application)
{

    private val appContext = application

    private val _singlePost = MutableLiveData<SinglePostResponse>()
    val singlePost: LiveData<SinglePostResponse> = _singlePost

    private val _errorSinglePost = MutableLiveData<ErrorState>()
    val errorSinglePost: LiveData<ErrorState> = _errorSinglePost

    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared; the
     * callbacks set LiveData values directly, which LiveData allows only on the main thread.
     */
    fun singlePost(postId:Int) {
        singlePostUseCase(
            viewModelScope, SinglePostArgs(
                userToken = EncAndHash.authorizeToken,
                postId = postId
            ),
            object : UseCaseResponse<SinglePostResponse> {
                override fun onSuccess(response: SinglePostResponse) {
                    // A response flagged as an error sets an error state with no message and
                    // leaves singlePost at its previous value.
                    if (!response.isError) {
                        _errorSinglePost.value = noError()
                        _singlePost.value = response
                    } else {
                        _errorSinglePost.value = hasError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // A null apiError yields a Throwable whose message is null.
                    _errorSinglePost.value = hasError(Throwable(apiError?.errorMessage()))
                }
            })
    }




    /**
     * Removes the media file and two companion files whose names add "fileSaved" and
     * "fileSavedSerialized" to its path; postId 12, itemId 3, type "mp4" gives 12_3.mp4,
     * 12_3.mp4fileSaved and 12_3.mp4fileSavedSerialized under the videos path.
     */
    fun deleteFileFromInternal(post: Post) {

        // Create a new File object for the file to be deleted
        val fileToDelete = File(pathName(post))
        fileToDelete.deleteRecursively()

        val fileToDeleteData = File("${pathName(post)}fileSaved")
        fileToDeleteData.deleteRecursively()

        val fileToDeleteObjectContent = File("${pathName(post)}fileSavedSerialized")
        fileToDeleteObjectContent.deleteRecursively()

    }

    private fun pathName(posts: Post): String {
        return folderAddress(posts.fileType).plus(fileName(posts))
    }

    private fun fileName(posts: Post): String {
        return posts.postId.toString()
            .plus("_")
            .plus(posts.itemId.toString())
            .plus(".")
            .plus(posts.fileType)
    }

    /**
     * Only lowercase jpg, png, jpeg, pdf, mp4 and mp3 map to a folder; any other type gives an
     * empty prefix, so the path is the bare file name.
     */
    private fun folderAddress(fileType: String): String {
        return when (fileType) {
            "jpg" -> appContext.downloadsImagesPath()
            "png" -> appContext.downloadsImagesPath()
            "jpeg" -> appContext.downloadsImagesPath()
            "pdf" -> appContext.downloadsDocumentsPath()
            "mp4" -> appContext.downloadsVideosPath()
            "mp3" -> appContext.downloadsAudiosPath()
            else -> ""
        }
    }




    /**
     * Clears the response so an observer that has already acted on it does not receive it again;
     * observers get null here.
     */
    fun postGotShared() {
        _singlePost.value = null
    }

    fun resetError() {
        _errorSinglePost.value = noError()
    }


}
