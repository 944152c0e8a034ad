/*
 * Sends create, edit and delete requests for a bookmark folder through three use cases and reports
 * each outcome through LiveData. Every request builds an args object carrying the token from
 * EncAndHash.getAuthorizeToken() and runs in viewModelScope. The callback then sets a private
 * MutableLiveData, which the UI observes through its read-only LiveData. Create and edit share
 * _addFolder, _errorBookmarkFolders and _duplicateFolder, so those observers cannot tell which
 * request produced a value. Delete has its own response and error pair. The callbacks assign
 * through value, which LiveData accepts only on the main thread.
 */
package com.renbevo.vooop.ui.bookmark.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.AddBookmarkFolder
import com.renbevo.vooop.models.AddBookmarkFolderModel
import com.renbevo.vooop.models.DeleteAFolderResponse
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.ui.bookmark.args.AddBookmarkFolderArgs
import com.renbevo.vooop.ui.bookmark.args.DeleteAFolderArgs
import com.renbevo.vooop.ui.bookmark.args.EditFolderArgs
import com.renbevo.vooop.ui.bookmark.usecase.AddBookmarkFolderUseCase
import com.renbevo.vooop.ui.bookmark.usecase.DeleteAFolderUseCase
import com.renbevo.vooop.ui.bookmark.usecase.EditFolderUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

/**
 * The three use cases are injected through the constructor, so tests can pass replacements.
 */
class NewFolderViewModel(
    private val addBookmarkFolderUseCase: AddBookmarkFolderUseCase,
    private val editFolderUseCase: EditFolderUseCase,
    private val deleteAFolderUseCase: DeleteAFolderUseCase
) : BaseViewModel() {

    /**
     * Holds the latest successful create or edit response; failures leave the previous value in
     * place.
     */
    private val _addFolder = MutableLiveData<AddBookmarkFolderModel>()
    val addFolder: LiveData<AddBookmarkFolderModel>
        get() = _addFolder
    private val _errorBookmarkFolders = MutableLiveData<ErrorState>()
    val errorBookmarkFolders: LiveData<ErrorState>
        get() = _errorBookmarkFolders

    /**
     * Set to true on a 400 from create or edit, and never set back to false in this class.
     */
    private val _duplicateFolder = MutableLiveData<Boolean>()
    val duplicateFolder: LiveData<Boolean>
        get() = _duplicateFolder

    /**
     * Set only when a delete succeeds and its response has no error flag.
     */
    private val _deleteAFolder = MutableLiveData<DeleteAFolderResponse>()
    val deleteAFolder: LiveData<DeleteAFolderResponse>
        get() = _deleteAFolder

    private val _errorDeleteAFolder = MutableLiveData<ErrorState>()
    val errorDeleteAFolder: LiveData<ErrorState>
        get() = _errorDeleteAFolder

    /**
     * Packs the name and color into an AddBookmarkFolder and creates the folder with it.
     */
    fun addBookmarkFolderNew(folderName:String,color:String)
    {
        val addBookmarkFolder = AddBookmarkFolder(folderName, color)
        addBookmarkFolderUseCase.invoke(
            viewModelScope,
            AddBookmarkFolderArgs(EncAndHash.getAuthorizeToken(), addBookmarkFolder),
            object : UseCaseResponse<AddBookmarkFolderModel> {
                override fun onSuccess(response: AddBookmarkFolderModel) {
                    // A response that arrives through onSuccess can still carry isError. In that
                    // case no response is published and the error is reported without a cause.
                    if (response.isError.not()) {
                        _addFolder.value = response
                        _errorBookmarkFolders.value = noError()
                    } else {
                        _errorBookmarkFolders.value = hasError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // A 400 response means a folder with this name already exists
                    if(apiError?.code == 400) {
                        // Clears the general error so that only the duplicate flag reports this
                        // outcome, and the UI does not show both.
                        _errorBookmarkFolders.value = noError()
                        _duplicateFolder.value = true
                    } else
                    _errorBookmarkFolders.value = hasError(Throwable(apiError?.errorMessage()))
                }
            }
        )
    }
    /**
     * Sets the create and edit error back to noError; the duplicate flag is left unchanged.
     */
    fun resetError() {
        _errorBookmarkFolders.value = noError()
    }

    /**
     * Sends the new name and color for an existing folder. Its callbacks mirror
     * addBookmarkFolderNew, including treating a 400 as a duplicate.
     */
    fun editFolder(folderId:String,folderName: String,colorString:String)
    {
        val addBookmarkFolder = AddBookmarkFolder(folderName, colorString)
        editFolderUseCase.invoke(
            viewModelScope,
            EditFolderArgs(EncAndHash.getAuthorizeToken(), folderId, addBookmarkFolder),
            object : UseCaseResponse<AddBookmarkFolderModel> {
                override fun onSuccess(response: AddBookmarkFolderModel) {
                    if (response.isError.not()) {
                        _addFolder.value = response
                        _errorBookmarkFolders.value = noError()
                    } else {
                        _errorBookmarkFolders.value = hasError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    if(apiError?.code == 400) {
                        _errorBookmarkFolders.value = noError()
                        _duplicateFolder.value = true
                    } else
                        _errorBookmarkFolders.value = hasError(Throwable(apiError?.errorMessage()))
                }
            }
        )
    }
    /**
     * Unlike create and edit, delete has no 400 special case, so every failure reaches
     * _errorDeleteAFolder as hasError.
     */
    fun deleteFolder(folderId:String)
    {
        deleteAFolderUseCase.invoke(
            viewModelScope,
            DeleteAFolderArgs(EncAndHash.getAuthorizeToken(), folderId),
            object : UseCaseResponse<DeleteAFolderResponse> {
                override fun onSuccess(response: DeleteAFolderResponse) {
                    if (response.isError.not()) {
                        // The error is cleared before the response is posted, so an observer of
                        // deleteAFolder already sees noError in errorDeleteAFolder.
                        _errorDeleteAFolder.value = noError()
                        _deleteAFolder.value = response
                    } else {
                        _errorDeleteAFolder.value = hasError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // When apiError is null, the safe call yields a null message, so the Throwable
                    // carries no text.
                    _errorDeleteAFolder.value = hasError(Throwable(apiError?.errorMessage()))
                }
            }
        )

    }
}
