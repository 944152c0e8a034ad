package com.renbevo.vooop.ui.search.subFragments.docFiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentSearchDocBinding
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

/**
 * Shows paged document search results in a vertical list, loads further pages as the user scrolls,
 * and opens a post's detail screen or the login or profile setup screen when an item is tapped.
 */
class SearchDocFragment : BaseFragment() {

    /**
     * Inflated once, on first use, so every call to onCreateView returns the same root view.
     */
    private val binding by lazy { FragmentSearchDocBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<SearchDocViewModel>()
    private val searchSharedViewModel by viewModel<SearchSharedViewModel>()

    private lateinit var adapter: SearchMediaRecyclerViewAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var args: Bundle

    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val ugcDialog = UgcDialog()

    /**
     * Paging state shared by the scroll listener and the observers: currentPage is the last page
     * requested, TOTAL_PAGES comes from the view model, and isLoading and isLastPage block
     * duplicate or extra requests.
     */
    private var DOC_PAGE_START = 1
    private var currentPage = DOC_PAGE_START
    private var isLastPage = false
    private var TOTAL_PAGES = 0
    private var isLoading = false

    companion object {
        /**
         * Sets the bundle as the fragment arguments, which onCreate reads and later passes to
         * every docs and moreDocs call.
         */
        fun newInstance(bundle: Bundle): SearchDocFragment {
            return SearchDocFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set, so the fragment must be created with a
        // bundle, as newInstance does.
        args = requireArguments()

        // The first request starts before the observers are registered; the view model keeps the
        // latest value, which is delivered once the observers are attached and the fragment is
        // active.
        fetchDocs()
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
        viewModel.apply {
            // Each docList emission builds a new adapter and scroll listener and resets paging to
            // the first page.
            docList.observe(this@SearchDocFragment) {
                hideLoading()
                initExamRV()
            }

            moreDocList.observe(this@SearchDocFragment) {
                // The loading footer is removed before the new page is appended, then added back
                // only if more pages remain. It stays the last row.
                adapter.removeLoadingFooter()
                isLoading = false

                adapter.addAll(moreDocList.value!!)
                // With TOTAL_PAGES = 3, loading page 2 adds the footer back, and loading page 3
                // sets isLastPage, which stops further scroll loads.
                if (currentPage != TOTAL_PAGES) adapter.addLoadingFooter()
                else isLastPage = true
            }

            docError.observe(this@SearchDocFragment) {
                if (it.isError) {
                    hideLoading()
                    mainActivity?.let { activity ->
                        expHandler.checkException(
                            ctx!!,
                            activity,
                            Throwable(it.throwable),
                            progressDialog,
                            connectionErrorDialog,
                            serverErrorDialog,
                        ) {
                            // The lambda passed to checkException repeats the first-page request.
                            fetchDocs()
                        }
                    }
                }
            }

            moreDocError.observe(this@SearchDocFragment) {
                if (it.isError) {
                    hideLoading()
                    mainActivity?.let { activity ->
                        expHandler.checkException(
                            ctx!!,
                            activity,
                            Throwable(it.throwable),
                            progressDialog,
                            connectionErrorDialog,
                            serverErrorDialog,
                        ) {
                            // currentPage was already incremented in loadMoreItems, so this lambda
                            // requests that same page again.
                            loadNextPage()
                        }
                    }
                }
            }
        }

        searchSharedViewModel.apply {
            singlePost.observe(this@SearchDocFragment) {
                hideLoading()
                // A null value reaches this observer without navigating. Only a non-null result
                // opens the detail screen, and then resetLiveData is called.
                if (it != null) {
                    showPostContentDetail(it.result!!)
                    resetLiveData()
                }
            }

            errorSinglePost.observe(this@SearchDocFragment) {
                hideLoading()
                // The null-safe comparison skips both a null state and a state that is not an
                // error.
                if (it?.isError == true) errorSinglePostHandling(it)
            }
        }
    }

    private fun showPostContentDetail(post: Post) {
        // Opens the detail screen with the post, the shared view model's book id as a string, the
        // POST bookmark type and a true flag.
        val action = ContentDetailFragmentDirections.actionGlobalContentDetailFragment(
            post,
            searchSharedViewModel.bookId.toString(),
            BookmarkContentType.POST,
            true
        )
        navigate(action)
    }

    private fun errorSinglePostHandling(errorSingle: ErrorState) {
        mainActivity?.let {
            // The lambda passed to checkException repeats the single post request, reusing the
            // post and book ids kept in the shared view model.
            expHandler.checkException(
                ctx!!,
                it,
                errorSingle.throwable!!,
                progressDialog,
                connectionErrorDialog,
                serverErrorDialog
            ) {
                showLoading()
                searchSharedViewModel.singlePost(
                    searchSharedViewModel.singlePostId,
                    searchSharedViewModel.bookId
                )
            }
        }
    }

    private fun fetchDocs() {
        // The loader is hidden by whichever docList or docError observer fires next.
        showLoading()
        viewModel.docs(args)
    }

    private fun initExamRV() {
        isLoading = false
        isLastPage = false
        currentPage = DOC_PAGE_START
        // TOTAL_PAGES is read from the view model here, after docList has emitted, so it applies
        // to the current result.
        TOTAL_PAGES = viewModel.totalPages

        // A tap on an item for a user with a finished profile fetches that post; the result comes
        // back through the singlePost observer, which opens the detail screen.
        adapter = SearchMediaRecyclerViewAdapter(SearchContentClickListener { searchArg ->

            // null: not logged in, false: profile setup not finished
            val isUser = EncAndHash.checkAuthorizeToken()
            when (isUser) {
                true -> {
                    showLoading()
                    searchSharedViewModel.singlePost(
                        postId = searchArg.id,
                        bookId = searchArg.bookId
                    )
                }

                false -> {
                    val intent =
                        ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment()
                    navigate(intent)
                }

                null -> {
                    val intent = LoginFragmentDirections.actionGlobalLoginFragment()
                    navigate(intent)
                }
            }
        })
        layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        binding.rvMedia.layoutManager = layoutManager
        binding.rvMedia.adapter = adapter
        binding.rvMedia.itemAnimator = DefaultItemAnimator()
        // The listener reads the fragment's paging fields through these overrides, so it always
        // sees their current values.
        binding.rvMedia.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {
                isLoading = true
                // The page number is raised before the request, so currentPage names the page that
                // is loading.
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

        // Fills the new adapter with the first page already held by docList.
        loadFirstPage()
    }

    private fun loadFirstPage() {
        // The adapter is cleared before the items are added, so rows are not duplicated. An empty
        // or null list shows the no data text instead.
        if (!viewModel.docList.value.isNullOrEmpty()) {
            hideNoData()
            adapter.clear()
            adapter.addAll(viewModel.docList.value!!)
        } else showNoData()
        // With TOTAL_PAGES = 1 or 0, no footer is added and isLastPage is set at once, so
        // scrolling never requests page 2.
        if (currentPage < TOTAL_PAGES) adapter.addLoadingFooter()
        else isLastPage = true
    }

    private fun showNoData() {
        binding.apply {
            tvNoData.visibility = View.VISIBLE
        }
    }

    private fun hideNoData() {
        binding.apply {
            tvNoData.visibility = View.INVISIBLE
        }
    }

    private fun loadNextPage() {
        // Pages are requested only while currentPage does not exceed the total. Otherwise loading
        // is cleared and the footer removed, which stops further scroll loads.
        if (currentPage <= TOTAL_PAGES) {
            // Sends the same arguments as the first request along with the page number as a
            // string. The result arrives through the moreDocList observer.
            viewModel.moreDocs(args, currentPage.toString())
        } else {
            isLoading = false
            adapter.removeLoadingFooter()
            isLastPage = true
        }
    }
}
