/*
 * Drives a content upload. initUpload stores the post details and, when a thumbnail path is given,
 * sends that image to the server before asking the dialog listener to show the upload dialog. The
 * host then reports the main file's outcome through uploadSuccessfully, uploadFailed or
 * uploadCanceled. uploadForm sends the post using the stored file address, thumbnail address and
 * chosen sub-sections. Sub-sections and tags for a section load into their own LiveData, each with
 * its own error LiveData. initUpload must run before any other call that reaches the listeners or
 * the stored title, and uploadSuccessfully must run before uploadForm.
 */
package com.renbevo.vooop.ui.uploadContent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.log.UploadPostLogArgs
import com.renbevo.vooop.log.params.JsonUploadPostParams
import com.renbevo.vooop.models.AddFileResponse
import com.renbevo.vooop.models.AddUserPostRequest
import com.renbevo.vooop.models.AddUserPostResponse
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.SectionInfo
import com.renbevo.vooop.models.SubSection
import com.renbevo.vooop.models.SubSectionsResponse
import com.renbevo.vooop.models.Tag
import com.renbevo.vooop.models.TagsResponse
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.ui.uploadContent.args.AddUserPostArgs
import com.renbevo.vooop.ui.uploadContent.args.UploadArgs
import com.renbevo.vooop.ui.uploadContent.usecase.AddUserPostUseCase
import com.renbevo.vooop.ui.uploadContent.usecase.SubSectionBySectionIdUseCase
import com.renbevo.vooop.ui.uploadContent.usecase.TagsBySectionIdUseCase
import com.renbevo.vooop.ui.uploadContent.usecase.UploadPostLogUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ServerConfig
import java.io.File
import com.renbevo.vooop.utils.TIMEOUT_DOWNLOAD
import com.renbevo.vooop.utils.TIMEOUT_READ

class UploadContentViewModel(
    private val uploadPostLogUseCase: UploadPostLogUseCase,
    private val addUserPostUseCase: AddUserPostUseCase,
    private val tagsBySectionIdUseCase: TagsBySectionIdUseCase,
    private val subSectionBySectionIdUseCase: SubSectionBySectionIdUseCase
) : BaseViewModel() {

    private val _bookId = MutableLiveData<String>()
    private val _bookName = MutableLiveData<String>()
    private val _parentName = MutableLiveData<String>()
    private val _filePath = MutableLiveData<String>()
    private val _thumbnailPath = MutableLiveData<String>()
    private val _fileSize = MutableLiveData<Long>()
    private val _duration = MutableLiveData<Long>()
    /**
     * Only its id is read, and it becomes sectionIds in the post request.
     */
    private val _sectionInfo = MutableLiveData<SectionInfo>()
    private val _fileAddress = MutableLiveData<String>()
    private val _thumbnailAddress = MutableLiveData<String>()
    /**
     * Shared error channel for the thumbnail upload, the file upload result and the post
     * submission; each success writes noError() here.
     */
    private val _onError = MutableLiveData<ErrorState>()
    private val _subSections = MutableLiveData<List<SubSection>>()
    private val _errorSubSections = MutableLiveData<ErrorState>()
    private val _tags = MutableLiveData<List<Tag>>()
    private val _errorTags = MutableLiveData<ErrorState>()
    /**
     * A plain list rather than LiveData, so observers are not notified when selectSubSection
     * toggles it; uploadForm reads its ids in selection order.
     */
    private val _selectedSubSections: MutableList<SubSection> = mutableListOf()

    val bookId: LiveData<String> = _bookId
    val bookName: LiveData<String> = _bookName
    val parentName: LiveData<String> = _parentName
    val filePath: LiveData<String> = _filePath
    val thumbnailPath: LiveData<String> = _thumbnailPath
    val fileSize: LiveData<Long> = _fileSize
    val duration: LiveData<Long> = _duration
    val sectionInfo: LiveData<SectionInfo> = _sectionInfo
    val thumbnailAddress: LiveData<String> = _thumbnailAddress
    val fileAddress: LiveData<String> = _fileAddress
    val onError: LiveData<ErrorState> = _onError
    val subSections: LiveData<List<SubSection>> = _subSections
    val errorSubSections: LiveData<ErrorState> = _errorSubSections
    val tags: LiveData<List<Tag>> = _tags
    val errorTags: LiveData<ErrorState> = _errorTags

    /**
     * These lateinit fields are set only by initUpload; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: IUploadContentViewModel
    private lateinit var uploadDialogListener: IUploadDialog
    private lateinit var title : String
    private lateinit var description : String
    private lateinit var finalTags : List<String>


    fun initUpload(
        uploadArgs: UploadArgs,
        listener: IUploadContentViewModel,
        uploadDialogListener: IUploadDialog
    ) {
        title = uploadArgs.title
        description = uploadArgs.description
        finalTags = uploadArgs.tags
        _bookId.value = uploadArgs.bookId
        _bookName.value = uploadArgs.bookName
        _parentName.value = uploadArgs.parentName
        _filePath.value = uploadArgs.filePath
        _thumbnailPath.value = uploadArgs.thumbnailPath
        _fileSize.value = uploadArgs.fileSize
        _duration.value = uploadArgs.duration
        _sectionInfo.value = uploadArgs.sectionInfo

        this.listener = listener
        this.uploadDialogListener = uploadDialogListener

        // A null or blank path skips the thumbnail request and shows the dialog at once, which
        // leaves _thumbnailAddress unset.
        if (_thumbnailPath.value?.isNotBlank() == true)
            uploadThumbnail()
        else
            uploadDialogListener.showUploadDialog()
    }

    private fun uploadThumbnail() {
        // Multipart POST of the thumbnail file under the part name "File", with the auth header
        // and the download and read timeouts.
        Fuel.upload(
                ServerConfig.rewrite("https://api.example/gw/Files/File/AddFileAndroid"),
                method = Method.POST
            )
            .add(FileDataPart(File(_thumbnailPath.value!!), "File"))
            .header(EncAndHash.authorizeToken)
            .timeout(TIMEOUT_DOWNLOAD)
            .timeoutRead(TIMEOUT_READ)
            .response { _, response, result ->
                when(result){
                    is Result.Success -> {
                        // The raw body is parsed with Gson; the result field becomes the thumbnail
                        // address that uploadForm later sends.
                        val addFileResponse = Gson().fromJson(
                            String(response.data),
                            AddFileResponse::class.java
                        )
                        _thumbnailAddress.value = addFileResponse.result
                        _onError.value = noError()
                        uploadDialogListener.showUploadDialog()
                    }
                    is Result.Failure -> {
                        val fuelError = result.error
                        // On failure the dialog is never shown, so the flow stops at the error
                        // state.
                        _onError.value = hasError(fuelError.exception)
                    }
                }
            }
    }

    fun uploadForm() {
        // Only the ids are sent: selecting sub-sections 4 and then 9 yields [4, 9].
        val list = mutableListOf<Int>()
        _selectedSubSections.forEach {
            list.add(it.id)
        }
        // _fileAddress.value!! throws if uploadSuccessfully has not stored an address yet.
        val uploadContentRequestModel = AddUserPostRequest(
            title = title,
            description = description,
            fileAddress = _fileAddress.value!!,
            thumbnailAddress = if (!_thumbnailAddress.value.isNullOrBlank()) _thumbnailAddress.value!!
            else null,
            bookId = _bookId.value!!.toInt(),
            sectionIds = _sectionInfo.value!!.id,
            subSectionId = list,
            tags = finalTags,
            duration = if (_duration.value != null) _duration.value!!.toDouble() else null
        )

        addUserPostUseCase.invoke(
            viewModelScope,
            AddUserPostArgs(
                userToken = EncAndHash.authorizeToken,
                body = uploadContentRequestModel
            ), object : UseCaseResponse<AddUserPostResponse> {
                override fun onSuccess(response: AddUserPostResponse) {
                    // A successful call can still carry isError; that case records hasError() with
                    // no cause, and uploadFinished is not called.
                    if (!response.isError) {
                        _onError.value = noError()
                        listener.uploadFinished()
                    } else {
                        _onError.value = hasError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // If apiError is null, the Throwable is built with a null message.
                    _onError.value = hasError(Throwable(apiError?.errorMessage()))
                }
            })
    }

    fun subSectionsBySectionId(sectionId: String) {
        subSectionBySectionIdUseCase.invoke(
            viewModelScope,
            sectionId,
            object : UseCaseResponse<SubSectionsResponse> {
                override fun onSuccess(response: SubSectionsResponse) {
                    // The list replaces any earlier one; the error LiveData is cleared only after
                    // the list is set.
                    _subSections.value = response.result
                    _errorSubSections.value = noError()
                }

                override fun onError(apiError: ApiError?) {
                    // Failures go to _errorSubSections, not _onError, so the upload flow's error
                    // state is not touched.
                    _errorSubSections.value = hasError(Throwable(apiError?.message))
                }
            })

    }

    fun tagsBySectionId(sectionId: String) {
        tagsBySectionIdUseCase.invoke(
            viewModelScope,
            sectionId,
            object : UseCaseResponse<TagsResponse> {
                override fun onSuccess(response: TagsResponse) {
                    _tags.value = response.result
                    _errorTags.value = noError()
                }

                override fun onError(apiError: ApiError?) {
                    // Tag failures have their own channel in the same way as sub-sections.
                    _errorTags.value = hasError(Throwable(apiError?.message))
                }
            })
    }

    /**
     * Maps positions in the current tag list to tag ids. With tags [a, b, c] and indexes [2, 0],
     * the result is [c.tagId, a.tagId]. A missing tag list or a null tagId throws through !!, and
     * an index outside the list throws as well.
     */
    fun selectedTags(selectedIndexes: List<Int>): MutableList<String> {
        val list: MutableList<String> = mutableListOf()
        for (i in selectedIndexes) {
            list.add(_tags.value?.get(i)?.tagId!!)
        }
        return list
    }

    fun selectSubSection(item: SubSection) {
        // Toggles membership, so calling it twice with an equal item removes it again; equality
        // follows SubSection's equals.
        if (_selectedSubSections.contains(item))
            _selectedSubSections.remove(item)
        else
            _selectedSubSections.add(item)
    }

    /**
     * Returns the live backing list itself, so the caller's edits change what uploadForm sends.
     */
    fun selectedSubSections(): MutableList<SubSection> {
        return _selectedSubSections
    }

    fun uploadPostLog(data: UploadPostLogArgs) {
        // Passing a null callback means the log result is neither observed nor reported.
        uploadPostLogUseCase.invoke(viewModelScope, JsonUploadPostParams(data).params(), null)
    }

    /**
     * Called by the host once the main file is on the server; the stored address is what
     * uploadForm requires.
     */
    fun uploadSuccessfully(fileAddress: String) {
        _onError.value = noError()
        _fileAddress.value = fileAddress
        listener.uploadFileComplete()
    }

    fun uploadFailed(throwable: Throwable) {
        // Only records the error; the listener is not notified.
        _onError.value = hasError(throwable)
    }

    fun uploadCanceled() {
        listener.uploadCanceled()
    }

    /**
     * Callbacks from this ViewModel to the host screen. uploadFileComplete follows a file upload,
     * uploadFinished follows an accepted post, and uploadCanceled relays the host's own cancel.
     */
    interface IUploadContentViewModel {
        fun uploadCanceled()
        fun uploadFileComplete()
        fun uploadFinished()
    }

    /**
     * Called exactly once per initUpload when the flow proceeds, either right away or after a
     * successful thumbnail upload.
     */
    interface IUploadDialog {
        fun showUploadDialog()
    }


}
