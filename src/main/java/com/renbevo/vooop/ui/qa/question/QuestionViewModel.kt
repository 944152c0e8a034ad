/*
 * Backs a question screen. It loads one question, loads pages of posts for a section, sends likes
 * on the question or on one of its answers, uploads picked image files one at a time, and posts an
 * answer. Each use case call runs in viewModelScope and reports through a UseCaseResponse callback
 * that writes into a private MutableLiveData, which the screen reads through a read-only LiveData
 * getter. A successful like calls fetchQuestion again, so the observed question is refreshed from
 * the server. Upload results build up in tempFinalPaths, are published through finalPaths, and
 * suit the fileAddresses argument of uploadAnswer; every request carries
 * EncAndHash.authorizeToken.
 */
package com.renbevo.vooop.ui.qa.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.AddFileResponse
import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.GetPostsResponse
import com.renbevo.vooop.models.LikeQuestion
import com.renbevo.vooop.models.PostPagination
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.ui.educationalFiles.args.PostsBySectionIdArgs
import com.renbevo.vooop.ui.educationalFiles.usecase.PostsBySectionUseCase
import com.renbevo.vooop.ui.qa.args.LikeAnswerArgs
import com.renbevo.vooop.ui.qa.args.LikeQuestionArgs
import com.renbevo.vooop.ui.qa.question.args.AddAnswerArgs
import com.renbevo.vooop.ui.qa.question.args.QuestionArgs
import com.renbevo.vooop.ui.qa.question.uploadAnswer.AddAnswer
import com.renbevo.vooop.ui.qa.question.usecase.AddAnswerUseCase
import com.renbevo.vooop.ui.qa.question.usecase.QuestionUseCase
import com.renbevo.vooop.ui.qa.usecase.LikeAnswerUseCase
import com.renbevo.vooop.ui.qa.usecase.LikeQuestionUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ServerConfig
import java.io.File
import com.renbevo.vooop.utils.TIMEOUT_DOWNLOAD
import com.renbevo.vooop.utils.TIMEOUT_READ

class QuestionViewModel(
    private val questionUseCase: QuestionUseCase,
    private val postsBySectionUseCase: PostsBySectionUseCase,
    private val likeQuestionUseCase: LikeQuestionUseCase,
    private val likeAnswerUseCase: LikeAnswerUseCase,
    private val addAnswerUseCase: AddAnswerUseCase
) : BaseViewModel() {

    /**
     * Holds the request from the latest uploadPicFile call and is assigned nowhere else; because
     * it is lateinit, reading it before any upload throws UninitializedPropertyAccessException.
     */
    lateinit var fuelReq: CancellableRequest
    /**
     * Stores the server's result for each successful upload, in the order the uploads complete;
     * nothing in this class removes entries.
     */
    val tempFinalPaths = mutableListOf<String>()

    /**
     * Set from each loaded question's nextQuestionId and set back to null only by clearValues.
     */
    private val _nextQuestionId = MutableLiveData<String>()
    private val _selectedPicsCount = MutableLiveData<Int>()
    private val _finalPaths = MutableLiveData<List<String>>()
    private val _question: MutableLiveData<QuestionResponse.Result> = MutableLiveData()
    private val _errorQuestion: MutableLiveData<ErrorState> = MutableLiveData()
    /**
     * Page 1 goes to _posts and later pages go to _morePosts, each with its own error channel, so
     * the screen can tell a fresh list from an appended page.
     */
    private val _posts: MutableLiveData<PostPagination> = MutableLiveData()
    private val _morePosts: MutableLiveData<PostPagination> = MutableLiveData()
    private val _errorPosts: MutableLiveData<ErrorState> = MutableLiveData()
    private val _errorMorePosts: MutableLiveData<ErrorState> = MutableLiveData()
    private val _onErrorUploadPicFile: MutableLiveData<ErrorState> = MutableLiveData()


    val nextQuestionId: LiveData<String> get() = _nextQuestionId
    val selectedPicsCount: LiveData<Int> get() = _selectedPicsCount
    val finalPaths: LiveData<List<String>> get() = _finalPaths
    val question: LiveData<QuestionResponse.Result> get() = _question
    val errorQuestion: LiveData<ErrorState> get() = _errorQuestion
    val posts: LiveData<PostPagination> get() = _posts
    val morePosts: LiveData<PostPagination> get() = _morePosts
    val errorPosts: LiveData<ErrorState> get() = _errorPosts
    val errorMorePosts: LiveData<ErrorState> get() = _errorMorePosts
    val onErrorUploadPicFile: LiveData<ErrorState> get() = _onErrorUploadPicFile


    /**
     * Writes through value, which LiveData allows only on the main thread.
     */
    fun updateSelectionCount(count: Int) {
        _selectedPicsCount.value = count
    }


    /**
     * On success the question is published before its nextQuestionId, so question observers run
     * first. On failure the errorMessage text is wrapped in a Throwable, and a null apiError gives
     * a Throwable with a null message.
     */
    fun fetchQuestion(questionId: String) {
        questionUseCase.invoke(viewModelScope,
            questionArgs(questionId),
            object : UseCaseResponse<QuestionResponse> {
                override fun onSuccess(response: QuestionResponse) {
                    _question.value = response.result
                    _nextQuestionId.value = response.result.nextQuestionId
                }

                override fun onError(apiError: ApiError?) {
                    _errorQuestion.value = hasError(Throwable(apiError?.errorMessage()))
                }
            })
    }

    /**
     * Receives the question id from fetchQuestion despite its parameter name.
     */
    private fun questionArgs(sectionId: String): QuestionArgs =
        QuestionArgs(EncAndHash.authorizeToken, sectionId)


    /**
     * Page numbers are sent as strings with exam fixed to false. For example, page 1 fills posts
     * and page 3 fills morePosts. On page 1 the data is set before the error is cleared; on later
     * pages the error is cleared first.
     */
    fun fetchPostsBySectionId(sectionId: Int, page: Int) {
        postsBySectionUseCase.invoke(viewModelScope,
            PostsBySectionIdArgs(
                userToken = EncAndHash.authorizeToken,
                sectionId = sectionId.toString(),
                pageNumber = page.toString(),
                exam = false
            ),
            object : UseCaseResponse<GetPostsResponse> {
                override fun onSuccess(response: GetPostsResponse) {
                    when (page) {
                        1 -> {
                            _posts.value = response.result
                            _errorPosts.value = noError()
                        }
                        else -> {
                            _errorMorePosts.value = noError()
                            _morePosts.value = response.result
                        }
                    }
                }

                override fun onError(apiError: ApiError?) {
                    when (page) {
                        // Reads apiError?.message here, while fetchQuestion uses errorMessage().
                        1 -> _errorPosts.value = hasError(Throwable(apiError?.message))
                        else -> _errorMorePosts.value = hasError(Throwable(apiError?.message))
                    }
                }
            })
    }


    /**
     * Only a response without isError triggers a reload of the question, so the like shown comes
     * from the server. An API error updates no LiveData.
     */
    fun likeQuestion(questionId: String) {
        likeQuestionUseCase.invoke(viewModelScope,
            LikeQuestionArgs(EncAndHash.authorizeToken, LikeQuestion(questionId)),
            object : UseCaseResponse<DefaultResponse> {
                override fun onSuccess(response: DefaultResponse) {
                    if (!response.isError) {
                        fetchQuestion(questionId)
                    }
                }

                override fun onError(apiError: ApiError?) {
                }
            })
    }


    /**
     * Needs questionId as well because a successful answer like reloads the question that owns the
     * answer.
     */
    fun likeAnswer(answerId: String, questionId: String) {
        likeAnswerUseCase.invoke(viewModelScope,
            LikeAnswerArgs(EncAndHash.authorizeToken, answerId),
            object : UseCaseResponse<DefaultResponse> {
                override fun onSuccess(response: DefaultResponse) {
                    if (!response.isError) {
                        fetchQuestion(questionId)
                    }
                }

                override fun onError(apiError: ApiError?) {
                }
            })
    }


    /**
     * Sends the file as a multipart POST part named "File", with the auth header and the download
     * and read timeouts, and handles the outcome in the response callback.
     */
    fun uploadPicFile(path: String) {
        val file = File(path)
        fuelReq = Fuel.upload(ServerConfig.rewrite("https://api.service.example/gw/Files/File/AddFileAndroid"), Method.POST)
                .add(FileDataPart(file, name = "File"))
                .header(EncAndHash.authorizeToken)
                .timeout(TIMEOUT_DOWNLOAD)
                .timeoutRead(TIMEOUT_READ)
                .response { request, response, result ->
                    when (result) {
                        is Result.Success -> {
                            val returnResult = result.value
                            val _result = response
                            // String(ByteArray) decodes the body with the platform default charset
                            // before Gson maps it to AddFileResponse, whose result is the stored
                            // value.
                            val jsonString = String(_result.data)
                            val responseFromGson = Gson().fromJson(jsonString, AddFileResponse::class.java)
                            tempFinalPaths.add(responseFromGson.result)
                            // Publishes the same accumulating list instance, so after two
                            // successful uploads observers see both entries.
                            _finalPaths.value = tempFinalPaths
                            _onErrorUploadPicFile.value = noError()
                        }
                        is Result.Failure -> {
                            // A failure publishes the request's exception and adds nothing, so
                            // finalPaths keeps its previous list.
                            val error = result.error
                            _onErrorUploadPicFile.value = hasError(error.exception)
                        }
                    }
                }
    }


    /**
     * Callback for uploadAnswer; each of its outcome paths calls exactly one of these two methods.
     */
    interface IAddAnswer {
        fun addAnswerSuccess()
        fun addAnswerFailure()
    }


    fun uploadAnswer(title: String, fileAddresses: List<String>?, questionId: String, listener: IAddAnswer) {
        addAnswerUseCase.invoke(viewModelScope,
            AddAnswerArgs(EncAndHash.authorizeToken, AddAnswer(title, fileAddresses, questionId)),
            object : UseCaseResponse<DefaultResponse> {
                // The listener gets success only when response.isError is not set, like the like
                // calls.
                override fun onSuccess(response: DefaultResponse) {
                    if (!response.isError) {
                        listener.addAnswerSuccess()
                    } else {
                        listener.addAnswerFailure()
                    }
                }

                // A failed call is reported the same way as a response that has isError set.
                override fun onError(apiError: ApiError?) {
                    listener.addAnswerFailure()
                }
            })
    }


    /**
     * Resets only the next question id; every other LiveData keeps its last value.
     */
    fun clearValues() {
        _nextQuestionId.value = null
    }

}
