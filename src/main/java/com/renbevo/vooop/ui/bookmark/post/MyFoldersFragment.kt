/*
 * Shows the user's bookmark folders in a two-column grid. It loads the first page when the view is
 * created and loads more pages as the list scrolls. The first-page result rebuilds the adapter and
 * scroll listener, and each later page is appended after the loading footer is removed. The scroll
 * listener and the observers share the isLoading, currentPage and TOTAL_PAGES fields, which decide
 * whether another request is made. Failures from either request go to ExceptionHandler with a
 * retry that repeats the failed step, and onDestroyView releases every view-bound object.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentMyFoldersBinding
import com.renbevo.vooop.models.BookmarkFoldersModel
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.PaginationScrollListener
import com.renbevo.vooop.utils.SystemUiDefault
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyFoldersFragment : BaseFragment(), BookmarkFoldersRecyclerViewAdapter.OnRecyclerListener {

    private var _binding: FragmentMyFoldersBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val postViewModel: BookmarkPostViewModel by viewModel()

    private var bookmarkFoldersRVAdapter: BookmarkFoldersRecyclerViewAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null

    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()

    private val expHandler = ExceptionHandler()

    /**
     * Pagination state read by the scroll listener: currentPage starts at PAGE_START (1) and goes
     * up by one per loaded page, and TOTAL_PAGES comes from the first page's result.
     */
    private var PAGE_START = 1
    var isLastPage = false
    var isLoading = false
    var TOTAL_PAGES = 0
    var currentPage = PAGE_START

    //==============================================================================
    // Override
    //==============================================================================
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept until onDestroyView, which sets it back to null.
        _binding = FragmentMyFoldersBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // status bar icon
        activity?.let { SystemUiDefault.drawUi(it) }

        // Two columns laid out vertically; it is created once per view, so onDestroyView drops it
        // with the view.
        gridLayoutManager = GridLayoutManager(requireContext(), 2, LinearLayoutManager.VERTICAL, false)

        // The request is sent before the observers are attached, and the result still arrives
        // because LiveData hands its latest value to a newly active observer.
        setupEvents()
        getBookmarkFolders()
        setupObservers()
    }

    //==============================================================================
    // Setup Event
    //==============================================================================
    private fun setupEvents() {
        // Top Bar
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // New Folder Button
        binding.ivBtnPlus.setOnClickListener {
            toNewFolderFragment()
        }
        binding.tvNewFolder.setOnClickListener {
            toNewFolderFragment()
        }
    }
    //==============================================================================
    // Bookmark Folders & Pagination
    //==============================================================================
    private fun getBookmarkFolders() {
        showLoading()
        // The first page is requested with the text "1", while later pages pass an Int page
        // number.
        postViewModel.getBookmarkFoldersNew("1")
    }
    //==============================================================================
    // Folders Observers
    //==============================================================================
    private fun setupObservers() {
        // Bookmark Folders
        postViewModel.bookmarkFolders.observe(viewLifecycleOwner) { result ->
            hideLoading()
            // hideLoading has already run, so a null value only ends the spinner and leaves the
            // list unchanged.
            result?.let {
                initBookmarkFolders(it)
            }
        }
        // More Bookmark Folders
        postViewModel.moreBookmarkFolders.observe(viewLifecycleOwner) { result ->
            result?.let {
                getMoreBookmarkFolders(result)
            }
        }
        // Bookmark Folders Error
        postViewModel.errorBookmarkFolders.observe(viewLifecycleOwner) { state ->
            if (state.isError) {
                // Only states with isError set reach this point; errorHandling clears any loading
                // footer and then shows the matching dialog.
                hideLoading()
                errorHandling(state)
            }
        }
    }
    /**
     * Each first-page result resets pagination to page 1 and builds a new adapter, so a retried
     * first load starts again from the top. For example, totalPages 3 lets the listener later
     * request pages 2 and 3.
     */
    private fun initBookmarkFolders(result: BookmarkFoldersModel.Result) {
        isLoading = false
        isLastPage = false
        currentPage = PAGE_START
        TOTAL_PAGES = result.totalPages

        bookmarkFoldersRVAdapter = BookmarkFoldersRecyclerViewAdapter(this@MyFoldersFragment, fromBookmarkContent = true)

        binding.apply {
            rvBookmarkFoldersList.layoutManager = gridLayoutManager
            rvBookmarkFoldersList.adapter = bookmarkFoldersRVAdapter
            rvBookmarkFoldersList.itemAnimator = DefaultItemAnimator()
            rvBookmarkFoldersList.setHasFixedSize(true)

            gridLayoutManager?.let {
                rvBookmarkFoldersList.addOnScrollListener(object : PaginationScrollListener(it) {
                    override fun loadMoreItems() {
                        // currentPage goes up before the request, so from page 1 this asks for
                        // page 2, and isLoading stops the listener from firing again until that
                        // page arrives.
                        isLoading = true
                        currentPage += 1
                        loadNextPage(currentPage)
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
            }
        }
        loadFirstPage(result)
    }
    private fun loadFirstPage(result: BookmarkFoldersModel.Result) {
        // With an empty first page the new adapter is left empty.
        if (result.folders.isNotEmpty()) {
            bookmarkFoldersRVAdapter?.clear()
            bookmarkFoldersRVAdapter?.addAll(result.folders)
        }
    }
    fun loadNextPage(currentPage: Int) {
        // Pages beyond the total reported by the first page are never requested; for example, with
        // TOTAL_PAGES 3 a call for page 4 does nothing.
        if (currentPage <= TOTAL_PAGES) {
            isLoading = true
            // The footer stays until getMoreBookmarkFolders or errorHandling removes it.
            bookmarkFoldersRVAdapter?.addLoadingFooter()
            postViewModel.getMoreBookmarkFoldersNew(currentPage)
        }
    }
    private fun getMoreBookmarkFolders(result: BookmarkFoldersModel.Result) {
        // The footer is removed first so the new folders follow the existing items rather than the
        // footer.
        bookmarkFoldersRVAdapter?.removeLoadingFooter()
        isLoading = false
        bookmarkFoldersRVAdapter?.addAll(result.folders)
    }
    //==============================================================================
    // Bookmark Folders Error Handling
    //==============================================================================
    private fun errorHandling(errorHandling: ErrorState) {
        // isLoading is only true while a next-page request is pending, so the footer is removed
        // only when one was added.
        if (isLoading) {
            bookmarkFoldersRVAdapter?.removeLoadingFooter()
        }
        if (errorHandling.isError) {
            // hasPagination separates a failed first load, which retries the whole load, from a
            // failed later page, which retries just that page. Either branch expects throwable to
            // be set whenever isError is true.
            if (!errorHandling.hasPagination) {
                activity?.let {
                    expHandler.checkException(
                        ctx = requireContext(),
                        activity = it,
                        t = errorHandling.throwable!!,
                        progressDialog = progressDialog,
                        connectionErrorDialog = connectionErrorDialog,
                        serverErrorDialog = serverErrorDialog
                    ) {
                        getBookmarkFolders()
                    }
                }
            } else {
                activity?.let {
                    expHandler.checkException(
                        ctx = requireContext(),
                        activity = it,
                        t = errorHandling.throwable!!,
                        progressDialog = progressDialog,
                        connectionErrorDialog = connectionErrorDialog,
                        serverErrorDialog = serverErrorDialog
                    ) {
                        // currentPage already holds the failed page number, so a failure on page 2
                        // retries page 2.
                        loadNextPage(currentPage)
                    }
                }
            }
        }
    }
    //==============================================================================
    // Navigation
    //==============================================================================
    private fun toNewFolderFragment() {
        val directions = MyFoldersFragmentDirections.actionBookmarkFoldersFragmentToNewFolderFragment()
        // The token check has three outcomes: true opens the new-folder screen, false sends the
        // user to profile setup, and null sends them to login.
        when (EncAndHash.checkAuthorizeToken()) {
            true -> navigate(directions)
            false -> navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
            null -> navigate(LoginFragmentDirections.actionGlobalLoginFragment())
        }
    }
    //==============================================================================
    // Recycler View Click Listener
    //==============================================================================
    override fun onRecyclerContentClick(folder: BookmarkFoldersModel.Result.Folder, isFolderSelected: Boolean) {
        // The folder's id, name, post count, default flag and color are passed as navigation
        // arguments to the folder screen.
        navigate(MyFoldersFragmentDirections.actionMyFoldersFragmentToFolderFragment(
            folderId = folder.folderId,
            folderName = folder.folderName,
            postCount = folder.postCount,
            isDefaultFolder = folder.isDefault,
            folderColor = folder.color
        ))
    }
    //==============================================================================
    // On Destroy View
    //==============================================================================
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so view-bound objects are released here, and
        // onViewCreated builds them again for a new view.
        _binding = null
        bookmarkFoldersRVAdapter = null
        gridLayoutManager = null
        postViewModel.resetFoldersLiveData()
    }
}
