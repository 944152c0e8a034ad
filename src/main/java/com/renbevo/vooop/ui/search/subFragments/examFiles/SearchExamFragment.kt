/*
 * Shows exam search results as a paged list and opens a post's detail screen when an item is
 * tapped. onCreate stores the argument bundle, requests the first page and registers observers.
 * When the first page arrives, the list and its scroll listener are built; later pages come
 * through a separate LiveData and are appended. The paging fields are shared by the observers, the
 * scroll listener and loadNextPage. Errors go to the exception handler, whose retry callback
 * repeats the request that failed.
 */
package com.renbevo.vooop.ui.search.subFragments.examFiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentSearchExamBinding
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.contentDetail.ContentDetailFragmentDirections
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.ui.search.adapter.SearchContentClickListener
import com.renbevo.vooop.ui.search.adapter.SearchMediaRecyclerViewAdapter
import com.renbevo.vooop.ui.search.subFragments.SearchSharedViewModel
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.PaginationScrollListener
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.UgcDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchExamFragment : BaseFragment() {
    private lateinit var adapter: SearchMediaRecyclerViewAdapter
    private val expHandler: ExceptionHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val ugcDialog = UgcDialog()
    private lateinit var layoutManager: LinearLayoutManager
    private var PAGE_START = 1
    private var isLoading = false
    private var isLastPage = false
    private var TOTAL_PAGES = 0
    private var currentPage = 1

    /**
     * Set in onCreate and passed unchanged to every first-page and next-page request.
     */
    private lateinit var args: Bundle
    private val viewModel by viewModel<SearchExamViewModel>()
    private val searchSharedViewModel by viewModel<SearchSharedViewModel>()
    /**
     * Inflated once and reused, so each onCreateView call returns the same root view.
     */
    private val binding by lazy {
        FragmentSearchExamBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments; newInstance supplies them.
        args = requireArguments()
        fetchExams()
        // The observers use the fragment itself as lifecycle owner, not its view lifecycle, so
        // registering them once in onCreate is enough.
        setupObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    private fun setupObservers() {
        // Each first-page emission rebuilds the adapter and resets the paging state through
        // initExamRV.
        viewModel.examList.observe(this) {
            hideLoading()
            initExamRV()
        }
        viewModel.moreExamList.observe(this) {
            it?.let {
                adapter.removeLoadingFooter()
                isLoading = false
                adapter.addAll(viewModel.moreExamList.value!!)

                // The footer comes back unless the page just appended is the last one. With
                // TOTAL_PAGES 3, page 2 re-adds the footer and page 3 sets isLastPage.
                if (currentPage != TOTAL_PAGES) {
                    adapter.addLoadingFooter()
                } else {
                    isLastPage = true
                }
            }
        }
        viewModel.examError.observe(this) {
            if (it.isError) {
                hideLoading()
                activity?.let { act ->
                    expHandler.checkException(
                        ctx!!,
                        act,
                        Throwable(it.throwable),
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        // Retrying reloads the first page, and a successful reload rebuilds the
                        // whole list.
                        fetchExams()
                    }
                }
            }
        }
        viewModel.moreExamError.observe(this) {
            if (it.isError) {
                hideLoading()
                activity?.let { act ->
                    expHandler.checkException(
                        ctx!!,
                        act,
                        Throwable(it.throwable),
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        // currentPage was advanced before the failed call, so the retry asks for
                        // that same page again.
                        loadNextPage()
                    }
                }
            }
        }
        searchSharedViewModel.singlePost.observe(this) {
            hideLoading()
            it?.let {
                showPostContentDetail(it.result!!)
                // Reset only after navigating, so this observer acts once per fetched post.
                searchSharedViewModel.resetLiveData()
            }
        }
        searchSharedViewModel.errorSinglePost.observe(this) {
            hideLoading()
            // Only states with isError set are passed on; null and non-error states are ignored.
            it?.takeIf { it.isError }?.let {
                errorSinglePostHandling(it)
            }
        }
    }

    private fun showPostContentDetail(post: Post) {
        navigate(
            ContentDetailFragmentDirections.actionGlobalContentDetailFragment(
                post,
                searchSharedViewModel.bookId.toString(),
                BookmarkContentType.POST,
                true
            )
        )
    }

    private fun errorSinglePostHandling(errorSingle: ErrorState) {
        activity?.let { act ->
            expHandler.checkException(
                ctx!!,
                act,
                errorSingle.throwable!!,
                progressDialog,
                connectionErrorDialog,
                serverErrorDialog
            ) {
                // The retry requests the same post again, using the ids the shared view model kept
                // from the first request.
                showLoading()
                searchSharedViewModel.singlePost(
                    searchSharedViewModel.singlePostId,
                    searchSharedViewModel.bookId
                )
            }
        }
    }

    private fun fetchExams() {
        showLoading()
        viewModel.exams(args)
    }

    private fun initExamRV() {
        isLoading = false
        isLastPage = false
        currentPage = 1
        TOTAL_PAGES = viewModel.totalPages
        adapter =
            SearchMediaRecyclerViewAdapter(SearchContentClickListener {
                // The result has three cases: true fetches the post, false leads to profile setup
                // and null leads to login.
                when (EncAndHash.checkAuthorizeToken()) {
                    true -> {
                        showLoading()
                        searchSharedViewModel.singlePost(it.id, it.bookId)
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
            })
        // A new layout manager is created on every rebuild, because the scroll listener is built
        // around this exact instance.
        layoutManager =
            LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        binding.rvMedia.layoutManager = layoutManager
        binding.rvMedia.adapter = adapter
        binding.rvMedia.itemAnimator = DefaultItemAnimator()
        // The listener reads the paging state through these overrides. loadMoreItems sets
        // isLoading first, so further scrolling does not fire again, then moves to the next page.
        binding.rvMedia.addOnScrollListener(object :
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
        loadFirstPage()
    }

    private fun loadFirstPage() {
        // An empty or null first page only shows the no-data text; the adapter is left as it is.
        if (viewModel.examList.value.isNullOrEmpty()) {
            showNoData()
        } else {
            hideNoData()
            adapter.clear()
            adapter.addAll(viewModel.examList.value!!)
        }
        // If TOTAL_PAGES is 1 or 0, currentPage 1 is not below it, so no footer is added and
        // paging stops.
        if (currentPage < TOTAL_PAGES) {
            adapter.addLoadingFooter()
        } else {
            isLastPage = true
        }
    }

    private fun showNoData() {
        binding.tvNoData.visibility = View.VISIBLE
    }

    private fun hideNoData() {
        binding.tvNoData.visibility = View.INVISIBLE
    }

    private fun loadNextPage() {
        // This guards against going past the total. With TOTAL_PAGES 2, currentPage reaching 3
        // skips the request, clears isLoading, removes the footer and marks the last page.
        if (currentPage <= TOTAL_PAGES)
            viewModel.moreExams(args, currentPage.toString())
        else {
            isLoading = false
            adapter.removeLoadingFooter()
            isLastPage = true
        }
    }

    companion object {
        /**
         * Attaches the bundle that onCreate requires.
         */
        fun newInstance(bundle: Bundle): SearchExamFragment {
            return SearchExamFragment().apply {
                this.arguments = bundle
            }
        }
    }
}
