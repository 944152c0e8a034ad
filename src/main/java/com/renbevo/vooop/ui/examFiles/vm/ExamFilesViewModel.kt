/*
 * Holds the state of an exam-files screen and turns it into requests. Public LiveData and plain
 * fields describe the current location (book, page, section, chapter, filter), while private
 * MutableLiveData fields, each exposed as read-only LiveData, carry exam lists, post pages, error
 * states, exam links, like events and PDF view-count results back to observers. Each request
 * method builds an args object from EncAndHash.authorizeToken and the current location. It hands
 * that object and viewModelScope to a use case, and the UseCaseResponse callbacks write the
 * outcome into the matching LiveData. In the post-based methods, isIndex chooses between section
 * and book/page requests. Callers must set bookId, pageNumber or sectionId beforehand, because
 * several of them are read with !!.
 */
package com.renbevo.vooop.ui.examFiles.vm

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.FilterStaticExam
import com.renbevo.vooop.models.FilterStaticExamNew
import com.renbevo.vooop.models.GetPostsResponse
import com.renbevo.vooop.models.LikePost
import com.renbevo.vooop.models.LikePostResponse
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.models.PostPagination
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.ui.contentDetail.args.LikePostArgs
import com.renbevo.vooop.ui.contentDetail.usecase.LikePostUseCase
import com.renbevo.vooop.ui.educationalFiles.args.PostsByPageNumberArgs
import com.renbevo.vooop.ui.educationalFiles.args.PostsBySectionIdArgs
import com.renbevo.vooop.ui.educationalFiles.usecase.PostsByPageNumberUseCase
import com.renbevo.vooop.ui.educationalFiles.usecase.PostsBySectionUseCase
import com.renbevo.vooop.ui.examFiles.args.ExamArgs
import com.renbevo.vooop.ui.examFiles.args.TakeExamArgs
import com.renbevo.vooop.ui.examFiles.args.increase_pdf_view_count.IncreasePdfViewCountArgs
import com.renbevo.vooop.ui.examFiles.args.like_exam.LikeExamArgs
import com.renbevo.vooop.ui.examFiles.model.body.like.LikeExamBody
import com.renbevo.vooop.ui.examFiles.model.data.Exam
import com.renbevo.vooop.ui.examFiles.model.data.ExamInterface
import com.renbevo.vooop.ui.examFiles.model.data.like_exam.LikeExam
import com.renbevo.vooop.ui.examFiles.model.data.take_exam.ExamRecord
import com.renbevo.vooop.ui.examFiles.model.data.take_exam.TakeExam
import com.renbevo.vooop.ui.examFiles.model.dto.increase_pdf_view_count.IncreasePdfViewCountDto
import com.renbevo.vooop.ui.examFiles.usecase.ExamUseCase
import com.renbevo.vooop.ui.examFiles.usecase.bookmark.BookmarkExamUseCase
import com.renbevo.vooop.ui.examFiles.usecase.increase_pdf_view_count.IncreasePdfViewCountUseCase
import com.renbevo.vooop.ui.examFiles.usecase.like_exam.LikeExamUseCase
import com.renbevo.vooop.ui.examFiles.usecase.take_exam.TakeExamUseCase
import com.renbevo.vooop.ui.examFiles.vm.helper.ExamUpdater
import com.renbevo.vooop.ui.qa.questionList.ChapterIdResponse
import com.renbevo.vooop.ui.qa.questionList.args.ChapterIdArgs
import com.renbevo.vooop.ui.qa.questionList.usecase.ChapterIdByPageNumberUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

class ExamFilesViewModel(
    private val likePostUseCase: LikePostUseCase,
    private val postsBySectionIdUseCase: PostsBySectionUseCase,
    private val examUseCase: ExamUseCase,
    private val takeExamUseCase: TakeExamUseCase,
    private val postsByPageNumberUseCase: PostsByPageNumberUseCase,
    private val likeExamUseCase: LikeExamUseCase,
    private val bookmarkExamUseCase: BookmarkExamUseCase,
    private val chapterIdByPageNumberUseCase: ChapterIdByPageNumberUseCase,
    private val increasePdfViewCountUseCase: IncreasePdfViewCountUseCase,
) : BaseViewModel() {

    //true: requests go by section,
    //false: by book and page number.
    val isIndex = MutableLiveData<Boolean>()
    /**
     * Both are strings that the book/page branches read with !!, so they must be set whenever
     * isIndex is false. The new exam calls instead send bookId.value.toString(), which becomes the
     * text "null" when bookId is unset.
     */
    val pageNumber = MutableLiveData<String>()
    val bookId = MutableLiveData<String>()
    /**
     * Section-based requests read this value, and book/page responses overwrite it with the
     * section of their first item. A later section-based call can therefore reuse a section found
     * by page lookup. The exam calls send "" while it is null.
     */
    var sectionId: MutableLiveData<String?> = MutableLiveData()
    val sectionName = MutableLiveData<String>()
    val parentName = MutableLiveData<String>()
    val bookName = MutableLiveData<String>()
    val isReversed = MutableLiveData<Boolean>()
    val shouldGetExams = MutableLiveData(false)
    /**
     * Set from the latest successful getFilterExams response; an error leaves the previous count
     * in place.
     */
    var filterExamTotalPages = 0

    /**
     * Sent as chapterId by getExamsNew, the one exam request here that includes it; it stays an
     * empty string until assigned.
     */
    var chapterId: String = ""

    /**
     * Holds the first page from getExamsNew or getFilterExamsNew, kept apart from the later pages
     * that go into _moreExamsNew.
     */
    private val _examsNew = MutableLiveData<List<Exam>>()
    val examsNew: LiveData<List<Exam>> = _examsNew

    private val _moreExamsNew = MutableLiveData<List<Exam>>()
    val moreExamsNew: LiveData<List<Exam>> = _moreExamsNew

    /**
     * Receives the result of getChapterId on success; a failure goes to the error LiveData below
     * instead.
     */
    private val _chapterIdByPageNumber = MutableLiveData<ChapterIdResponse.Result>()
    val chapterIdByPageNumber: LiveData<ChapterIdResponse.Result> = _chapterIdByPageNumber
    //error live data for received chapterId by pageNumber
    //from server
    private val _errorChapterIdByPageNumber = MutableLiveData<ErrorState>()
    val errorChapterIdByPageNumber: LiveData<ErrorState> = _errorChapterIdByPageNumber

    private val _takeExamLiveData = MutableLiveData<ExamRecord>()
    val takeExamLiveData: LiveData<ExamRecord> = _takeExamLiveData

    private val _examLikeLiveData = MutableLiveData<ExamInterface>()
    val examLikeLiveData: LiveData<ExamInterface> = _examLikeLiveData

    private val _takeExamErrorLiveData = MutableLiveData<ErrorState>()
    val takeExamErrorLiveData: LiveData<ErrorState> = _takeExamErrorLiveData

    /**
     * Re-emitted as-is by examsFilterReset and cleared by resetContents.
     */
    private var _exams = MutableLiveData<PostPagination>()
    val exams: LiveData<PostPagination> = _exams

    private val _errorExams = MutableLiveData<ErrorState>()
    val errorExams: LiveData<ErrorState> = _errorExams

    private val _errorExamsNew = MutableLiveData<ErrorState>()
    val errorExamsNew: LiveData<ErrorState> = _errorExamsNew

    private val _errorMoreExamsNew = MutableLiveData<ErrorState>()
    val errorMoreExamsNew: LiveData<ErrorState> = _errorMoreExamsNew

    private var _moreExams = MutableLiveData<PostPagination>()
    val moreExams: LiveData<PostPagination> = _moreExams

    private val _errorMoreExams = MutableLiveData<ErrorState>()
    val errorMoreExams: LiveData<ErrorState> = _errorMoreExams

    private val _errorFilterExams = MutableLiveData<ErrorState>()
    val errorFilterExams: LiveData<ErrorState> = _errorFilterExams

    private val _errorMoreFilterExams = MutableLiveData<ErrorState>()
    val errorMoreFilterExams: LiveData<ErrorState> = _errorMoreFilterExams

    val isFilter = MutableLiveData(false)

    val filterExam = MutableLiveData<FilterStaticExamNew>()

    private var _filterExamsPosts = MutableLiveData<PostPagination>()
    val filterExamsPosts: LiveData<PostPagination> = _filterExamsPosts

    private var _moreFilterExamsPosts = MutableLiveData<PostPagination>()
    val moreFilterExamsPosts: LiveData<PostPagination> = _moreFilterExamsPosts

    /**
     * currentPage takes the page number the server reports in getMoreExams, not the number that
     * was requested. totalPages is read from the first Exam of a new-exam response and becomes
     * null when that list is empty.
     */
    val currentPage = MutableLiveData<Int?>()
    val totalPages = MutableLiveData<Int?>()

    /**
     * Emitted after every view-count request, whether it succeeds or fails, and cleared by
     * resetPdfViewCount.
     */
    private val _increasePdfViewCount = MutableLiveData<ExamPdfItem>()
    val increasePdfViewCount: LiveData<ExamPdfItem> = _increasePdfViewCount

    /**
     * Loads a further page of posts into _moreExams, with isIndex choosing the request. If isIndex
     * is true, it queries by sectionId. If isIndex is false, it queries by bookId and pageNumber.
     * If isIndex is null, nothing is sent and no LiveData changes. currentPageNumber goes out as
     * text, so 3 becomes "3".
     */
    fun getMoreExams(currentPageNumber: Int) {
        when (isIndex.value) {
            true -> {
                postsBySectionIdUseCase.invoke(viewModelScope,
                    PostsBySectionIdArgs(EncAndHash.authorizeToken, sectionId.value!!,
                        currentPageNumber.toString(), true),
                    object : UseCaseResponse<GetPostsResponse> {
                        override fun onSuccess(response: GetPostsResponse) {
                            if (!response.isError) {
                                // The error state is cleared before the data is published, so
                                // observers of both see the success state first.
                                _errorMoreExams.value = noError()
                                currentPage.value = response.result?.pageNumber
                                // A successful response without a result throws here.
                                _moreExams.value = response.result!!
                            }
                            else {
                                _errorMoreExams.value = hasError()
                            }
                        }
                        override fun onError(apiError: ApiError?) {
                            _errorMoreExams.value = hasError(Throwable(apiError?.errorMessage()))
                        }
                    })
            }
            false -> {
                postsByPageNumberUseCase.invoke(viewModelScope,
                    PostsByPageNumberArgs(EncAndHash.authorizeToken, bookId.value!!,
                        pageNumber.value!!, currentPageNumber.toString(), true),
                    object : UseCaseResponse<GetPostsResponse> {
                        override fun onSuccess(response: GetPostsResponse) {
                            if (!response.isError) {
                                _errorMoreExams.value = noError()
                                currentPage.value = response.result?.pageNumber
                                _moreExams.value = response.result!!
                                // An empty page leaves sectionId unchanged; otherwise the section
                                // of the first item becomes the current section for later calls.
                                if (!response.result!!.items.isNullOrEmpty()){
                                    sectionId.value = response.result!!.items[0].sectionId.toString()
                                }
                            } else {
                                _errorMoreExams.value = hasError()
                            }
                        }

                        override fun onError(apiError: ApiError?) {
                            _errorMoreExams.value = hasError(Throwable(apiError?.errorMessage()))
                        }
                    })
            }
            null -> {}
        }
    }

    /**
     * Requests the first page of exams with the filter's orderBy and showPriority values, turning
     * a missing option into "". Both isIndex branches send identical ExamArgs, and a null isIndex
     * sends nothing. Take a filter with orderBy set and showPriority null on page 1: orderBy's
     * value goes out as text, showPriority is sent as "", and the page as "1".
     */
    fun getFilterExamsNew(currentPageNumber: Int, filterParams: FilterStaticExamNew) {
        when (isIndex.value) {
            true -> {
                examUseCase.invoke(viewModelScope,
                    ExamArgs(
                        EncAndHash.authorizeToken,
                        bookId.value.toString(),
                        sectionId = this@ExamFilesViewModel.sectionId.value ?: "",
                        orderBy = filterParams.orderBy?.value?.toString() ?: "",
                        showPriority = filterParams.showPriority?.value?.toString() ?: "",
                        pageNumber = currentPageNumber.toString()
                    ),
                    object : UseCaseResponse<List<Exam>>{
                        override fun onSuccess(response: List<Exam>) {
                            _errorExamsNew.value = noError()
                            _examsNew.value = response
                            // Taken from the first exam in the list; for an empty list, getOrNull
                            // gives null.
                            totalPages.value = response.getOrNull(0)?.totalPages
                        }

                        // Setting hasError and then noError delivers the error to active observers
                        // at once, and leaves noError as the stored value. An observer that
                        // attaches later does not see the failure.
                        override fun onError(apiError: ApiError?) {
                            _errorExamsNew.value = hasError()
                            _errorExamsNew.value = noError()
                        }
                    }
                )
            }
            false -> {
                examUseCase.invoke(viewModelScope,
                    ExamArgs(
                        EncAndHash.authorizeToken,
                        bookId.value.toString(),
                        sectionId = this@ExamFilesViewModel.sectionId.value ?: "",
                        orderBy = filterParams.orderBy?.value?.toString() ?: "",
                        showPriority = filterParams.showPriority?.value?.toString() ?: "",
                        pageNumber = currentPageNumber.toString()
                    ),
                    object : UseCaseResponse<List<Exam>>{
                        override fun onSuccess(response: List<Exam>) {
                            _errorExamsNew.value = noError()
                            _examsNew.value = response
                            totalPages.value = response.getOrNull(0)?.totalPages
                        }

                        override fun onError(apiError: ApiError?) {
                            _errorExamsNew.value = hasError()
                            _errorExamsNew.value = noError()
                        }
                    }
                )
            }
            null -> {}
        }

    }

    /**
     * Loads a later filtered page into _moreExamsNew. Unlike the first-page call, it leaves
     * totalPages untouched, and a request is sent only when isIndex is true.
     */
    fun getMoreFilterExamsNew(currentPageNumber: Int, filterParams: FilterStaticExamNew) {
        when (isIndex.value) {
            true -> {
                examUseCase.invoke(viewModelScope,
                    ExamArgs(
                        EncAndHash.authorizeToken,
                        bookId.value.toString(),
                        sectionId = sectionId.value ?: "",
                        orderBy = filterParams.orderBy?.value?.toString() ?: "",
                        showPriority = filterParams.showPriority?.value?.toString() ?: "",
                        pageNumber = currentPageNumber.toString()
                    ),
                    object : UseCaseResponse<List<Exam>>{
                        override fun onSuccess(response: List<Exam>) {
                            _errorMoreExamsNew.value = noError()
                            _moreExamsNew.value = response
                        }

                        override fun onError(apiError: ApiError?) {
                            // Same pattern as the other exam errors: active observers get a
                            // one-shot error, and noError remains as the stored state.
                            _errorMoreExamsNew.value = hasError()
                            _errorMoreExamsNew.value = noError()
                        }
                    }
                )
            }
            false -> {
            }

            null -> {}
        }
    }

    /**
     * Loads the first filtered page through the older posts API. orderBy is sent as its enum
     * ordinal, so reordering the enum constants changes what the server receives: the third
     * constant always goes out as 2. isUGC and isTeacher pass through unchanged.
     */
    fun getFilterExams(currentPageNumber: Int, filterParams: FilterStaticExam) {
        when (isIndex.value) {
            true -> {
                postsBySectionIdUseCase.invoke(viewModelScope,
                    PostsBySectionIdArgs(EncAndHash.authorizeToken, sectionId.value!!,
                        currentPageNumber.toString(), true, filterParams.orderBy.ordinal,
                        filterParams.isUGC, filterParams.isTeacher, false, false, true),
                    object : UseCaseResponse<GetPostsResponse> {
                        override fun onSuccess(response: GetPostsResponse) {
                            if (!response.isError) {
                                _errorFilterExams.value = noError()
                                // If result or totalPages is null on a successful response, this
                                // throws before _filterExamsPosts is updated.
                                filterExamTotalPages = response.result?.totalPages!!
                                _filterExamsPosts.value = response.result
                            }
                            else {
                                _errorFilterExams.value = hasError()
                            }
                        }
                        override fun onError(apiError: ApiError?) {
                            _errorFilterExams.value = hasError(Throwable(apiError?.errorMessage()))
                        }
                    }
                )
            }
            false -> {
                postsByPageNumberUseCase.invoke(viewModelScope,
                    PostsByPageNumberArgs(EncAndHash.authorizeToken, bookId.value!!,
                        pageNumber.value!!, currentPageNumber.toString(), true, filterParams.orderBy.ordinal,
                        filterParams.isUGC, filterParams.isTeacher, false, false, true),
                    object : UseCaseResponse<GetPostsResponse> {
                        override fun onSuccess(response: GetPostsResponse) {
                            if (!response.isError) {
                                _errorFilterExams.value = noError()
                                filterExamTotalPages = response.result?.totalPages!!
                                _filterExamsPosts.value = response.result
                                if (!response.result!!.items.isNullOrEmpty()){
                                    // A filtered book/page result also moves the current section
                                    // to that of its first item.
                                    sectionId.value = response.result!!.items[0].sectionId.toString()
                                }
                            }
                            else {
                                _errorFilterExams.value = hasError()
                            }
                        }
                        override fun onError(apiError: ApiError?) {
                            _errorFilterExams.value = hasError(Throwable(apiError?.errorMessage()))
                        }
                    }
                )
            }
            null -> {}
        }
    }

    /**
     * Same request as getFilterExams, but the page goes into _moreFilterExamsPosts and the
     * caller's listener is notified. The listener is told only on success, and only after the
     * LiveData has been set, so it can read the new page from moreFilterExamsPosts.
     */
    fun getMoreFilterExams(currentPageNumber: Int, filterParams: FilterStaticExam, listener: IExamFilesViewModel) {
        when (isIndex.value) {
            true -> {
                postsBySectionIdUseCase.invoke(viewModelScope,
                    PostsBySectionIdArgs(EncAndHash.authorizeToken, sectionId.value!!,
                        currentPageNumber.toString(), true, filterParams.orderBy.ordinal,
                        filterParams.isUGC, filterParams.isTeacher, false, false, true),
                    object : UseCaseResponse<GetPostsResponse> {
                        override fun onSuccess(response: GetPostsResponse) {
                            if (!response.isError) {
                                _errorMoreFilterExams.value = noError()
                                _moreFilterExamsPosts.value = response.result!!
                                listener.onMoreExams()
                            }
                            else {
                                _errorMoreFilterExams.value = hasError()
                            }
                        }
                        override fun onError(apiError: ApiError?) {
                            _errorMoreFilterExams.value = hasError(Throwable(apiError?.errorMessage()))
                        }
                    }
                )
            }
            false -> {
                postsByPageNumberUseCase.invoke(viewModelScope,
                    PostsByPageNumberArgs(EncAndHash.authorizeToken, bookId.value!!,
                        pageNumber.value!!, currentPageNumber.toString(), true, filterParams.orderBy.ordinal,
                        filterParams.isUGC, filterParams.isTeacher, false, false, true),
                    object : UseCaseResponse<GetPostsResponse> {
                        override fun onSuccess(response: GetPostsResponse) {
                            if (!response.isError) {
                                _errorMoreFilterExams.value = noError()
                                _moreFilterExamsPosts.value = response.result!!
                                if (!response.result!!.items.isNullOrEmpty()){
                                    // The section is updated before the listener runs, so the
                                    // listener already sees the new sectionId.
                                    sectionId.value = response.result!!.items[0].sectionId.toString()
                                }
                                listener.onMoreExams()
                            }
                            else {
                                _errorMoreFilterExams.value = hasError()
                            }
                        }

                        override fun onError(apiError: ApiError?) {
                            _errorMoreFilterExams.value = hasError(Throwable(apiError?.errorMessage()))
                        }
                    }
                )
            }
            null -> {}
        }
    }

    /**
     * Sends a like for a post, identified by its postId and sectionId. The listener hears only of
     * a success; the response content is not passed on.
     */
    fun likePost(post: Post, listener: IExamFilesViewModel) {
        val likePost = LikePost(post.postId, post.sectionId)
        likePostUseCase.invoke(viewModelScope, LikePostArgs(EncAndHash.authorizeToken, likePost),
            object : UseCaseResponse<LikePostResponse> {
                override fun onSuccess(response: LikePostResponse) {
                    listener.onLikeResponse()
                }

                override fun onError(apiError: ApiError?) {

                }
            })
    }

    /**
     * Assigns the current value back to itself. This triggers active observers again with the same
     * PostPagination without any request.
     */
    fun examsFilterReset() {
        _exams.value = _exams.value
    }

    /**
     * Clears the exam link, so an observer attaching later does not get the last ExamRecord again,
     * since LiveData hands its latest value to new observers.
     */
    fun resetExamLink() {
        _takeExamLiveData.value = null
    }

    /**
     * Clears the like event and both exam lists, so re-observing screens start without stale
     * exams.
     */
    fun resetExamLiveData() {
        _examLikeLiveData.value = null
        _examsNew.value = null
        _moreExamsNew.value = null
    }

    /**
     * Clears the four post-page outputs, covering both plain and filtered pages.
     */
    fun resetContents() {
        _exams.value = null
        _moreExams.value = null
        _filterExamsPosts.value = null
        _moreFilterExamsPosts.value = null
    }

    /**
     * Loads the first page of exams for the current book, chapter and section, regardless of
     * isIndex. It replaces examsNew and sets totalPages from the first returned exam.
     */
    fun getExamsNew(page: Int) {
        examUseCase.invoke(viewModelScope,
            ExamArgs(
                userToken = EncAndHash.authorizeToken,
                bookId = bookId.value.toString(),
                chapterId = chapterId,
                sectionId = sectionId.value ?: "",
                pageNumber = page.toString()
            ),
            object : UseCaseResponse<List<Exam>>{
                override fun onSuccess(response: List<Exam>) {
                    _errorExamsNew.value = noError()
                    _examsNew.value = response
                    totalPages.value = response.getOrNull(0)?.totalPages
                }

                override fun onError(apiError: ApiError?) {
                    _errorExamsNew.value = hasError()
                    _errorExamsNew.value = noError()
                }
            }
        )
    }

    /**
     * Loads a later exam page into _moreExamsNew. It sends no chapterId, and on success it leaves
     * totalPages untouched.
     */
    fun getMoreExamsNew(page: Int) {
        examUseCase.invoke(viewModelScope,
            ExamArgs(
                userToken = EncAndHash.authorizeToken,
                bookId = bookId.value.toString(),
                sectionId = sectionId.value ?: "",
                pageNumber = page.toString()
            ),
            object : UseCaseResponse<List<Exam>>{
                override fun onSuccess(response: List<Exam>) {
                    _errorMoreExamsNew.value = noError()
                    _moreExamsNew.value = response
                }

                override fun onError(apiError: ApiError?) {
                    _errorMoreExamsNew.value = hasError()
                    _errorMoreExamsNew.value = noError()
                }
            }
        )
    }

    /**
     * Asks for an exam link for examId and itemId, together with a result address built from
     * itemId. Both ids must be numeric strings, because success converts them with toInt, which
     * throws NumberFormatException otherwise.
     */
    fun takeExam(examId: String, itemId: String) {
        takeExamUseCase.invoke(viewModelScope,
            TakeExamArgs(
                EncAndHash.authorizeToken,
                examId,
                itemId,
                "https://exams.example/examResult/?examId=$itemId"),
            object : UseCaseResponse<TakeExam> {
                override fun onSuccess(response: TakeExam) {
                    // The record pairs the returned link with the two ids as integers. For
                    // example, "12" and "7" become 12 and 7.
                    _takeExamLiveData.value = ExamRecord(
                        response.examLink,
                        examId.toInt(),
                        itemId.toInt()
                    )
                    // The error state is cleared only after the record has been published.
                    _takeExamErrorLiveData.value = noError()
                }

                override fun onError(apiError: ApiError?) {
                     // Active observers receive a one-shot error, and noError stays as the stored
                     // state.
                     _takeExamErrorLiveData.value = hasError()
                    _takeExamErrorLiveData.value = noError()
                }
            }
        )
    }

    /**
     * Sends a like for the exam's itemId. On a success whose response carries no error flag, the
     * exam is published to examLikeLiveData.
     */
    fun likeExam(exam: ExamInterface) {
        likeExamUseCase.invoke(viewModelScope,
            LikeExamArgs(EncAndHash.authorizeToken, LikeExamBody(exam.itemId.toString())),
            object : UseCaseResponse<LikeExam> {
                // Hands errors to the interface's default onError; no LiveData is changed.
                override fun onError(e: ApiError?) {
                    super.onError(e)
                }
                override fun onSuccess(response: LikeExam) {
                    if (!response.isError) {
                        _examLikeLiveData.value = exam
                        // The exam is cleared again after 500 ms on the main thread. This makes
                        // the value a short-lived event that observers attaching later do not
                        // receive.
                        Handler(Looper.getMainLooper()).postDelayed({
                            _examLikeLiveData.value = null
                        }, 500)
                    }
                }
            })
    }

    /**
     * The list updates below are delegated to ExamUpdater; this class does not touch the lists or
     * any LiveData for them.
     */
    fun updateExamLikeStatus(examList: List<Exam>, examInterface: ExamInterface): List<Exam> = ExamUpdater.updateExamLikeStatus(examList, examInterface)
    fun updateViewCount(examList: List<Exam>, itemId: Int, examId: Int) = ExamUpdater.updateViewCount(examList, itemId, examId)
    /**
     * The exam's own examId is passed as a separate argument, alongside the interface object.
     */
    fun updateExamBookmarkStatus(examList: List<Exam>, examInterface: ExamInterface, isBookmarked: Boolean) =
        ExamUpdater.updateExamBookmarkStatus(examList, examInterface, examInterface.examId, isBookmarked)

    /**
     * this method is used to get chapterId
     * by providing bookId and pageNumber.
     **/
    fun getChapterId(bookId: String?, pageNumber: String?) {
        // pageNumber.toString() turns a null pageNumber into the text "null" before the args are
        // built. On success, the result goes to chapterIdByPageNumber. An error goes to
        // errorChapterIdByPageNumber, and a later success does not clear that error.
        chapterIdByPageNumberUseCase.invoke(
            viewModelScope,
            chapterIdParams(bookId, pageNumber.toString()),
            object : UseCaseResponse<ChapterIdResponse> {
                override fun onSuccess(response: ChapterIdResponse) {

                    //set chapterId result to live data
                    _chapterIdByPageNumber.value = response.result
                }

                override fun onError(apiError: ApiError?) {
                    _errorChapterIdByPageNumber.value = hasError(Throwable(apiError?.errorMessage()))
                }
            })
    }

    /**
     * A null bookId throws here. pageNumber arrives already converted to text, so it is never null
     * at this point.
     */
    private fun chapterIdParams(bookId: String?, pageNumber: String?): ChapterIdArgs {
        return ChapterIdArgs(bookId!!, pageNumber!!)
    }

    /**
     * Asks the server to count one view of an exam's PDF, sending only examId. The remaining
     * arguments are held for the ExamPdfItem that observers receive once the call returns.
     */
    fun increasePdfViewCount(
        itemId: Int,
        examId: Int,
        pdfAddress: String,
        pdfTitle: String,
    ) {
        increasePdfViewCountUseCase.invoke(
            viewModelScope,
            IncreasePdfViewCountArgs(EncAndHash.authorizeToken, examId),
            object : UseCaseResponse<IncreasePdfViewCountDto>{
                override fun onSuccess(response: IncreasePdfViewCountDto) {
                   _increasePdfViewCount.value = ExamPdfItem(
                       examId,
                       itemId,
                       pdfAddress, pdfTitle
                   )
                }

                // A failure publishes the same item as a success, so observers get the PDF details
                // whether or not the count was recorded.
                override fun onError(apiError: ApiError?) {
                    _increasePdfViewCount.value = ExamPdfItem(
                        examId,
                        itemId,
                        pdfAddress, pdfTitle
                    )
                }
            }
        )
    }

    /**
     * Clears the PDF item so it is not handed again to observers that attach later.
     */
    fun resetPdfViewCount() {
        _increasePdfViewCount.value = null
    }

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the one it needs.
     * likePost calls onLikeResponse, and getMoreFilterExams calls onMoreExams.
     */
    interface IExamFilesViewModel {
        fun onLikeResponse() {}
        fun onMoreExams() {}
    }

}
