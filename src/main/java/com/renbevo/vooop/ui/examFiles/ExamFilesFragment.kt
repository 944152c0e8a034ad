/*
 * Shows a paged list of exams, either for a book section picked from the content list or for the
 * page open in the book reader, and handles taking, liking, bookmarking and reading the PDF of an
 * exam. onCreate copies the caller's book and section state into the shared ExamFilesViewModel. In
 * book-reader mode it first asks for the chapter and section of the current page. It then requests
 * page 1 and reacts to the view model's LiveData outputs. Results are drawn by an Epoxy
 * controller, with a scroll listener that asks for further pages. An adapter-based list on
 * rvExamList is fed by its own set of outputs. Both lists share the paging fields currentPage,
 * TOTAL_PAGES, isLoading and isLastPage.
 */
package com.renbevo.vooop.ui.examFiles

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.util.saveTo
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.ExamFilesFragmentBinding
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookReader.BookReaderViewModel
import com.renbevo.vooop.ui.contentDetail.ContentDetailFragmentDirections
import com.renbevo.vooop.ui.contentList.ContentListViewModel
import com.renbevo.vooop.ui.educationalFiles.EducationalFilesRecyclerViewAdapter
import com.renbevo.vooop.ui.examFiles.epoxy.ExamFilesUiState
import com.renbevo.vooop.ui.examFiles.epoxy.controller.ExamEpoxyController
import com.renbevo.vooop.ui.examFiles.model.data.Exam
import com.renbevo.vooop.ui.examFiles.model.data.ExamInterface
import com.renbevo.vooop.ui.examFiles.vm.ExamFilesViewModel
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.PaginationScrollListener
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.UgcDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.renbevo.vooop.utils.PREFETCH_DISTANCE

class ExamFilesFragment : BaseFragment(),
    EducationalFilesRecyclerViewAdapter.OnRecyclerListener {

    /**
     * Page count of the current result set: the totalPages of the first exam on the Epoxy path, or
     * filterExamTotalPages on the filter path; 0 until one of these arrives.
     */
    private var TOTAL_PAGES = 0
    private var PAGE_START = 1
    /**
     * True while a page request is in flight, so scroll callbacks do not request the same page
     * twice; the more-results observers clear it.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * One-based index of the last page requested; each scroll-triggered load increments it before
     * the request is made.
     */
    private var currentPage = PAGE_START

    private lateinit var mContext: Context
    /**
     * Only assigned in initExams and initFilter, so the moreExams observer must not fire before
     * one of them has run.
     */
    private lateinit var mAdapter: EducationalFilesRecyclerViewAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Koin's sharedViewModel scopes these view models to the host activity, so their state
     * outlives this fragment and is shared with other screens.
     */
    private val viewModel: ExamFilesViewModel by sharedViewModel()
    private val contentListViewModel: ContentListViewModel by sharedViewModel()
    private val bookReaderViewModel: BookReaderViewModel by sharedViewModel()

    private var _binding: ExamFilesFragmentBinding? = null
    /**
     * Non-null accessor; valid from onCreate onwards, because the binding is inflated there rather
     * than in onCreateView.
     */
    private val binding get() = _binding!!

    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val ugcDialog = UgcDialog()
    /**
     * The exam last sent to the bookmark screen; the BOOKMARK_KEY result is applied to it when the
     * user comes back.
     */
    var mExam: ExamInterface? = null

    /**
     * These ids identify where the exams come from. In book-reader mode they come from the reader
     * and the page lookup, otherwise from the content list. bookmarkExam reads bookId and
     * sectionId.
     */
    private var bookId: String? = ""
    private var sectionId: String? = ""
    private var chapterId: String? = ""
    private var pageNumber: String? = ""
    /**
     * The list the Epoxy controller is showing. Every like, view-count and bookmark update
     * replaces it with the list the view model returns, then passes it to setData again. Null
     * before the first non-empty load and after a refresh or destroy.
     */
    var globalExamList: List<Exam>? = null

    var examEpoxyController: ExamEpoxyController? = null

    /**
     * The mode is kept in each instance's arguments, so a re-created fragment keeps its own.
     */
    private val isBookReader get() = arguments?.getBoolean("IS_BOOK_READER") == true

    /**
     * The listener sits in the companion object, so every instance shares it. Each newInstance
     * call overwrites it.
     */
    companion object {
        private var listener: IExamFiles? = null

        fun newInstance(listener: IExamFiles, isBookReader: Boolean): ExamFilesFragment {
            val fragment = ExamFilesFragment()
            ExamFilesFragment.listener = listener
            fragment.arguments = bundleOf("IS_BOOK_READER" to isBookReader)
            return fragment
        }

        fun setListenerToNull() {
            listener = null
        }
    }

    /**
     * Keeps the context for building adapters, toasts and dialogs; later callbacks use it in place
     * of requireContext().
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * The order of steps matters: state is copied into the shared view model before any request is
     * made, the loader is shown, and only then are observers registered. All observers use the
     * fragment as owner, so each is registered once per instance and lives until onDestroy, even
     * across view re-creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ExamFilesFragmentBinding.inflate(layoutInflater)

        // Reader mode clears the section and leaves sectionId null; the request waits for
        // initChapterIdObservers to resolve a chapter from the page number. The content-list
        // branch already has its section, so it starts loading at once.
        if (isBookReader) {
            viewModel.isIndex.value = false
            viewModel.pageNumber.value = bookReaderViewModel.currentPage.value.toString()
            viewModel.bookId.value = bookReaderViewModel.bookId.value
            viewModel.sectionId.value = null
            viewModel.sectionName.value = null
            viewModel.parentName.value = bookReaderViewModel.parentName.value
            viewModel.bookName.value = bookReaderViewModel.bookName.value
            viewModel.isReversed.value = bookReaderViewModel.isReversed.value
            initChapterId()
            initChapterIdObservers()
        } else {
            viewModel.isIndex.value = true
            viewModel.isIndex.value = contentListViewModel.isIndex.value
            viewModel.pageNumber.value = contentListViewModel.pageNumber.value
            viewModel.bookId.value = contentListViewModel.bookId.value
            viewModel.sectionId.value = contentListViewModel.sectionId.value
            viewModel.sectionName.value = contentListViewModel.sectionName.value
            viewModel.parentName.value = contentListViewModel.parentName.value
            viewModel.bookName.value = contentListViewModel.bookName.value
            viewModel.isReversed.value = contentListViewModel.isReversed.value
            bookId = contentListViewModel.bookId.value
            sectionId = contentListViewModel.sectionId.value
            initProcess()
        }
        // The loader stays up until the first list, chapter result or error observer calls
        // hideLoading.
        showLoading()
        initEpoxyController()
        observeExamEpoxyController()
        setupObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the view inflated in onCreate, so a recreated view hierarchy reuses the same
        // binding and its Epoxy setup.
        return binding.root
    }

    /**
     * Records the page and book being read and asks the view model for the chapter of that page;
     * the error observer calls it again as its retry.
     */
    private fun initChapterId() {
        pageNumber = bookReaderViewModel.currentPage.value.toString()
        bookId = bookReaderViewModel.bookId.value
        viewModel.getChapterId(bookId, pageNumber)
    }

    private fun initChapterIdObservers() {

        // Stores the chapter and section for the page and starts the first exam request. The view
        // model's sectionId is replaced by a new MutableLiveData holding the looked-up section. A
        // null result only hides the loader.
        viewModel.chapterIdByPageNumber.observe(this) { data ->
            hideLoading()
            if (data != null) {
                chapterId = data.chapterId.toString()
                sectionId = data.sectionId.toString()
                viewModel.chapterId = chapterId!!
                viewModel.sectionId = MutableLiveData(sectionId)
                initProcess()
            }
        }

        // The last argument to checkException is a lambda that repeats the chapter lookup.
        viewModel.errorChapterIdByPageNumber.observe(this) {
            hideLoading()
            if (it.isError) {
                activity?.let { activity ->
                    expHandler.checkException(
                        ctx!!,
                        activity,
                        it.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        initChapterId()
                    }
                }
            }
        }
    }

    private fun initEpoxyController() {
        // The controller calls back through these method references; each click handler below
        // receives the exam or its ids from the clicked row.
        examEpoxyController = ExamEpoxyController(
            onExamStartClicked = ::onExamStartClick,
            onExamPdfClicked = ::onExamPdfClick,
            onShowPdfClick = ::onExamShowPdfClick,
            onExamLikeClick = ::onExamLikeClick,
            onExamBookmarkClick = ::onExamBookmarkClick
        )
    }

    private fun observeExamEpoxyController() {
        // The controller is attached once; each later setData call rebuilds the rows from the
        // given UI state.
        examEpoxyController?.let { epoxyController ->
            binding.epoxyRecyclerView.apply {
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                setController(epoxyController)
            }
        }

        viewModel.examsNew.observe(this) { exams ->
            hideLoading()
            // An empty first page shows the Empty state and leaves globalExamList and TOTAL_PAGES
            // unchanged; a null value is ignored.
            if (exams?.isEmpty() == true) {
                examEpoxyController?.setData(ExamFilesUiState.Empty)
            } else if (exams != null) {
                globalExamList = exams
                examEpoxyController?.setData(ExamFilesUiState.Data(globalExamList!!))
                // Every exam carries the total page count, so the first one is read; when it has
                // none, 1 is used, which makes page 1 the last.
                TOTAL_PAGES = exams.getOrNull(0)?.totalPages ?: 1
                // Resets the paging counters to page 1 for the fresh list and attaches the scroll
                // listener that loads further pages.
                initEpoxyRecyclerListener()
            }
        }

        viewModel.moreExamsNew.observe(this) { exams ->
            hideLoading()
            if (exams != null) {
                isLoading = false
                // Appends the new page to the exams already shown. A new list is passed to the
                // controller, so it sees a changed data set.
                globalExamList = globalExamList?.plus(exams)
                examEpoxyController?.setData(ExamFilesUiState.Data(globalExamList!!.toList()))
            }
        }

        viewModel.takeExamLiveData.observe(this) { takeExamRecord ->
            hideLoading()
            // Taking an exam first bumps its view count in the shown list, then opens the exam
            // link, then asks the view model to reset the link.
            if (takeExamRecord != null) {
                updateViewCount(takeExamRecord.itemId, takeExamRecord.examId)
                startExamLinkIntent(takeExamRecord.examLink)
                viewModel.resetExamLink()
            }
        }

        viewModel.takeExamErrorLiveData.observe(this) {
            hideLoading()
            if (it.isError) {
                activity?.let { activity ->
                    expHandler.checkException(
                        mContext,
                        activity,
                        it.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {

                    }
                }
            }
        }

        viewModel.examLikeLiveData.observe(this) { exam ->
            if (exam != null) {
                // The view model returns a list with the liked exam's state updated; the
                // controller redraws from it.
                globalExamList =
                    viewModel.updateExamLikeStatus(globalExamList!!, exam)
                examEpoxyController?.setData(ExamFilesUiState.Data(globalExamList!!))
            }
        }

        // Opening a PDF waits for the view-count request to answer. The list is updated, the count
        // is reset in the view model, and only then is the viewer started.
        viewModel.increasePdfViewCount.observe(this) { data ->
            if (data != null) {
                globalExamList = viewModel.updateViewCount(
                    globalExamList!!,
                    data.itemId,
                    data.examId
                )
                examEpoxyController?.setData(ExamFilesUiState.Data(globalExamList!!))
                viewModel.resetPdfViewCount()
                hideLoading()
                showPdf(data.pdfAddress, data.pdfTitle)
            }
        }
    }

    private fun startExamLinkIntent(examLink: String?) {
        // URLUtil.isValidUrl is false for null or malformed text, so such links are ignored
        // without any message.
        if (URLUtil.isValidUrl(examLink)) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(examLink))
            startActivity(browserIntent)
        }
    }

    private fun initProcess() {
        // With a filter set, the filterExam observer drives loading instead, so page 1 is only
        // requested unfiltered when no filter exists.
        if (viewModel.filterExam.value == null) {
            viewModel.getExamsNew(1)
        }
    }

    private fun setupObservers() {
        // A refresh signal drops the shown list and asks for page 1 again. Like initProcess, it is
        // skipped while a filter is set.
        viewModel.shouldGetExams.observe(this) {
            if (it == true && viewModel.filterExam.value == null) {
                globalExamList = null
                viewModel.getExamsNew(1)
            }
        }

        // The adapter-based list on rvExamList is rebuilt from scratch each time a first page
        // arrives through exams.
        viewModel.exams.observe(this) {
            if (it != null) {
                hideLoading()
                initExams()
            }
        }

        // After a further page arrives, the loading footer is removed and the items are appended.
        // A new footer is added unless currentPage has reached TOTAL_PAGES; for example, with
        // TOTAL_PAGES 3, pages 2 and 3 arrive and page 3 sets isLastPage.
        viewModel.moreExams.observe(this) {
            if (it != null) {
                hideLoading()
                mAdapter.removeLoadingFooter()
                isLoading = false

                mAdapter.addAll(viewModel.moreExams.value!!.items)

                if (currentPage != TOTAL_PAGES) mAdapter.addLoadingFooter() else isLastPage =
                    true
            }
        }

        // A non-null filter restarts loading at page 1 of the filtered results.
        viewModel.filterExam.observe(this) {
            if (it != null) {
                fetchFilterExams()
            }
        }

        viewModel.filterExamsPosts.observe(this) {
            if (it != null) {
                initFilter()
            }
        }

        viewModel.errorExamsNew.observe(this) {
            if (it.isError) {
                activity?.let { activity ->
                    expHandler.checkException(
                        mContext,
                        activity,
                        it.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        // The retry reloads page 1 of the unfiltered Epoxy list.
                        viewModel.getExamsNew(1)
                    }
                }
            }
        }

        viewModel.errorMoreExamsNew.observe(this) {
            if (it.isError) {
                activity?.let { activity ->
                    expHandler.checkException(
                        mContext,
                        activity,
                        it.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        // The retry keeps the currentPage that failed, because loadMoreNewExams
                        // does not increment it; only the scroll listener does.
                        loadMoreNewExams()
                    }
                }
            }
        }

        viewModel.errorExams.observe(this) {
            if (it.isError) {
                activity?.let { activity ->
                    expHandler.checkException(
                        mContext,
                        activity,
                        it.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        fetchExams()
                    }
                }
            }
        }

        viewModel.errorMoreExams.observe(this) {
            if (it.isError) {
                activity?.let { activity ->
                    expHandler.checkException(
                        mContext,
                        activity,
                        it.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        loadNextPage()
                    }
                }
            }
        }

        viewModel.errorFilterExams.observe(this) {
            if (it.isError) {
                activity?.let { activity ->
                    expHandler.checkException(
                        mContext,
                        activity,
                        it.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        fetchFilterExams()
                    }
                }
            }
        }

        viewModel.errorMoreFilterExams.observe(this) {
            if (it.isError) {
                activity?.let { activity ->
                    expHandler.checkException(
                        mContext,
                        activity,
                        it.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        loadNextFilterPage()
                    }
                }
            }
        }

        // Reads the bookmark screen's result from the saved state of the back stack entry current
        // at onCreate. The observer runs each time a new Boolean is set under BOOKMARK_KEY.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "BOOKMARK_KEY"
        )
            ?.observe(
                this
            ) {
                // The update is posted to the main looper one second later instead of being
                // applied immediately.
                Handler(Looper.getMainLooper()).postDelayed({
                    // The tabs share this entry: a question's result, or one that lands after the
                    // list is gone, is not this tab's.
                    if (mExam == null || globalExamList == null) return@postDelayed
                    globalExamList =
                        viewModel.updateExamBookmarkStatus(globalExamList!!, mExam!!, it!!)
                    examEpoxyController?.setData(ExamFilesUiState.Data(globalExamList!!))
                }, 1000)
            }
    }

    private fun fetchFilterExams() {
        // The filter request runs only while the fragment is attached, and only when the filter
        // holds a value.
        if (activity != null && isAdded) {
            if (viewModel.filterExam.value != null) {
                viewModel.getFilterExamsNew(1, viewModel.filterExam.value!!)
            }
        }
    }

    /**
     * Called for each non-empty first page, so the counters start again from page 1 of the new
     * result set.
     */
    private fun initEpoxyRecyclerListener() {

        currentPage = 1
        isLoading = false
        isLastPage = false

        binding.epoxyRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.epoxyRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // The list is treated as linear: the item count is compared with the last visible
            // position to decide whether to prefetch.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val totalItemCount: Int
                val pastVisibleItem: Int
                val mLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                totalItemCount = mLayoutManager.itemCount
                pastVisibleItem = mLayoutManager.findLastVisibleItemPosition()
                if (!isLoading) {
                    // Load the next page once the last visible item is within 12 of the end
                    if (totalItemCount <= pastVisibleItem + PREFETCH_DISTANCE) {
                        // Stops at the last page; for example, with TOTAL_PAGES 3, currentPage
                        // goes 1→2 and 2→3, and at 3 no further request is made.
                        if (currentPage != TOTAL_PAGES) {
                            currentPage++
                            loadMoreNewExams()

                        }
                    }
                }
            }
        })
    }

    /**
     * Requests currentPage from the filtered or unfiltered source, whichever matches the current
     * filter. A page past TOTAL_PAGES marks the list finished instead of sending a request.
     */
    private fun loadMoreNewExams() {
        showLoading()
        isLoading = true
        if (currentPage <= TOTAL_PAGES) {
            if (viewModel.filterExam.value == null) {
                viewModel.getMoreExamsNew(currentPage)
            } else {
                viewModel.getMoreFilterExamsNew(
                    currentPage,
                    viewModel.filterExam.value!!
                )
            }
        } else {
            isLoading = false
            hideLoading()
            isLastPage = true
        }
    }

    /**
     * Resets the counters and creates a new adapter and layout manager, so the old list contents
     * are dropped and only the new first page is shown.
     */
    private fun initExams() {

        currentPage = PAGE_START
        isLoading = false
        isLastPage = false

        mAdapter = EducationalFilesRecyclerViewAdapter(mContext, this)

        layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvExamList.layoutManager = layoutManager
        binding.rvExamList.adapter = mAdapter
        binding.rvExamList.itemAnimator = DefaultItemAnimator()

        // The PaginationScrollListener reads the fragment's paging fields through these overrides.
        // loadMoreItems marks loading and moves to the next page before asking for it.
        binding.rvExamList.addOnScrollListener(object :
            PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {
                isLoading = true
                currentPage += 1

                loadNextPage()
            }

            override fun getTotalPageCount(): Int {
                return TOTAL_PAGES
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })

        // Fills the new adapter from the value already held in viewModel.exams.
        loadFirstPage()
    }

    /**
     * Same setup as initExams, but for the filtered results; TOTAL_PAGES comes from the view
     * model's filter page count.
     */
    private fun initFilter() {

        currentPage = PAGE_START
        isLoading = false
        isLastPage = false
        TOTAL_PAGES = viewModel.filterExamTotalPages

        mAdapter = EducationalFilesRecyclerViewAdapter(mContext, this)

        layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvExamList.layoutManager = layoutManager
        binding.rvExamList.adapter = mAdapter
        binding.rvExamList.itemAnimator = DefaultItemAnimator()

        binding.rvExamList.addOnScrollListener(object :
            PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {
                isLoading = true
                currentPage += 1

                loadNextFilterPage()
            }

            override fun getTotalPageCount(): Int {
                return TOTAL_PAGES
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })

        loadFirstFilterPage()
    }

    /**
     * A null item list shows the no-data text in place of the list. The footer is added only when
     * more pages may follow; with TOTAL_PAGES still 0, page 1 is past it and isLastPage is set.
     */
    private fun loadFirstPage() {
        if (viewModel.exams.value?.items != null) {
            mAdapter.clear()
            mAdapter.addAll(viewModel.exams.value!!.items)
            binding.rvExamList.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvExamList.visibility = View.GONE
        }

        if (currentPage <= TOTAL_PAGES) {
            mAdapter.addLoadingFooter()
        } else isLastPage = true
    }

    /**
     * Past the last page, the footer is removed and loading ends without a request; otherwise the
     * result arrives through the moreExams observer.
     */
    private fun loadNextPage() {

        if (currentPage <= TOTAL_PAGES) {
            viewModel.getMoreExams(currentPage)
        } else {
            isLoading = false
            mAdapter.removeLoadingFooter()
            isLastPage = true
        }
    }

    /**
     * Mirrors loadFirstPage, reading from filterExamsPosts.
     */
    private fun loadFirstFilterPage() {
        if (viewModel.filterExamsPosts.value?.items != null) {
            mAdapter.clear()
            mAdapter.addAll(viewModel.filterExamsPosts.value!!.items)
            binding.rvExamList.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvExamList.visibility = View.GONE
        }

        if (currentPage <= TOTAL_PAGES) {
            mAdapter.addLoadingFooter()
        } else isLastPage = true
    }

    override fun onUgcBadge() {
        // Shows the dialog only when it is not already showing, so repeated badge taps do not
        // stack dialogs.
        if (!ugcDialog.isShow()) {
            activity?.let {
                ugcDialog.showDialog(it, mContext)
            }
        }
    }

    internal fun onExamStartClick(examId: Int, itemId: Int) {

        // checkAuthorizeToken gives three results: true runs the action, false navigates to
        // profile setup, and null navigates to login. The like and bookmark handlers below use the
        // same branching.
        when (EncAndHash.checkAuthorizeToken()) {
            true -> {
                showLoading()
                // The result comes back through takeExamLiveData, or through takeExamErrorLiveData
                // on failure.
                viewModel.takeExam(examId.toString(), itemId.toString())
            }

            false -> {
                navigate(
                    ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment()
                )
            }

            null -> {
                navigate(
                    LoginFragmentDirections.actionGlobalLoginFragment()
                )
            }
        }
    }

    /**
     * Requires globalExamList to be loaded; the view model returns a copy with the matching exam's
     * count changed.
     */
    private fun updateViewCount(itemId: Int, examId: Int) {
        globalExamList =
            viewModel.updateViewCount(
                globalExamList!!,
                itemId,
                examId
            )
        examEpoxyController?.setData(ExamFilesUiState.Data(globalExamList!!))
    }

    internal fun onExamPdfClick(pdfId: Int, itemId: Int) {
        Toast.makeText(mContext, "onExamPdf $pdfId", Toast.LENGTH_SHORT).show()
    }

    /**
     * The viewer is not opened here; it opens when the increasePdfViewCount observer receives the
     * answer.
     */
    internal fun onExamShowPdfClick(pdfAddress: String, pdfTitle: String, examId: Int, itemId: Int) {
        showLoading()
        viewModel.increasePdfViewCount(itemId, examId, pdfAddress, pdfTitle)
    }

    /**
     * Opens the PDF from its URL in the library's viewer activity with saveTo.DOWNLOADS as the
     * save target; any exception while building or starting the intent shows a short toast.
     */
    private fun showPdf(pdfAddress: String, pdfTitle: String) {
        try {
            val intent = PdfViewerActivity.launchPdfFromUrl(
                context?.applicationContext, pdfAddress,
                pdfTitle, saveTo.DOWNLOADS, false
            )
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(mContext, "خطا در باز کردن فایل", Toast.LENGTH_SHORT).show()
        }
    }

    internal fun onExamLikeClick(exam: ExamInterface) {
        when (EncAndHash.checkAuthorizeToken()) {
            true -> {
                viewModel.likeExam(exam)
            }

            false -> {
                navigate(
                    ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment()
                )
            }

            null -> {
                navigate(
                    LoginFragmentDirections.actionGlobalLoginFragment()
                )
            }
        }
    }

    /**
     * mExam is kept so the bookmark result returned later through BOOKMARK_KEY can be applied to
     * this exam.
     */
    internal fun onExamBookmarkClick(exam: ExamInterface) {
        when (EncAndHash.checkAuthorizeToken()) {
            true -> {
                bookmarkExam(exam)
                mExam = exam
            }

            false -> {
                navigate(
                    ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment()
                )
            }

            null -> {
                navigate(
                    LoginFragmentDirections.actionGlobalLoginFragment()
                )
            }
        }
    }

    private fun bookmarkExam(exam: ExamInterface) {
        // A null bookId skips the bookmark screen, but an empty one still navigates. A list opened
        // by page number has no section, which is sent empty, as the exam request sends it.
        bookId?.let {
            navigate(
                ContentDetailFragmentDirections.actionGlobalBookmarkContentFragment(
                    it,
                    exam.itemId.toString(),
                    sectionId ?: "",
                    BookmarkContentType.EXAM,
                    exam.examBookmarkType,
                    true
                )
            )
        }
    }

    /**
     * The view models are shared beyond this fragment, and LiveData hands its last value to each
     * new observer. Clearing the list and resetting the exam data here keeps stale results from
     * reaching the next instance.
     */
    override fun onDestroy() {
        globalExamList = null
        viewModel.resetExamLiveData()
        super.onDestroy()
    }

    private fun fetchExams() {}

    private fun loadNextFilterPage() {}

    override fun onRecyclerContentClick(post: Post) {
        //Not Implemented
    }
}
