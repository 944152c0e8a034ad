/*
 * Shows the user's bookmarked books in a two-column grid and loads further pages as the list is
 * scrolled. When the view is created, it asks the shared view model for page "1". The
 * bookmarkBooks observer then resets the paging state, builds a new adapter and scroll listener,
 * and fills in the first page. Each scroll-triggered request increments currentPage, adds a
 * loading footer and asks for that page, and moreBookmarkBooks removes the footer and appends the
 * results. Errors go to ExceptionHandler with a retry that repeats either the first load or the
 * current page, chosen by the error's hasPagination flag.
 */
package com.renbevo.vooop.ui.bookmark.book

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentBookmarkedListBinding
import com.renbevo.vooop.models.BookmarkBooks
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.ui.book.BookViewModel
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.PaginationScrollListener
import com.renbevo.vooop.utils.SystemUiDefault
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookmarkedListFragment : BaseFragment(), BookmarkedBooksRecyclerViewAdapter.OnRecyclerListener {
    private lateinit var binding: FragmentBookmarkedListBinding
    private lateinit var mContext: Context
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var bookmarkedBooksRVAdapter: BookmarkedBooksRecyclerViewAdapter

    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val expHandler = ExceptionHandler()

    private var PAGE_START = 1
    var isLastPage = false
    var isLoading = false
    var TOTAL_PAGES = 0
    var currentPage = 1

    /**
     * Koin scopes this view model to the activity, so its LiveData can already hold a value when
     * the view is recreated, and a new observer receives that value at once.
     */
    private val viewModel: BookViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBookmarkedListBinding.inflate(inflater, container, false)

        mainActivity?.let { SystemUiDefault.drawUi(activity = it) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContext = requireContext()
        // This one manager is reused by every adapter and scroll listener built in
        // initBookmarkedBooks.
        gridLayoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)

        // The request goes out before the observers are registered, but LiveData hands its latest
        // value to a new observer, so a result posted in between still arrives.
        getBookmarkBooks()

        setupEvents()
        setupObservers()
    }

    private fun getBookmarkBooks() {
        viewModel.bookmarkedBooks("1")
    }

    private fun setupEvents() {
        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    private fun setupObservers() {
        // bookmarked books
        viewModel.bookmarkBooks.observe(viewLifecycleOwner) {
            if (it != null) {
                initBookmarkedBooks(it)
            }
        }

        viewModel.moreBookmarkBooks.observe(viewLifecycleOwner) {
            if (it != null) {
                moreBookmarkBooks(it)
            }
        }

        viewModel.errorBookmarkedBooks.observe(viewLifecycleOwner) {
            // The error value must not be null; a null emission throws here.
            errorHandling(it!!)
        }

    }

    // bookmarked books
    private fun initBookmarkedBooks(result: BookmarkBooks.Result) {
        // Every first-page result resets the paging state, so a retried first load counts from
        // page 1 again.
        isLoading = false
        isLastPage = false
        currentPage = 1
        TOTAL_PAGES = result.totalPages

        // A fresh adapter replaces the old one on each first-page result, so earlier pages are
        // dropped.
        bookmarkedBooksRVAdapter = BookmarkedBooksRecyclerViewAdapter(this)
        val rvAdapter = binding.rvBookmarkedList
        rvAdapter.layoutManager = gridLayoutManager
        rvAdapter.adapter = bookmarkedBooksRVAdapter
        rvAdapter.itemAnimator = DefaultItemAnimator()
        rvAdapter.setHasFixedSize(true)
        rvAdapter.addOnScrollListener(object : PaginationScrollListener(gridLayoutManager) {
            override fun loadMoreItems() {
                // Setting isLoading makes the listener stop asking for more until
                // moreBookmarkBooks clears it. For example, with TOTAL_PAGES 3, the first scroll
                // to the end moves currentPage from 1 to 2 and requests page 2.
                isLoading = true

                //increment page number
                currentPage += 1
                //call next page
                loadNextPage(currentPage)
            }

            override fun getTotalPageCount(): Int {
                return TOTAL_PAGES
            }

            override fun isLastPage(): Boolean
                = this@BookmarkedListFragment.isLastPage

            override fun isLoading(): Boolean
                = this@BookmarkedListFragment.isLoading
        })

        loadFirstPage(result)
    }

    fun loadNextPage(currentPage: Int) {
        // A page past the total is never requested. For example, with TOTAL_PAGES 2, page 3 adds
        // no footer and sends no call.
        if (currentPage <= TOTAL_PAGES) {
            isLoading = true
            bookmarkedBooksRVAdapter.addLoadingFooter()
            viewModel.moreBookmarkedBooks(currentPage)
        }
    }

    private fun loadFirstPage(result: BookmarkBooks.Result) {
        // An empty first page leaves the newly created adapter empty without clearing it.
        if (result.books.isNotEmpty()) {
            bookmarkedBooksRVAdapter.clear()
            bookmarkedBooksRVAdapter.addAll(result.books)
        }
    }

    private fun moreBookmarkBooks(result: BookmarkBooks.Result) {
        // The footer is removed before the append so the new books follow the last real item.
        bookmarkedBooksRVAdapter.removeLoadingFooter()
        isLoading = false
        bookmarkedBooksRVAdapter.addAll(result.books)
    }


    // error handling
    private fun errorHandling(errorHandling: ErrorState) {
        if (errorHandling.isError) {
            // hasPagination tells a failed next-page load apart from a failed first load, which
            // picks the retry below.
            if (!errorHandling.hasPagination) { // do not have pagination -> first api loading ...
                if (mainActivity != null) {
                    // The retry calls getBookmarkBooks, which requests page 1 again, and the
                    // observer then rebuilds the whole list.
                    expHandler.checkException(
                        requireContext(), mainActivity!!,
                        errorHandling.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) { getBookmarkBooks() }
                }
            } else { // have pagination -> next page loading ...
                if (mainActivity != null) {
                    expHandler.checkException(
                        requireContext(), mainActivity!!,
                        errorHandling.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        // currentPage was already incremented before the failure, so the retry
                        // removes the stale footer and loadNextPage re-adds it while requesting
                        // the same page.
                        bookmarkedBooksRVAdapter.removeLoadingFooter()
                        loadNextPage(currentPage)
                    }
                }
            }
        }
    }

    /**
     * The book id is passed as a string, gradeMajor is passed as parentName, and homeService is
     * left null.
     */
    override fun onRecyclerContentClick(book: BookmarkBooks.Result.Book) {
        navigate(
            BookmarkedListFragmentDirections.actionBookmarkedListFragmentToBookFragment(
                bookId = book.bookId.toString(),
                parentName = book.gradeMajor,
                homeService = null
            )
        )
    }

}
