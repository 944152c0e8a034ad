/*
 * Shows a paged, vertically scrolling list of posts for a book, either unfiltered or matching a
 * filter held in EducationalFilesViewModel. onCreate copies the book and page context from one of
 * two shared view models and requests page 1. Observers on posts and filterPosts then rebuild the
 * adapter and a scroll listener, and that listener asks for later pages through loadNextPage or
 * loadNextFilterPage. The paging fields currentPage, TOTAL_PAGES, isLoading and isLastPage are
 * shared by those loaders and the listener's overrides. Errors go to ExceptionHandler with a retry
 * block that repeats a request, and item clicks go to the static listener or to the login or
 * profile screens.
 */
package com.renbevo.vooop.ui.educationalFiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentEducationalFilesBinding
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookReader.BookReaderViewModel
import com.renbevo.vooop.ui.contentDetail.SharedPostViewModel
import com.renbevo.vooop.ui.contentList.ContentListViewModel
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.PaginationScrollListener
import com.renbevo.vooop.utils.printD
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.UgcDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EducationalFilesFragment : BaseFragment(),
    EducationalFilesRecyclerViewAdapter.OnRecyclerListener {

    /**
     * Set in onCreate and cleared in onDestroy; reading binding outside that window throws because
     * of the !! in the getter.
     */
    private var _binding: FragmentEducationalFilesBinding? = null
    private val binding get() = _binding!!

    private var layoutManager: LinearLayoutManager? = null
    private var mAdapter: EducationalFilesRecyclerViewAdapter? = null

    private var PAGE_START = 1
    /**
     * Paging state handed to PaginationScrollListener through its overrides. initPosts and
     * initFilter reset it on every rebuild, and the page callbacks clear isLoading once a page
     * arrives.
     */
    var isLastPage = false
    var TOTAL_PAGES = 0
    var currentPage = PAGE_START
    var isLoading = false

    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val ugcDialog = UgcDialog()

    /**
     * Koin's sharedViewModel resolves these from the activity's ViewModel store, so the filter and
     * fetched pages outlive this fragment and are seen by other fragments of the same activity.
     */
    private val viewModel: EducationalFilesViewModel by sharedViewModel()
    private val contentListViewModel: ContentListViewModel by sharedViewModel()
    private val bookReaderViewModel: BookReaderViewModel by sharedViewModel()
    private val sharedPostViewModel: SharedPostViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the flag newInstance put in the arguments to choose which shared ViewModel seeds
        // this screen's state. This copy must run before initProcess, because every fetch reads these
        // values back from viewModel.
        if (isBookReader) {
            viewModel.isIndex.value = false
            // If currentPage holds null, toString gives the text "null", not a null value.
            viewModel.pageNumber.value = bookReaderViewModel.currentPage.value.toString()
            viewModel.bookId.value = bookReaderViewModel.bookId.value
            // In book-reader mode no section applies, so the section fields are cleared and
            // isIndex is forced to false.
            viewModel.sectionId.value = null
            viewModel.sectionName.value = null
            viewModel.parentName.value = bookReaderViewModel.parentName.value
            viewModel.bookName.value = bookReaderViewModel.bookName.value
            viewModel.isReversed.value = bookReaderViewModel.isReversed.value
        } else {
            viewModel.isIndex.value = contentListViewModel.isIndex.value
            viewModel.pageNumber.value = contentListViewModel.pageNumber.value
            viewModel.bookId.value = contentListViewModel.bookId.value
            viewModel.sectionId.value = contentListViewModel.sectionId.value
            viewModel.sectionName.value = contentListViewModel.sectionName.value
            viewModel.parentName.value = contentListViewModel.parentName.value
            viewModel.bookName.value = contentListViewModel.bookName.value
            viewModel.isReversed.value = contentListViewModel.isReversed.value
        }
        // The view is inflated here rather than in onCreateView, so the fetches and observers
        // started next can touch views at once; onCreateView only hands back this root.
        _binding = FragmentEducationalFilesBinding.inflate(layoutInflater)

        initProcess()
        setupObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Picks the first fetch from whether a filter is already held in the activity-scoped view
     * model.
     */
    private fun initProcess() {
        if (viewModel.filterContent.value == null) {
            fetchPosts()
        } else {
            fetchFilterPosts()
        }
    }

    /**
     * The fragment itself, not its view, is the lifecycle owner, matching registration in
     * onCreate. Because LiveData gives its current value to a new observer once it is active, a
     * filter already set at start also reaches the filterContent observer.
     */
    private fun setupObservers() {
        viewModel.posts.observe(this) { pagination ->
            pagination ?: return@observe
            hideLoading()
            initPosts()
        }

        viewModel.filterContent.observe(this) { content ->
            content ?: return@observe
            fetchFilterPosts()
        }

        viewModel.filterPosts.observe(this) { pagination ->
            pagination ?: return@observe
            initFilter()
        }

        // Applies post updates published through sharedPostViewModel to the current list, then
        // calls resetPosts so the update is taken only once.
        sharedPostViewModel.posts.observe(this) { posts ->
            posts ?: return@observe
            mAdapter?.updatePosts(posts)
            sharedPostViewModel.resetPosts()
        }
    }


    /**
     * Requests page 1 unfiltered. The rows arrive through the posts observer, so this callback
     * handles only errors, and the retry block simply calls fetchPosts again.
     */
    private fun fetchPosts() {
        showLoading()
        viewModel.getPosts(1, object : EducationalFilesViewModel.IEducationalFilesViewModel {
            override fun onErrorPosts(apiError: ApiError?) {
                hideLoading()
                activity?.let { act ->
                    expHandler.checkException(
                        ctx!!,
                        act,
                        Throwable(apiError?.errorMessage()),
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        fetchPosts()
                    }
                }
            }
        })
    }

    /**
     * Returns early once detached, because the error path needs ctx and activity. If the filter is
     * cleared while shouldFetchPosts is true, the unfiltered list is reloaded; if a filter is set,
     * filtered page 1 is requested; otherwise nothing happens.
     */
    private fun fetchFilterPosts() {
        if (activity == null || !isAdded) return

        when {
            viewModel.filterContent.value == null && viewModel.shouldFetchPosts.value == true -> {
                showLoading()
                viewModel.getPosts(1, object : EducationalFilesViewModel.IEducationalFilesViewModel {
                    override fun onErrorPosts(apiError: ApiError?) {
                        hideLoading()
                        expHandler.checkException(
                            ctx ?: return,
                            activity ?: return,
                            Throwable(apiError?.errorMessage()),
                            progressDialog,
                            connectionErrorDialog,
                            serverErrorDialog
                        ) {
                            fetchPosts()
                        }
                    }
                })

            }

            viewModel.filterContent.value != null -> {
                val filterContent = viewModel.filterContent.value!!
                viewModel.getFilterPosts(1, filterContent, object :
                    EducationalFilesViewModel.IEducationalFilesViewModel {
                    override fun onErrorFilterPosts(apiError: ApiError?) {
                        hideLoading()
                        expHandler.checkException(
                            ctx ?: return,
                            activity ?: return,
                            Throwable(apiError?.errorMessage()),
                            progressDialog,
                            connectionErrorDialog,
                            serverErrorDialog
                        ) {
                            fetchFilterPosts()
                        }
                    }
                })
            }
        }
    }

    /**
     * Runs on every posts emission and builds a fresh adapter and layout manager, so earlier rows
     * are dropped. totalPages must already be set when posts emits, or the !! throws.
     */
    private fun initPosts() {
        isLoading = false
        isLastPage = false
        currentPage = PAGE_START
        TOTAL_PAGES = viewModel.totalPages.value!!

        mAdapter = EducationalFilesRecyclerViewAdapter(ctx!!, this@EducationalFilesFragment)
        layoutManager = LinearLayoutManager(ctx!!, RecyclerView.VERTICAL, false)
        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.adapter = mAdapter
        binding.rvContent.itemAnimator = DefaultItemAnimator()

        layoutManager?.let {
            // Removes the listener from an earlier rebuild, which may be bound to the filtered
            // loader, so only one loader reacts to scrolling.
            binding.rvContent.clearOnScrollListeners()
            binding.rvContent.addOnScrollListener(object : PaginationScrollListener(it) {
                override fun loadMoreItems() {
                    isLoading = true
                    currentPage += 1
                    loadNextPage()
                }

                override fun getTotalPageCount(): Int = TOTAL_PAGES
                override fun isLastPage(): Boolean = isLastPage
                override fun isLoading(): Boolean = isLoading
            })

            loadFirstPage()
        }
    }

    /**
     * Same rebuild as initPosts, but totals come from filterTotalPages and scrolling pages through
     * the filtered loaders, so a new filter result switches the list to filtered paging.
     */
    private fun initFilter() {
        isLoading = false
        isLastPage = false
        currentPage = PAGE_START
        TOTAL_PAGES = viewModel.filterTotalPages.value!!

        mAdapter = EducationalFilesRecyclerViewAdapter(ctx!!, this@EducationalFilesFragment)
        layoutManager = LinearLayoutManager(ctx!!, RecyclerView.VERTICAL, false)
        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.adapter = mAdapter
        binding.rvContent.itemAnimator = DefaultItemAnimator()

        layoutManager?.let {
            binding.rvContent.clearOnScrollListeners()
            binding.rvContent.addOnScrollListener(object : PaginationScrollListener(it) {
                override fun loadMoreItems() {
                    isLoading = true
                    currentPage += 1
                    loadNextFilterPage()
                }

                override fun getTotalPageCount(): Int = TOTAL_PAGES
                override fun isLastPage(): Boolean = isLastPage
                override fun isLoading(): Boolean = isLoading
            })

            loadFirstFilterPage()
        }
    }


    /**
     * Fills the fresh adapter with page 1 already held in posts, or shows the no-data text when
     * items is null.
     */
    private fun loadFirstPage() {
        if (viewModel.posts.value?.items != null) {
            printD("we are here load first if block")
            mAdapter?.clear()
            mAdapter?.addAll(viewModel.posts.value!!.items)

            with(binding) {
                rvContent.visibility = View.VISIBLE
                tvNoData.visibility = View.GONE
            }

        } else {
            printD("we are here load first else block")
            with(binding) {
                tvNoData.visibility = View.VISIBLE
                rvContent.visibility = View.GONE
            }

        }

        // Example: with TOTAL_PAGES 3, 1 <= 3 adds the footer. With TOTAL_PAGES 0, no footer is
        // added and paging is marked finished at once.
        if (currentPage <= TOTAL_PAGES) mAdapter?.addLoadingFooter()
        else isLastPage = true
    }

    /**
     * Called by the scroll listener after currentPage has been incremented. The new rows are read
     * from morePosts, not passed to the callback. Example with TOTAL_PAGES 3: page 2 keeps the
     * footer, and page 3 sets isLastPage.
     */
    fun loadNextPage() {
        if (currentPage <= TOTAL_PAGES) {
            viewModel.getMorePosts(
                currentPage,
                object : EducationalFilesViewModel.IEducationalFilesViewModel {
                    override fun onMorePosts() {
                        mAdapter?.removeLoadingFooter()
                        isLoading = false
                        mAdapter?.addAll(viewModel.morePosts.value!!.items)
                        // Inside this branch currentPage never exceeds TOTAL_PAGES, so equality
                        // marks the final page.
                        if (currentPage != TOTAL_PAGES) mAdapter?.addLoadingFooter()
                        else isLastPage = true
                    }

                    override fun onErrorMorePosts(apiError: ApiError?) {
                        hideLoading()
                        expHandler.checkException(
                            ctx ?: return,
                            activity ?: return,
                            Throwable(apiError?.errorMessage()),
                            progressDialog,
                            connectionErrorDialog,
                            serverErrorDialog
                        ) {
                            // currentPage was already incremented, so the retry asks for the same
                            // page again.
                            loadNextPage()
                        }
                    }
                })
        } else {
            // Reached when the listener asks past the total, for example page 2 of 1; the footer
            // added after page 1 is removed and paging stops.
            isLoading = false;
            mAdapter?.removeLoadingFooter()
            isLastPage = true
        }
    }

    /**
     * Mirrors loadFirstPage but reads page 1 from filterPosts.
     */
    private fun loadFirstFilterPage() {
        if (viewModel.filterPosts.value?.items != null) {
            mAdapter?.clear()
            mAdapter?.addAll(viewModel.filterPosts.value!!.items)

            with(binding) {
                rvContent.visibility = View.VISIBLE
                tvNoData.visibility = View.GONE
            }

        } else {
            with(binding) {
                tvNoData.visibility = View.VISIBLE
                rvContent.visibility = View.GONE
            }
        }

        if (currentPage <= TOTAL_PAGES) mAdapter?.addLoadingFooter()
        else isLastPage = true
    }

    fun loadNextFilterPage() {
        // Besides the page bound, it needs a filter that is still set and a live, attached host.
        // If any check fails, the else branch stops paging just as it would after the last page.
        if (currentPage <= TOTAL_PAGES && viewModel.filterContent.value != null && isAdded && !requireActivity().isFinishing) {
            viewModel.getMoreFilterPosts(
                currentPage,
                viewModel.filterContent.value!!,
                object : EducationalFilesViewModel.IEducationalFilesViewModel {
                    override fun onMorePosts() {
                        mAdapter?.removeLoadingFooter()
                        isLoading = false
                        // Rows for the page come from moreFilterPosts, which the view model fills
                        // before calling onMorePosts.
                        mAdapter?.addAll(viewModel.moreFilterPosts.value!!.items)
                        if (currentPage != TOTAL_PAGES) mAdapter?.addLoadingFooter()
                        else isLastPage = true
                    }

                    override fun onErrorFilterPosts(apiError: ApiError?) {
                        hideLoading()
                        activity?.let { act ->
                            expHandler.checkException(
                                ctx!!,
                                act,
                                Throwable(apiError?.errorMessage()),
                                progressDialog,
                                connectionErrorDialog,
                                serverErrorDialog
                            ) {
                                loadNextFilterPage()
                            }
                        }
                    }
                })
        } else {
            isLoading = false;
            mAdapter?.removeLoadingFooter()
            isLastPage = true
        }
    }


    /**
     * Maps the three results of checkAuthorizeToken: true opens the post through the static
     * listener, false goes to profile setup and null goes to login. With no listener set, a true
     * result does nothing.
     */
    override fun onRecyclerContentClick(post: Post) {
        when (EncAndHash.checkAuthorizeToken()) {
            true -> listener?.onContentClick(post, BookmarkContentType.POST, false)
            false -> navigate(
                ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment()
            )
            null -> navigate(
                LoginFragmentDirections.actionGlobalLoginFragment()
            )
        }
    }

    /**
     * Checking isShow first keeps repeated badge taps from opening a second dialog.
     */
    override fun onUgcBadge() {
        if (ugcDialog.isShow().not()) activity?.let { ugcDialog.showDialog(it, ctx!!) }
    }

    /**
     * Drops the adapter, layout manager and binding with the fragment. It resets shared posts so
     * an update still pending is not applied to a later instance.
     */
    override fun onDestroy() {
        mAdapter = null
        layoutManager = null
        sharedPostViewModel.resetPosts()
        _binding = null
        super.onDestroy()
    }

    /**
     * Missing arguments or a missing key read as false, which selects the content-list path in
     * onCreate; an instance built without newInstance therefore copies from ContentListViewModel.
     */
    private val isBookReader get() = arguments?.getBoolean("IS_BOOK_READER") == true

    companion object {
        /**
         * Held statically, so every instance shares the last listener passed to newInstance, and
         * it stays referenced after the fragment is gone until setListenerToNull is called. The
         * mode goes into each instance's arguments.
         */
        private var listener: IEducationalFiles? = null
        fun newInstance(listener: IEducationalFiles, isBookReader: Boolean) =
            EducationalFilesFragment().also {
                printD("newInstance listener: $listener , isBookReader: $isBookReader")
                Companion.listener = listener
                it.arguments = bundleOf("IS_BOOK_READER" to isBookReader)
            }

        fun setListenerToNull() {
            listener = null
        }
    }
}
