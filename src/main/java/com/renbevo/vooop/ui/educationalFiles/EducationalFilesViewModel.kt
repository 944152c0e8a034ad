/*
 * Loads paged lists of posts for a section or for a page of a book, with or without filter
 * options, and sends like requests. Every loader checks isIndex first: true queries by sectionId,
 * false queries by bookId and pageNumber, and null sends nothing. First-page results go into posts
 * or filterPosts together with their page counters, later pages go into morePosts or
 * moreFilterPosts, and errors and the end of "more" loads are reported through listener callbacks.
 * The caller must set isIndex and the matching id fields before any load, because they are read
 * with !!. Book-mode successes overwrite sectionId from the first returned item, and the
 * section-mode branches read that field.
 */
package com.renbevo.vooop.ui.educationalFiles

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseAndroidViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.FilterContent
import com.renbevo.vooop.models.GetPostsResponse
import com.renbevo.vooop.models.LikePost
import com.renbevo.vooop.models.LikePostResponse
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.models.PostPagination
import com.renbevo.vooop.ui.contentDetail.args.LikePostArgs
import com.renbevo.vooop.ui.contentDetail.usecase.LikePostUseCase
import com.renbevo.vooop.ui.educationalFiles.args.PostsByPageNumberArgs
import com.renbevo.vooop.ui.educationalFiles.args.PostsBySectionIdArgs
import com.renbevo.vooop.ui.educationalFiles.usecase.PostsByPageNumberUseCase
import com.renbevo.vooop.ui.educationalFiles.usecase.PostsBySectionUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

/**
 * Holds the screen's query state and the loaded results; each use case is handed viewModelScope
 * along with its args and a UseCaseResponse callback.
 */
class EducationalFilesViewModel(
    application: Application,
    private val likePostUseCase: LikePostUseCase,
    private val postsBySectionUseCase: PostsBySectionUseCase,
    private val postsByPageNumberUseCase: PostsByPageNumberUseCase,
) : BaseAndroidViewModel(application) {


    /**
     * Every method has an empty default body, so a listener overrides only the ones it needs.
     * onMorePosts is called after both plain and filtered "more" loads, onErrorFilterPosts covers
     * both filtered loaders, and onErrorMorePosts is called only from getMorePosts.
     */
    interface IEducationalFilesViewModel {
        fun onErrorFilterPosts(apiError: ApiError?) {}
        fun onErrorPosts(apiError: ApiError?) {}
        fun onLikeResponse() {}
        fun onErrorMorePosts(apiError: ApiError?) {}
        fun onMorePosts() {}
        fun onErrorLike(apiError: ApiError?) {}

    }

    /**
     * Mode switch read by every loader: true means query by sectionId, false means query by bookId
     * and pageNumber. While it is unset (null), loaders do nothing and never call the listener.
     */
    val isIndex = MutableLiveData<Boolean>()


    /**
     * Page of the book, sent as pageNumber in book-mode queries. It is separate from the
     * pagination index, which those queries send as page.
     */
    val pageNumber = MutableLiveData<String>()
    val bookId = MutableLiveData<String>()
    /**
     * Required in section mode. Book-mode successes also write it, copying the sectionId of the
     * first returned item as a string.
     */
    val sectionId = MutableLiveData<String>()
    val sectionName = MutableLiveData<String>()
    val parentName = MutableLiveData<String>()
    val bookName = MutableLiveData<String>()
    val isReversed = MutableLiveData<Boolean>()

    /**
     * posts holds the first page of the unfiltered list and is nullable so resetContents can clear
     * it. Each later page replaces the value in morePosts; nothing in this class joins pages
     * together.
     */
    val posts = MutableLiveData<PostPagination?>()
    val morePosts = MutableLiveData<PostPagination>()

    /**
     * currentPage is updated by both first-page and "more" loads, while totalPages only by
     * first-page loads. Example: getPosts(1) returns pageNumber 1 and totalPages 5, and then
     * getMorePosts(2) sets currentPage to 2 and leaves totalPages at 5.
     */
    val currentPage = MutableLiveData<Int>()
    val totalPages = MutableLiveData<Int>()



    /**
     * Filtered counterparts of posts and morePosts, with their own counters below that follow the
     * same update rules.
     */
    val filterPosts = MutableLiveData<PostPagination?>()
    val moreFilterPosts = MutableLiveData<PostPagination>()

    val filterCurrentPage = MutableLiveData<Int>()
    val filterTotalPages = MutableLiveData<Int>()

    val filterContent = MutableLiveData<FilterContent>()
    /**
     * These start as false, unlike the other LiveData here, which stay null until something sets
     * them.
     */
    val isFilter = MutableLiveData(false)
    val shouldFetchPosts = MutableLiveData(false)


    /**
     * Loads one page as a fresh list into posts. paginationNumber is sent as a string.
     */
    fun getPosts(paginationNumber: Int, listener: IEducationalFilesViewModel) {

        when (isIndex.value) {
            true -> {
                // sectionId is read with !!, so calling in section mode before sectionId is set
                // throws before any request is made.
                val args = PostsBySectionIdArgs(
                    userToken = EncAndHash.getAuthorizeToken(),
                    sectionId = sectionId.value!!,
                    pageNumber = paginationNumber.toString(),
                    false,
                )
                postsBySectionUseCase.invoke(viewModelScope,
                    args,
                    object : UseCaseResponse<GetPostsResponse> {
                        // The counters are set before posts. LiveData value setting notifies
                        // active observers right away, so an observer of posts already sees the
                        // new page numbers. If result.result is null, the counters are set to null
                        // and the !! on posts then throws.
                        override fun onSuccess(result: GetPostsResponse) {
                            currentPage.value = result.result?.pageNumber
                            totalPages.value = result.result?.totalPages
                            posts.value = result.result!!
                        }

                        override fun onError(apiError: ApiError?) {
                            listener.onErrorPosts(apiError)
                        }
                    })

            }
            false -> {
                // In book mode pageNumber carries the book page and page carries the pagination
                // index, so the two must not be swapped.
                val postsByPageNumberArgs =
                    PostsByPageNumberArgs(
                        userToken = EncAndHash.getAuthorizeToken(),
                        bookId = bookId.value!!,
                        pageNumber = pageNumber.value!!,
                        page = paginationNumber.toString(),
                        false,
                    )
                postsByPageNumberUseCase.invoke(viewModelScope,
                    postsByPageNumberArgs,
                    object : UseCaseResponse<GetPostsResponse> {
                        override fun onSuccess(result: GetPostsResponse) {
                            currentPage.value = result.result?.pageNumber
                            totalPages.value = result.result?.totalPages
                            posts.value = result.result!!
                            // Only a non-empty item list changes sectionId. Example: if the items
                            // come back with sectionId 7 first, sectionId becomes "7"; if the list
                            // is empty, sectionId keeps its earlier value.
                            result.result?.items?.apply {
                                if (isNotEmpty()) {
                                    sectionId.value = first().sectionId.toString()
                                }
                            }
                        }

                        override fun onError(apiError: ApiError?) {
                            listener.onErrorPosts(apiError)
                        }
                    })
            }
            // No mode chosen yet, so nothing is requested and no callback runs.
            null -> {}
        }
    }

    /**
     * Loads a later page into morePosts; the caller passes the page number to fetch. totalPages is
     * left as it was set by the first-page load.
     */
    fun getMorePosts(currentPaginationNumber: Int, listener: IEducationalFilesViewModel) {
        when (isIndex.value) {
            true -> {
                val args = PostsBySectionIdArgs(
                    userToken = EncAndHash.getAuthorizeToken(),
                    sectionId = sectionId.value!!,
                    pageNumber = currentPaginationNumber.toString(),
                    false,
                )
                postsBySectionUseCase(
                    viewModelScope,
                    args,
                    object : UseCaseResponse<GetPostsResponse> {
                        override fun onSuccess(result: GetPostsResponse) {

                            currentPage.value = result.result?.pageNumber
                            morePosts.value = result.result!!
                            // The listener is told only after morePosts holds the new page, so the
                            // callback can read it.
                            listener.onMorePosts()
                        }

                        override fun onError(apiError: ApiError?) {
                            listener.onErrorMorePosts(apiError)
                        }
                    })
            }
            // Book-mode "more" load; it has the same !! preconditions on bookId and pageNumber as
            // getPosts.
            false -> {
                val postsByPageNumberArgs = PostsByPageNumberArgs(
                    userToken = EncAndHash.getAuthorizeToken(),
                    bookId = bookId.value!!,
                    pageNumber = pageNumber.value!!,
                    page = currentPaginationNumber.toString(),
                    false,
                )
                postsByPageNumberUseCase.invoke(viewModelScope,
                    postsByPageNumberArgs,
                    object : UseCaseResponse<GetPostsResponse> {
                        override fun onSuccess(result: GetPostsResponse) {
                            currentPage.value = result.result?.pageNumber
                            morePosts.value = result.result!!
                            result.result?.items?.apply {
                                if (isNotEmpty()) {
                                    // Same sectionId copy as in getPosts, so a run of book-mode
                                    // pages keeps updating it to the first item of the newest
                                    // page.
                                    sectionId.value = first().sectionId.toString()

                                }
                            }
                            // Called only on success, after the sectionId update; errors go to
                            // onErrorMorePosts instead.
                            listener.onMorePosts()
                        }

                        override fun onError(apiError: ApiError?) {
                            listener.onErrorMorePosts(apiError)
                        }
                    })
            }
            null -> {}
        }
    }

    /**
     * Same flow as getPosts, but it adds filter options and fills filterPosts and the filter
     * counters, leaving the unfiltered state untouched.
     */
    fun getFilterPosts(
        paginationNumber: Int,
        filterParams: FilterContent,
        listener: IEducationalFilesViewModel,
    ) {
        when (isIndex.value) {
            true -> {
                // orderBy is sent as the enum's ordinal, so reordering the constants of that enum
                // changes the value sent to the server.
                val postsByPageNumberArgs = PostsBySectionIdArgs(
                    userToken = EncAndHash.getAuthorizeToken(),
                    sectionId = sectionId.value!!,
                    pageNumber = paginationNumber.toString(),
                    false,
                    orderBy = filterParams.orderBy.ordinal,
                    isUgc = filterParams.isUGC,
                    isTeacher = filterParams.isTeacher,
                    video = filterParams.video,
                    audio = filterParams.audio,
                    doc = filterParams.doc


                )
                postsBySectionUseCase.invoke(viewModelScope,
                    postsByPageNumberArgs,
                    object : UseCaseResponse<GetPostsResponse> {
                        override fun onSuccess(result: GetPostsResponse) {
                            // Same order as the unfiltered loader: the counters are updated first,
                            // then filterPosts, and a null result throws at the !!.
                            filterCurrentPage.value = result.result?.pageNumber
                            filterTotalPages.value = result.result?.totalPages
                            filterPosts.value = result.result!!
                        }

                        override fun onError(apiError: ApiError?) {
                            listener.onErrorFilterPosts(apiError)
                        }
                    })

            }
            false -> {
                val postsByPageNumberArgs =
                    PostsByPageNumberArgs(
                        userToken = EncAndHash.getAuthorizeToken(),
                        bookId = bookId.value!!,
                        pageNumber = pageNumber.value!!,
                        page = paginationNumber.toString(),
                        false,
                        orderBy = filterParams.orderBy.ordinal,
                        isUgc = filterParams.isUGC,
                        isTeacher = filterParams.isTeacher,
                        video = filterParams.video,
                        audio = filterParams.audio,
                        doc = filterParams.doc

                    )
                postsByPageNumberUseCase.invoke(viewModelScope,
                    postsByPageNumberArgs,
                    object : UseCaseResponse<GetPostsResponse> {
                        // Book-mode filtered success, which also copies the first item's sectionId
                        // when the list is non-empty.
                        override fun onSuccess(result: GetPostsResponse) {
                            filterCurrentPage.value = result.result?.pageNumber
                            filterTotalPages.value = result.result?.totalPages
                            filterPosts.value = result.result!!
                            result.result?.items?.apply {
                                if (isNotEmpty()) {
                                    sectionId.value = first().sectionId.toString()
                                }
                            }
                        }

                        override fun onError(apiError: ApiError?) {
                            listener.onErrorFilterPosts(apiError)
                        }
                    })
            }

            null -> {}
        }
    }

    /**
     * Loads a later filtered page into moreFilterPosts and leaves filterTotalPages unchanged.
     * Success uses the same onMorePosts callback as the unfiltered path, and failure uses
     * onErrorFilterPosts.
     */
    fun getMoreFilterPosts(
        currentPaginationNumber: Int,
        filterParams: FilterContent,
        listener: IEducationalFilesViewModel,
    ) {

        when (isIndex.value) {
            true -> {
                val postsByPageNumberArgs = PostsBySectionIdArgs(
                    userToken = EncAndHash.getAuthorizeToken(),
                    sectionId = sectionId.value!!,
                    pageNumber = currentPaginationNumber.toString(),
                    false,
                    orderBy = filterParams.orderBy.ordinal,
                    isUgc = filterParams.isUGC,
                    isTeacher = filterParams.isTeacher,
                    video = filterParams.video,
                    audio = filterParams.audio,
                    doc = filterParams.doc


                )
                postsBySectionUseCase.invoke(viewModelScope,
                    postsByPageNumberArgs,
                    object : UseCaseResponse<GetPostsResponse> {
                        override fun onSuccess(result: GetPostsResponse) {
                            filterCurrentPage.value = result.result?.pageNumber
                            // The value is replaced, not appended, just like morePosts.
                            moreFilterPosts.value = result.result!!
                            listener.onMorePosts()
                        }

                        override fun onError(apiError: ApiError?) {
                            listener.onErrorFilterPosts(apiError)
                        }
                    })

            }
            false -> {
                val postsByPageNumberArgs =
                    PostsByPageNumberArgs(
                        userToken = EncAndHash.getAuthorizeToken(),
                        bookId = bookId.value!!,
                        pageNumber = pageNumber.value!!,
                        page = currentPaginationNumber.toString(),
                        false,
                        orderBy = filterParams.orderBy.ordinal,
                        isUgc = filterParams.isUGC,
                        isTeacher = filterParams.isTeacher,
                        video = filterParams.video,
                        audio = filterParams.audio,
                        doc = filterParams.doc

                    )
                postsByPageNumberUseCase.invoke(viewModelScope,
                    postsByPageNumberArgs,
                    object : UseCaseResponse<GetPostsResponse> {
                        override fun onSuccess(result: GetPostsResponse) {
                            filterCurrentPage.value = result.result?.pageNumber
                            moreFilterPosts.value = result.result!!
                            result.result?.items?.apply {
                                if (isNotEmpty()) {
                                    sectionId.value = first().sectionId.toString()
                                }
                            }
                            // The listener is called after the sectionId copy, so it sees the
                            // updated section.
                            listener.onMorePosts()
                        }

                        override fun onError(apiError: ApiError?) {
                            listener.onErrorFilterPosts(apiError)
                        }
                    })
            }

            null -> {}
        }
    }

    /**
     * Sends a like for the post's postId and sectionId. No LiveData here changes; the caller gets
     * onLikeResponse with no result data and has to update its own view.
     */
    fun likePost(post: Post, listener: IEducationalFilesViewModel) {
        val likeRequest = LikePost(
            postId = post.postId,
            sectionId = post.sectionId,
        )

        val args = LikePostArgs(
            userToken = EncAndHash.getAuthorizeToken(),
            body = likeRequest
        )
        likePostUseCase.invoke(viewModelScope, args, object : UseCaseResponse<LikePostResponse> {
            override fun onSuccess(result: LikePostResponse) {
                listener.onLikeResponse()
            }

            override fun onError(apiError: ApiError?) {
                listener.onErrorLike(apiError)
            }
        })
    }

    /**
     * Clears the first-page lists, morePosts and filterContent. The page counters,
     * moreFilterPosts, the mode and the id fields keep their values, so loading again requires no
     * new setup.
     */
    fun resetContents() {
        posts.value = null
        morePosts.value = null
        filterContent.value = null
        filterPosts.value = null
    }


}
