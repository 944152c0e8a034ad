/*
 * Shows a paginated list of book questions, with a preview dialog, share and bookmark actions, and
 * a server-side sort order. The fragment runs in one of two modes. In book-reader mode it first
 * asks the view model for the chapter and section of the reader's current page, and only then
 * builds the list. Otherwise it copies its query arguments from the content list's shared view
 * model. Each path then sets the arguments, requests page 1 and registers the observers. The first
 * result builds the adapter and a scroll listener, and that listener requests later pages while
 * isLoading, isLastPage, currentPage and TOTAL_PAGES track progress. Login state is checked before
 * every dialog action, and a user without authorization is routed to login or profile setup.
 */
package com.renbevo.vooop.ui.qa.questionList

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentQuestionListBinding
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.ui.bookReader.BookReaderViewModel
import com.renbevo.vooop.ui.contentDetail.ContentDetailFragmentDirections
import com.renbevo.vooop.ui.contentList.ContentListViewModel
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.ui.qa.question.QuestionResponse
import com.renbevo.vooop.ui.qa.question.toQuestionListResponse
import com.renbevo.vooop.ui.qa.questionPreview.QaPreviewDialog
import com.renbevo.vooop.ui.qa.questionPreview.QaPreviewViewModel
import com.renbevo.vooop.ui.share.Share
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.PaginationScrollListener
import com.renbevo.vooop.utils.QaOrder
import com.renbevo.vooop.utils.ShareType
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class QuestionListFragment : BaseFragment() {

    private var _binding: FragmentQuestionListBinding? = null
    /**
     * Valid from onCreate onward, because the binding is inflated there rather than in
     * onCreateView, so observers registered in onCreate can already touch views.
     */
    private val binding get() = _binding!!
    /**
     * These view models are obtained with sharedViewModel, so they are shared with the host
     * activity and outlive this fragment. That is why onDestroy clears the filter order and the
     * list state.
     */
    private val viewModel: QuestionListViewModel by sharedViewModel()
    private val bookReaderViewModel: BookReaderViewModel by sharedViewModel()
    private val contentListViewModel: ContentListViewModel by sharedViewModel()

    private val qaPreviewViewModel: QaPreviewViewModel by sharedViewModel()
    private var qaPreviewDialog: QaPreviewDialog? = null

    /**
     * Question list area
     */
    private var mQuestion: QuestionListResponse.Result.Question? = null
    /**
     * Holds the question whose preview was last requested, so a failed preview fetch can be
     * retried for the same question.
     */
    private var mPreviewQuestion: QuestionListResponse.Result.Question? = null
    private var mAdapter: QuestionListRecyclerViewAdapter? = null
    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()

    private var layoutManager: LinearLayoutManager? = null
    private var paginationScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Pagination state: currentPage starts at PAGE_START, TOTAL_PAGES comes from the first
     * result's totalPages, isLoading blocks overlapping page requests, and isLastPage stops the
     * scroll listener.
     */
    private var PAGE_START = 1
    private var isLoading = false
    private var isLastPage = false
    private var TOTAL_PAGES = 0
    private var currentPage = PAGE_START

    private val share: Share by inject()
    /**
     * Filled only in book-reader mode, by initChapterId and the chapter observer, and read through
     * the current* helpers below.
     */
    private var bookId: String = ""
    private var sectionId: String = ""
    private var chapterId: String = ""
    private var pageNumber: String = ""

    /**
     * Each instance's mode, kept in its arguments so a re-created fragment keeps it.
     */
    private val isBookReader get() = arguments?.getBoolean("IS_BOOK_READER") == true

    /**
     * The listener is stored in the companion object, so all instances of this fragment share
     * it, and the last call to newInstance wins. A fragment recreated without newInstance sees
     * whatever was set last.
     */
    companion object {
        var listener: IQuestionList? = null

        fun setListenerToNull() {
            listener = null
        }

        fun newInstance(_listener: IQuestionList, _isBookReader: Boolean): QuestionListFragment {
            listener = _listener
            return QuestionListFragment().apply { arguments = bundleOf("IS_BOOK_READER" to _isBookReader) }
        }
    }

    /**
     * ---------
     * CALLBACKS
     * ---------
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreateView returns this same root, so the view is inflated once per fragment instance.
        _binding = FragmentQuestionListBinding.inflate(layoutInflater)

        // Book-reader mode must look up the chapter before listing, because the list arguments
        // need its chapterId and sectionId. The list is cleared first so questions from an earlier
        // chapter are not shown.
        if (isBookReader) {
            clearQuestionList()
            initChapterId()
            initChapterIdObservers()
        } else {
            setupQuestionList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * --------
     * CHAPTER.
     * --------
     */
    private fun initChapterId() {
        showLoading()

        // The reader's current page and book id are read from the shared reader view model and
        // sent to find the matching chapter.
        pageNumber = bookReaderViewModel.currentPage.value.toString()
        bookId = bookReaderViewModel.bookId.value as String

        viewModel.chapterId(bookId = bookId, pageNumber = pageNumber)
    }

    private fun initChapterIdObservers() {
        /**
         * Chapter Id
         */
        viewModel.chapterIdByPageNumber.observe(this, Observer {
            hideLoading()
            // A null result only hides the loader, and no list is set up.
            it?.let {
                chapterId = it.chapterId.toString()
                sectionId = it.sectionId.toString()

                // These are written to the view model before setupQuestionList runs, because
                // currentSectionId and currentChapterId read them in this mode.
                viewModel.chapterId = chapterId
                viewModel.sectionId = sectionId

                setupQuestionList()
            }
        })

        viewModel.errorChapterIdByPageNumber.observe(this, Observer {
            hideLoading()
            if (it.isError) {
                activity?.let { mActivity ->
                    expHandler.checkException(
                        ctx = ctx!!,
                        activity = mActivity,
                        t = it.throwable!!,
                        progressDialog = progressDialog,
                        connectionErrorDialog = connectionErrorDialog,
                        serverErrorDialog = serverErrorDialog
                    ) {
                        // The retry action repeats the whole chapter lookup.
                        initChapterId()
                    }
                }
            }
        })
    }

    /**
     * ----------------
     * QUESTION LISTING
     * ----------------
     */
    private fun setupQuestionList() {
        initQuestionListOperations()
    }

    private fun initQuestionListOperations() {
        // The arguments are set before page 1 is requested, so the request sees the current book,
        // section and chapter.
        setupQuestionListArgs()
        fetchQuestionsFirstPage()
        setupObservers()
    }

    private fun setupObservers() {
        /**
         * Questions
         */
        viewModel.questions.observe(this, Observer { result ->
            hideLoading()
            binding.rvQuestionList.visibility = View.VISIBLE
            val items = result?.items
            // A null result or an empty items list shows the no-data state instead of building an
            // adapter.
            if (result != null && !items.isNullOrEmpty()) {
                // Each non-empty first-page result rebuilds the adapter and resets pagination.
                initQuestionsAdapter(result)
            } else {
                showNoData()
            }
        })

        /**
         * MORE Questions
         */
        viewModel.moreQuestions.observe(this, Observer { result ->
            hideLoading()
            if (result != null) {
                // The loading footer is removed before the new rows are appended, and added again
                // at the end if more pages remain. Example with TOTAL_PAGES = 3: page 2 arrives, 2
                // != 3, so the footer returns. Page 3 arrives, 3 == 3, so isLastPage becomes true.
                mAdapter?.removeLoadingFooter()
                isLoading = false

                mAdapter?.addAll(result.items)

                if (currentPage != TOTAL_PAGES) {
                    mAdapter?.addLoadingFooter()
                } else {
                    isLastPage = true
                }
            }
        })

        /**
         * Questions error
         */
        viewModel.errorQuestions.observe(this, Observer {
            // The loader is hidden only while the view is attached to a window.
            if (view?.isAttachedToWindow == true) {
                hideLoading()
            }
            if (it.isError) {
                activity?.let { mActivity ->
                    expHandler.checkException(
                        ctx = ctx!!,
                        activity = mActivity,
                        t = it.throwable!!,
                        progressDialog = progressDialog,
                        connectionErrorDialog = connectionErrorDialog,
                        serverErrorDialog = serverErrorDialog
                    ) {
                        // The retry action reloads from page 1, which clears the list first.
                        fetchQuestionsFirstPage()
                    }
                }
            }
        })

        /**
         * MORE Questions error
         */
        viewModel.errorMoreQuestions.observe(this, Observer {
            if (view?.isAttachedToWindow == true) {
                hideLoading()
            }

            if (it.isError) {
                activity?.let { mActivity ->
                    expHandler.checkException(
                        ctx = ctx!!,
                        activity = mActivity,
                        t = it.throwable!!,
                        progressDialog = progressDialog,
                        connectionErrorDialog = connectionErrorDialog,
                        serverErrorDialog = serverErrorDialog
                    ) {
                        // currentPage was already incremented by loadMoreItems, so the retry asks
                        // for the same page again.
                        loadNextPage()
                    }
                }
            }
        })

        /**
         * QA top page list filter
         */
        viewModel.qaFilterOrder.observe(this, Observer { it ->
            if (it == null) {
                // A null order means the filter was removed. defaultQAList hands the list the view
                // model already holds back to it, and does nothing beyond showing the loader if no
                // list is held.
                defaultQAList()
            }
            // A non-null order requests page 1 sorted by that order.
            it?.let { qaOrder -> qaListByOrder(qaOrder) }
        })

        /**
         * Question
         */
        viewModel.questionState.observe(this, {
            when (it) {
                is QuestionState.Loading -> showLoading()

                is QuestionState.Error -> {
                    hideLoading()
                    activity?.let { activity ->
                        expHandler.checkException(
                            ctx = ctx!!,
                            activity = activity,
                            t = it.error,
                            progressDialog = progressDialog,
                            connectionErrorDialog = connectionErrorDialog,
                            serverErrorDialog = serverErrorDialog
                        ) {
                            // Retrying needs the question chosen in onPreviewClick. If none was
                            // chosen, the retry does nothing.
                            mPreviewQuestion?.let { q -> viewModel.fetchQuestion(q.id) }
                        }
                    }
                }

                is QuestionState.Question -> {
                    hideLoading()
                    // The preview opens only once the full question has been fetched.
                    // onPreviewClick started that fetch.
                    showPreviewDialog(it.question)
                }

                is QuestionState.Nothing -> {}
                null -> {}
            }
        })
    }

    /**
     * ---------------
     * PREVIEW DIALOG.
     * ---------------
     */
    private fun showPreviewDialog(question: QuestionResponse.Result) {
        // Each call builds a fresh dialog and keeps a reference to it, so onDestroyView can
        // dismiss whichever dialog is showing.
        qaPreviewDialog = null
        val previewDialog = QaPreviewDialog(this@QuestionListFragment, qaPreviewViewModel, true)
        qaPreviewDialog = previewDialog
        previewDialog.showDialog(
            activity = requireActivity(),
            context = ctx!!,
            question = question.toQuestionListResponse(),
            answer = null,
            listener = object : QaPreviewDialog.OnClickDialogListener {
                override fun previewShareClick(questionId: String) {
                    // checkAuthorizeToken has three results. Only true allows the action, and for
                    // both false and null the dialog is closed and authorizeProfile chooses the
                    // screen.
                    when (EncAndHash.checkAuthorizeToken()) {
                        true -> {
                            shareQuestion(questionId)
                        }

                        false, null -> {
                            previewDialog.dismissDialog()
                            authorizeProfile()
                        }
                    }
                }

                override fun likeQuestion(question: QuestionListResponse.Result.Question) {
                    when (EncAndHash.checkAuthorizeToken()) {
                        true -> {
                            viewModel.likeQuestion(question.id)
                            // The adapter row is replaced with the dialog's copy of the question,
                            // so the list matches what the dialog shows.
                            mAdapter?.update(question)
                        }

                        false, null -> {
                            previewDialog.dismissDialog()
                            authorizeProfile()
                        }
                    }
                }

                override fun onDialogDismissed(question: QuestionListResponse.Result.Question?) {
                    when (EncAndHash.checkAuthorizeToken()) {
                        true -> {
                            // On dismissal, the dialog's final copy of the question, if any, is
                            // written back into the list.
                            question?.let {
                                mAdapter?.update(it)
                            }
                        }

                        false, null -> {
                            previewDialog.dismissDialog()
                            authorizeProfile()
                        }
                    }
                }

                override fun previewBookmarkClick(question: QuestionListResponse.Result.Question) {
                    when (EncAndHash.checkAuthorizeToken()) {
                        true -> bookmarkQuestion(question)

                        false, null -> {
                            previewDialog.dismissDialog()
                            authorizeProfile()
                        }
                    }
                }

                override fun openQuestionFragment(question: QuestionListResponse.Result.Question) {
                    when (EncAndHash.checkAuthorizeToken()) {
                        true -> {
                            // After 200 ms on the main thread, the row shows the view count plus
                            // one. The listener receives the question as it was, so a count of 5
                            // is displayed as 6 while the listener still sees 5.
                            Handler(Looper.getMainLooper()).postDelayed({
                                mAdapter?.update(
                                    question.copy(
                                        viewCount = question.viewCount + 1
                                    )
                                )
                                listener?.onQuestionClick(question)
                            }, 200)
                        }

                        false, null -> {
                            previewDialog.dismissDialog()
                            authorizeProfile()
                        }
                    }
                }
            }
        )
    }

    /**
     * Sends an unauthorized user to login (no token) or to profile setup (incomplete profile).
     */
    private fun authorizeProfile() {
        // null means no token and leads to login. false leads to profile setup. true needs no
        // navigation.
        when (EncAndHash.checkAuthorizeToken()) {
            true -> {}
            null -> navigate(LoginFragmentDirections.actionGlobalLoginFragment())
            false -> navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
        }
    }

    /**
     * ---------------
     * QA LIST ORDER.
     * ---------------
     */
    private fun qaListByOrder(orderBy: QaOrder) {
        showLoading()
        showLoadingInfo()
        // The enum's ordinal is sent as the order code, so reordering the QaOrder constants
        // changes what the server receives.
        viewModel.questionListByOrder(pageNumber = "1", orderBy = orderBy.ordinal)
    }

    private fun defaultQAList() {
        showLoading()
        showLoadingInfo()

        viewModel.questions.value?.let {
            viewModel.questions(questionList = it)
        }
    }

    /**
     * ------------
     * FETCH/CLEAR.
     * ------------
     */
    private fun setupQuestionListArgs() {
        // Every query argument is copied into the list view model. Each current* helper picks the
        // content-list value, or the book-reader value in reader mode.
        viewModel.isIndex.value = contentListViewModel.isIndex.value
        viewModel.pageNumber.value = currentPageNumber()
        viewModel.bookId.value = currentBookId()
        viewModel.sectionId = currentSectionId()
        viewModel.sectionName.value = contentListViewModel.sectionName.value
        viewModel.parentName.value = currentParentName()
        viewModel.bookName.value = currentBookName()
        viewModel.isReversed.value = currentIsReversed()
        viewModel.chapterId = currentChapterId()
        // Set to true in both modes.
        viewModel.isBookQuestion.value = true
    }

    private fun currentPageNumber() =
        if (!isBookReader) contentListViewModel.pageNumber.value else pageNumber

    private fun currentBookId() =
        if (!isBookReader) contentListViewModel.bookId.value else bookId

    /**
     * The elvis operator applies only to the content-list branch, so a missing section there
     * becomes an empty string. In reader mode the section set by the chapter observer is used.
     */
    private fun currentSectionId() =
        if (!isBookReader) contentListViewModel.sectionId.value
            ?: "" else viewModel.sectionId

    private fun currentParentName() =
        if (!isBookReader) contentListViewModel.parentName.value else bookReaderViewModel.parentName.value

    private fun currentBookName() =
        if (!isBookReader) contentListViewModel.bookName.value else bookReaderViewModel.bookName.value

    private fun currentIsReversed() =
        if (!isBookReader) contentListViewModel.isReversed.value else bookReaderViewModel.isReversed.value

    private fun currentChapterId() =
        if (!isBookReader) contentListViewModel.chapterId else chapterId

    private fun fetchQuestionsFirstPage() {
        showLoading()
        clearQuestionList()
        showLoadingInfo()
        // Page 1 is requested as a string, in the same way as the later pages in loadNextPage.
        viewModel.questionList(pageNumber = "1")
    }

    private fun clearQuestionList() {
        viewModel.clearVM()
    }

    private fun showNoData() {
        binding.tvNoData.visibility = View.VISIBLE
        binding.tvLoading.visibility = View.GONE
        binding.rvQuestionList.visibility = View.GONE
    }

    private fun showLoadingInfo() {
        binding.tvLoading.visibility = View.VISIBLE
        binding.tvNoData.visibility = View.GONE
    }

    /**
     * -----------------
     * REC. LAYOUT SETUP
     * -----------------
     */
    private fun initQuestionsAdapter(questionResult: QuestionListResponse.Result) {
        // The pagination state is reset for each new first page, because a new list or order
        // starts counting again from PAGE_START.
        isLoading = false
        isLastPage = false
        currentPage = PAGE_START
        TOTAL_PAGES = questionResult.totalPages

        val recyclerListener = object : QuestionListRecyclerViewAdapter.OnRecyclerListener {
            override fun onRecyclerQuestionClick(question: QuestionListResponse.Result.Question) {
                // The row shows the incremented view count, while the listener and mQuestion keep
                // the question as it was before the increment.
                mAdapter?.update(question.copy(viewCount = question.viewCount + 1))
                listener?.onQuestionClick(question)
                mQuestion = question
            }

            override fun onPreviewClick(question: QuestionListResponse.Result.Question) {
                mPreviewQuestion = question
                // Only the fetch starts here. The dialog opens from the questionState observer
                // when the full question arrives.
                viewModel.fetchQuestion(question.id)
            }
        }

        mAdapter = QuestionListRecyclerViewAdapter(recyclerListener)
        layoutManager = LinearLayoutManager(ctx!!, RecyclerView.VERTICAL, false)
        binding.rvQuestionList.layoutManager = layoutManager
        binding.rvQuestionList.adapter = mAdapter
        binding.rvQuestionList.itemAnimator = DefaultItemAnimator()
        layoutManager?.let { manager ->

            paginationScrollListener?.let { binding.rvQuestionList.removeOnScrollListener(it) }
            binding.rvQuestionList.addOnScrollListener(object :
                PaginationScrollListener(manager) {

                override fun getTotalPageCount(): Int {
                    return TOTAL_PAGES
                }

                override fun isLastPage(): Boolean {
                    return this@QuestionListFragment.isLastPage
                }

                override fun isLoading(): Boolean {
                    return this@QuestionListFragment.isLoading
                }

                // Sets isLoading before requesting, so the listener does not fire again until
                // moreQuestions clears the flag.
                override fun loadMoreItems() {
                    isLoading = true
                    currentPage += 1
                    loadNextPage()
                }
            }.also { paginationScrollListener = it })

            loadFirstPage(questionResult)
        }
    }

    private fun loadFirstPage(questionResult: QuestionListResponse.Result) {
        mAdapter?.clear()
        mAdapter?.addAll(questionResult.items)

        binding.rvQuestionList.visibility = View.VISIBLE
        binding.tvNoData.visibility = View.GONE
        binding.tvLoading.visibility = View.GONE

        // Example: with TOTAL_PAGES = 0, 1 <= 0 is false, so the list is marked finished at once.
        // With TOTAL_PAGES = 1, a footer is added. The next loadNextPage then sees 2 > 1, removes
        // the footer and sets isLastPage.
        if (currentPage <= TOTAL_PAGES) {
            mAdapter?.addLoadingFooter()
        } else {
            isLastPage = true
        }
    }

    fun loadNextPage() {
        if (currentPage <= TOTAL_PAGES) {
            // When a sort order is active, later pages keep that order, and the return skips the
            // unsorted request below.
            viewModel.qaFilterOrder.value?.let {
                viewModel.questionListByOrder(currentPage.toString(), it.ordinal)
                return
            }
            viewModel.questionList(currentPage.toString())
        } else {
            // Past the last page, the loading flag and footer are cleared, so the list stops
            // asking for more.
            isLoading = false
            mAdapter?.removeLoadingFooter()
            isLastPage = true
        }
    }

    /**
     * -----------------
     * SHARE / BOOKMARK.
     * -----------------
     */
    private fun shareQuestion(questionId: String) {
        val shareData =
            ShareData(ShareType.Question, null, null, questionId)

        // The share payload is a ShareData object serialized to JSON by Gson and wrapped in a
        // ShareDataRequest. Only the question id is set.
        Gson().toJson(shareData).let {
            val shareDataRequest = ShareDataRequest(it)

            activity?.let {
                share.initSharePost(
                    request = shareDataRequest,
                    context = ctx!!,
                    activity = requireActivity(),
                    progressDialog = progressDialog,
                    connectionErrorDialog = connectionErrorDialog,
                    serverErrorDialog = serverErrorDialog,
                    expHandler = expHandler
                ) {
                    // The retry action repeats the whole share for the same question id.
                    shareQuestion(questionId)
                }
            }
        }
    }

    private fun bookmarkQuestion(question: QuestionListResponse.Result.Question) {
        // Opens the bookmark screen for this question, with the book and section ids passed as
        // strings.
        navigate(
            ContentDetailFragmentDirections.actionGlobalBookmarkContentFragment(
                bookId = question.bookId.toString(),
                itemId = question.itemId,
                sectionId = question.sectionId.toString(),
                bookmarkContentType = BookmarkContentType.QUESTION
            )
        )
    }

    /**
     * ------------
     * LIFE-CYCLE.
     * ------------
     */
    override fun onDestroyView() {
        // The dialog is dismissed so it does not outlive the view. resetQuestionState is called
        // because these observers are tied to the fragment rather than its view, and LiveData
        // passes the latest value to an observer that becomes active again.
        qaPreviewDialog?.dismissDialog()
        qaPreviewDialog = null
        viewModel.resetQuestionState()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The view models are activity-scoped, so the filter order and list are cleared here to
        // keep them from carrying over to the next instance of this screen.
        viewModel.qaFilterOrder(null)
        clearQuestionList()
        super.onDestroy()
    }
}
