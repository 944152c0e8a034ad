/*
 * Holds the state of a content detail screen as LiveData: the current post, its like state and
 * count, a post fetched by id with a locally bumped view count, and paged suggestion lists for a
 * section. Each request runs through a use case launched in viewModelScope, with a token from
 * EncAndHash. Results land on private MutableLiveData fields that are exposed read-only. setPost
 * must run before likePost, and setLike before likePostAction, since both force-unwrap those
 * values. posts loads page 1 and morePosts loads later pages into a separate stream, and both
 * update currentPage.
 */
package com.renbevo.vooop.ui.contentDetail

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.viewmodel.BaseAndroidViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.log.DownloadPostArgs
import com.renbevo.vooop.log.PlayPostArgs
import com.renbevo.vooop.log.ReachFlowPostArgs
import com.renbevo.vooop.log.WatchPostArgs
import com.renbevo.vooop.log.params.JsonDownloadPostParams
import com.renbevo.vooop.log.params.JsonPlayPostParams
import com.renbevo.vooop.log.params.JsonReachFlowPostParams
import com.renbevo.vooop.log.params.JsonWatchPostParams
import com.renbevo.vooop.models.GetPostsResponse
import com.renbevo.vooop.models.LikePost
import com.renbevo.vooop.models.LikePostResponse
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.models.PostPagination
import com.renbevo.vooop.models.SinglePostResponse
import com.renbevo.vooop.ui.bookmark.args.SinglePostArgs
import com.renbevo.vooop.ui.bookmark.usecase.SinglePostUseCase
import com.renbevo.vooop.ui.contentDetail.args.LikePostArgs
import com.renbevo.vooop.ui.contentDetail.usecase.DownloadPostLogUseCase
import com.renbevo.vooop.ui.contentDetail.usecase.LikePostUseCase
import com.renbevo.vooop.ui.contentDetail.usecase.PlayPostLogUseCase
import com.renbevo.vooop.ui.contentDetail.usecase.ReachFlowPostLogUseCase
import com.renbevo.vooop.ui.contentDetail.usecase.WatchPostLogUseCase
import com.renbevo.vooop.ui.educationalFiles.args.PostsBySectionIdArgs
import com.renbevo.vooop.ui.educationalFiles.usecase.PostsBySectionUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

class ContentDetailViewModel(
    application: Application,
    private val downloadPostLogUseCase: DownloadPostLogUseCase,
    private val playPostLogUseCase: PlayPostLogUseCase,
    private val watchPostLogUseCase: WatchPostLogUseCase,
    private val reachFlowPostLogUseCase: ReachFlowPostLogUseCase,
    private val likePostUseCase: LikePostUseCase,
    private val singlePostUseCase: SinglePostUseCase,
    private val postsBySectionUseCase: PostsBySectionUseCase,
) : BaseAndroidViewModel(application) {

    /**
     * Public and writable, unlike the other fields; setPost writes it together with likeCount.
     */
    val post = MutableLiveData<Post>()

    private val _singlePost = MutableLiveData<Post>()
    val singlePost: LiveData<Post> = _singlePost

    private val _currentPage = MutableLiveData<Int>()
    val currentPage: LiveData<Int> = _currentPage

    private val _totalPages = MutableLiveData<Int>()
    val totalPages: LiveData<Int> = _totalPages

    private val _posts = MutableLiveData<PostPagination>()
    val posts: LiveData<PostPagination> = _posts

    private val _morePosts = MutableLiveData<PostPagination>()
    val morePosts: LiveData<PostPagination> = _morePosts

    private val _shouldHideSuggestionList = MutableLiveData<Boolean>()
    val shouldHideSuggestionList: LiveData<Boolean> = _shouldHideSuggestionList

    private val _isLiked = MutableLiveData<Boolean>()
    val isLiked: LiveData<Boolean> = _isLiked

    private val _likeCount = MutableLiveData<Int>()
    val likeCount: LiveData<Int> = _likeCount

    /**
     * Seeds likeCount from the post but leaves isLiked untouched, so setLike has to be called
     * separately.
     */
    fun setPost(post: Post) {
        this.post.value = post
        this._likeCount.value = post.likeCount
    }

    /**
     * Only sends the like request and does not change isLiked or likeCount, which likePostAction
     * adjusts locally. Throws if no post was set. The listener gets onLikePost on success and
     * onError otherwise.
     */
    fun likePost(listener: IContentDetailViewModel) {
        val postId = post.value!!.postId
        val sectionId = post.value!!.sectionId

        val likePost = LikePost(postId = postId, sectionId = sectionId)
        likePostUseCase.invoke(
            scope = viewModelScope,
            params = LikePostArgs(
                userToken = EncAndHash.getAuthorizeToken(),
                body = likePost
            ),
            onResult = object : UseCaseResponse<LikePostResponse> {
                override fun onSuccess(result: LikePostResponse) {
                    listener.onLikePost()
                }

                override fun onError(apiError: ApiError?) {
                    listener.onError(apiError)
                }
            }
        )
    }

    /**
     * Flips isLiked and adjusts the count locally. With a count of 3, liking gives 4 and unliking
     * gives 2, while unliking at 0 leaves 0, so the count never goes negative. Throws if isLiked
     * was never set, or if likeCount is unset when unliking.
     */
    fun likePostAction() {
        _isLiked.value = !_isLiked.value!!
        if (_isLiked.value!!) {
            _likeCount.value = _likeCount.value?.plus(1)
        } else {
            if (_likeCount.value!! > 0) {
                _likeCount.value = _likeCount.value?.minus(1)
            }
        }
    }

    /**
     * Sets the initial like state that likePostAction later toggles.
     */
    fun setLike(isLiked: Boolean) {
        this._isLiked.value = isLiked
    }

    /**
     * Passing a null onResult means neither success nor failure is reported back; the other three
     * log methods below work the same way.
     */
    fun logPostDownload(downloadPostArgs: DownloadPostArgs) {
        downloadPostLogUseCase.invoke(
            scope = viewModelScope,
            params = JsonDownloadPostParams(downloadPostArgs).params(),
            onResult = null
        )
    }

    fun logPlayPost(playPostArgs: PlayPostArgs) {
        playPostLogUseCase.invoke(
            scope = viewModelScope,
            params = JsonPlayPostParams(playPostArgs).params(),
            onResult = null
        )
    }

    fun logWatchPost(watchPostArgs: WatchPostArgs) {
        watchPostLogUseCase.invoke(
            scope = viewModelScope,
            params = JsonWatchPostParams(watchPostArgs).params(),
            onResult = null
        )
    }

    fun logReachPostFlow(reachFlowPostArgs: ReachFlowPostArgs) {
        reachFlowPostLogUseCase.invoke(
            scope = viewModelScope,
            params = JsonReachFlowPostParams(reachFlowPostArgs).params(),
            onResult = null
        )
    }

    fun singlePost(postId: Int) {
        singlePostUseCase.invoke(
            scope = viewModelScope,
            params = SinglePostArgs(
                userToken = EncAndHash.getAuthorizeToken(),
                postId = postId
            ),
            onResult = object : UseCaseResponse<SinglePostResponse> {
                // A server viewCount of 10 is published as 11. If the response carries no post,
                // the safe call stops the whole expression, and singlePost is set to null.
                override fun onSuccess(result: SinglePostResponse) {
                    // Count the current view locally
                    _singlePost.value = result.result?.copy(
                        viewCount = result.result!!.viewCount + 1
                    )
                }

                // A failure leaves singlePost unchanged.
                override fun onError(apiError: ApiError?) {

                }
            }
        )
    }

    /**
     * Always asks for the first page, sent as the string "1". Only this call records totalPages,
     * and any error sets shouldHideSuggestionList to true.
     */
    fun posts(sectionId: String, isExam: Boolean) {
        postsBySectionUseCase.invoke(
            scope = viewModelScope,
            params = PostsBySectionIdArgs(
                userToken = EncAndHash.getAuthorizeToken(),
                sectionId = sectionId,
                pageNumber = 1.toString(),
                exam = isExam
            ),
            onResult = object : UseCaseResponse<GetPostsResponse> {
                override fun onSuccess(result: GetPostsResponse) {
                    _currentPage.value = result.result?.pageNumber
                    _totalPages.value = result.result?.totalPages
                    _posts.value = result.result!!
                }

                override fun onError(apiError: ApiError?) {
                    _shouldHideSuggestionList.value = true
                }
            }
        )
    }

    /**
     * Publishes to morePosts rather than posts, so a later page arrives on a separate stream from
     * the first one. totalPages is not updated here.
     */
    fun morePosts(sectionId: String, isExam: Boolean, page: Int) {
        postsBySectionUseCase.invoke(
            scope = viewModelScope,
            params = PostsBySectionIdArgs(
                userToken = EncAndHash.getAuthorizeToken(),
                sectionId = sectionId,
                pageNumber = page.toString(),
                exam = isExam,
            ),
            onResult = object : UseCaseResponse<GetPostsResponse> {
                override fun onSuccess(result: GetPostsResponse) {
                    _currentPage.value = result.result?.pageNumber
                    _morePosts.value = result.result!!
                }

                override fun onError(apiError: ApiError?) {
                    _shouldHideSuggestionList.value = true
                }
            }
        )
    }

    /**
     * Clears both lists and the single post so observers receive null. currentPage, totalPages,
     * isLiked and likeCount keep their values.
     */
    fun resetPosts() {
        _posts.value = null
        _morePosts.value = null
        _singlePost.value = null
    }

    fun resetSinglePost() {
        _singlePost.value = null
    }

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the ones it
     * needs.
     */
    interface IContentDetailViewModel {
        fun onError(apiError: ApiError?) {

        }

        fun onLikePost() {

        }
    }

}
