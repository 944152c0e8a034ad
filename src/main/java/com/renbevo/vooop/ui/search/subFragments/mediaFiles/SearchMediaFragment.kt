/*
 * Shows media search results as a paged vertical list and opens a post's detail screen when an
 * item is tapped. onCreate reads the argument bundle, asks SearchMediaViewModel for the first page
 * and subscribes to its LiveData. The first-page result builds the adapter and a scroll listener,
 * and later pages are appended as that listener calls loadMoreItems. The fields currentPage,
 * TOTAL_PAGES, isLoading and isLastPage are shared by the observers, the listener and
 * loadNextPage. Failures go through ExceptionHandler, which gets a callback that repeats the
 * failed request.
 */
package com.renbevo.vooop.ui.search.subFragments.mediaFiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentSearchMediaBinding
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

class SearchMediaFragment : BaseFragment() {

    private val viewModel: SearchMediaViewModel by viewModel()
    private val searchSharedViewModel: SearchSharedViewModel by viewModel()
    private lateinit var adapter: SearchMediaRecyclerViewAdapter
    /**
     * Inflated on first access and cached by lazy, so every call to onCreateView returns the same
     * root view.
     */
    private val binding: FragmentSearchMediaBinding by lazy {
        FragmentSearchMediaBinding.inflate(layoutInflater)
    }

    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val ugcDialog = UgcDialog()

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Copied from viewModel.totalPages in initMediaRV, and stays 0 until the first page has
     * arrived.
     */
    private var TOTAL_PAGES = 0
    private var PAGE_START = 1
    private var isLoading = false
    private var isLastPage = false
    /**
     * One-based number of the last page requested; loadMoreItems increments it before loadNextPage
     * reads it.
     */
    private var currentPage = PAGE_START

    private lateinit var args: Bundle

    companion object {
        fun newInstance(bundle: Bundle) = SearchMediaFragment().apply {
            this.arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept in a field because both fetchMedia and loadNextPage pass the same bundle to the
        // view model.
        args = requireArguments()
        fetchMedia()
        // Observers use the fragment itself as lifecycle owner, not its view, and are registered
        // once per instance here.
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

        // The emitted value is ignored because loadFirstPage reads viewModel.mediaList.value
        // itself. Each emission rebuilds the adapter and resets paging to page 1.
        viewModel.mediaList.observe(this) {
            hideLoading()
            initMediaRV()
        }

        // For example, with TOTAL_PAGES 3, page 2 arriving re-adds the footer. Page 3 sets
        // isLastPage instead, so the listener stops asking for more.
        viewModel.moreMediaList.observe(this) {
            adapter.removeLoadingFooter()
            isLoading = false
            adapter.addAll(viewModel.moreMediaList.value!!)
            if (currentPage != TOTAL_PAGES) adapter.addLoadingFooter() else isLastPage =
                true
        }

        // The retry callback re-runs fetchMedia, so a successful retry triggers mediaList and
        // rebuilds the list.
        viewModel.mediaError.observe(this) { errorState ->
            if (errorState.isError) hideLoading()
            when {
                errorState.isError -> {
                    hideLoading()
                    activity?.let {
                        expHandler.checkException(
                            ctx!!, it, Throwable(errorState.throwable),
                            progressDialog, connectionErrorDialog, serverErrorDialog
                        ) {
                            fetchMedia()
                        }
                    }
                }
            }
        }

        // currentPage was already incremented before the failed request, so the retry in
        // loadNextPage asks for that same page again.
        viewModel.moreMediaError.observe(this) { errorState ->
            if (errorState.isError) hideLoading()
            when {
                errorState.isError -> {
                    hideLoading()
                    activity?.let {
                        expHandler.checkException(
                            ctx!!, it, Throwable(errorState.throwable),
                            progressDialog, connectionErrorDialog, serverErrorDialog
                        ) {
                            loadNextPage()
                        }
                    }
                }
            }
        }

        // Null emissions are skipped. A non-null response must carry a result, or the !! throws.
        searchSharedViewModel.singlePost.observe(this) {
            hideLoading()
            it?.let { response ->
                val post = response.result!!
                showPostContentDetail(post)
                searchSharedViewModel.resetLiveData()
            }
        }

        searchSharedViewModel.errorSinglePost.observe(this) { errorState ->
            hideLoading()
            // The state itself may be null, and only a state flagged as an error is handled.
            if (errorState?.isError == true)
                errorSinglePostHandling(errorState)
        }

    }

    private fun showPostContentDetail(post: Post) {
        navigate(
            ContentDetailFragmentDirections.actionGlobalContentDetailFragment(
                post, searchSharedViewModel.bookId.toString(), BookmarkContentType.POST
            )
        )
    }

    /**
     * The retry reuses singlePostId and bookId stored in the shared view model, not values held by
     * this fragment.
     */
    private fun errorSinglePostHandling(errorSingle: ErrorState) {
        activity?.let {
            expHandler.checkException(
                ctx!!, it, errorSingle.throwable!!,
                progressDialog, connectionErrorDialog, serverErrorDialog
            ) {
                showLoading()
                searchSharedViewModel.singlePost(
                    searchSharedViewModel.singlePostId,
                    searchSharedViewModel.bookId,
                )
            }
        }
    }

    private fun fetchMedia() {
        showLoading()
        viewModel.media(args)
    }

    /**
     * Paging state is reset here because this runs each time a first page arrives, including after
     * a retried fetch.
     */
    private fun initMediaRV() {
        isLoading = false
        isLastPage = false
        currentPage = 1

        TOTAL_PAGES = viewModel.totalPages

        adapter = SearchMediaRecyclerViewAdapter(
            searchContentClickListener = SearchContentClickListener {
                // The token check has three outcomes: true loads the full post, false goes to
                // profile setup, and null goes to login.
                when (EncAndHash.checkAuthorizeToken()) {
                    true -> {
                        showLoading()
                        searchSharedViewModel.singlePost(
                            postId = it.id, bookId = it.bookId
                        )
                    }
                    false -> navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
                    null -> navigate(LoginFragmentDirections.actionGlobalLoginFragment())
                }
            },
        )
        layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        binding.rvMedia.layoutManager = layoutManager
        binding.rvMedia.adapter = adapter
        binding.rvMedia.itemAnimator = DefaultItemAnimator()

        // The three getters expose this fragment's fields to the listener, and loadMoreItems sets
        // isLoading before the request goes out.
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
        // A null or empty first page shows the no-data text and leaves the adapter untouched. The
        // footer check below still runs.
        if (viewModel.mediaList.value == null || viewModel.mediaList.value?.isEmpty() == true)
            showNoData()
        else {
            hideNoData()
            adapter.clear()
            adapter.addAll(viewModel.mediaList.value!!)
        }
        // With TOTAL_PAGES 1 or 0, currentPage 1 is not below it, so no footer is added and the
        // list is marked as last page.
        if (currentPage < TOTAL_PAGES) adapter.addLoadingFooter() else isLastPage =
            true
    }

    private fun showNoData() {
        binding.tvNoData.visibility = View.VISIBLE
    }

    private fun hideNoData() {
        binding.tvNoData.visibility = View.INVISIBLE
    }

    private fun loadNextPage() {
        // For example, with TOTAL_PAGES 2 and currentPage raised to 3, no request is made. The
        // footer is removed and paging stops. The page number is passed as a string.
        if (currentPage <= TOTAL_PAGES) {
            viewModel.moreMedia(args, "$currentPage".toString())
        } else {
            isLoading = false
            adapter.removeLoadingFooter()
            isLastPage = true
        }
    }

}
