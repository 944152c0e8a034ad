/*
 * Lets the user add or remove one item from their bookmark folders, shown as a horizontally paged
 * list. On creation it requests the first page of folders, and each arriving page is stored and
 * followed by a request for the IDs of folders that already hold the item. When both have arrived
 * it builds the adapter with those IDs, and further pages load while scrolling. A folder click
 * adds or removes the item. On success, the resulting bookmark state is written to the previous
 * back-stack entry under "BOOKMARK_KEY" and the screen pops. Every failure goes through
 * ExceptionHandler with a retry lambda that repeats the failed step.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.BookmarkContentFragmentBinding
import com.renbevo.vooop.log.BookmarkPostArgs
import com.renbevo.vooop.models.BookmarkFoldersModel
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.PaginationScrollListener
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookmarkContentFragment : BaseFragment(), BookmarkFoldersRecyclerViewAdapter.OnRecyclerListener {

    private val bookmarkPostViewModel by viewModel<BookmarkPostViewModel>()
    private val args by navArgs<BookmarkContentFragmentArgs>()
    private var _binding: BookmarkContentFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so it must not be read from callbacks
     * that outlive the view.
     */
    private val binding get() = _binding!!

    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var bookmarkFoldersRVAdapter: BookmarkFoldersRecyclerViewAdapter

    /**
     * Holds the first folder page until the item's folder IDs arrive, because both are needed to
     * build the list.
     */
    private var bookmarksResult: BookmarkFoldersModel.Result? = null

    private var folderId: String? = null

    /**
     * True when the item sits in exactly one folder; checkIfIsFolderSelected uses it to decide
     * what state to report back.
     */
    private var isLastFolder = false
    private var isFolderSelected = false
    /**
     * Set only for exam files, where a deselect is sent through the add call; showBookmarkMessage
     * reads it to report removal instead.
     */
    private var isRemovedFromFolder = false

    private val expHandler = ExceptionHandler()

    // Pagination
    private var PAGE_START: Int = 1
    /**
     * Reset to 1 whenever the list is rebuilt, and advanced by the scroll listener before each
     * next-page request.
     */
    private var currentPage: Int = PAGE_START
    private var TOTAL_PAGES: Int = 0
    private var isLastPage: Boolean = false
    private var isLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested here rather than in onViewCreated so a recreated view does not fetch again;
        // the observers attached later still receive the latest LiveData value.
        getBookmarkFolders()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BookmarkContentFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied on every view creation, since the system UI state belongs to the activity rather
        // than this view.
        mainActivity?.apply {
            SystemUiNoNav.drawUi(this)
        }
        setupEvents()
        setupObservers()
    }

    private fun setupEvents() {
        binding.apply {
            btnClose.setOnClickListener {
                onBackPressed()
            }

            tvAddFolder.setOnClickListener {
                toNewFolderFragment()
            }

            btnConfirm.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun getBookmarkFolders() {
        showLoading()
        bookmarkPostViewModel.getBookmarkFoldersNew("1")
    }

    private fun setupObservers() {
        bookmarkPostViewModel.bookmarkFolders.observe(viewLifecycleOwner) { result ->
            result?.let {
                // Must be stored before getFolderId, because the foldersId observer dereferences
                // it with !!.
                bookmarksResult = result
                getFolderId()
            }
        }

        bookmarkPostViewModel.moreBookmarkFolders.observe(viewLifecycleOwner) { result ->
            result?.let {
                getMoreBookmarkFolders(it)
            }
        }

        bookmarkPostViewModel.errorBookmarkFolders.observe(viewLifecycleOwner) { state ->
            hideLoading()
            errorHandling(state)
        }

        bookmarkPostViewModel.addPost.observe(viewLifecycleOwner) { model ->
            if (!model.isError) {
                // Reports the state back without the confirmation message that addPostNew shows.
                isFolderSelected = true
                sendBackBookmarkState()
            }
        }

        bookmarkPostViewModel.addPostNew.observe(viewLifecycleOwner) { model ->
            if (!model.isError) {
                isFolderSelected = true
                showBookmarkMessage()
                sendBackBookmarkState()
            }
        }

        bookmarkPostViewModel.duplicateBookmark.observe(viewLifecycleOwner) { isDuplicate ->
            if (isDuplicate) {
                mainActivity?.let {
                    NotificationDialog.Builder(it)
                        .title("این پست قبلا در این پوشه ذخیره شده است")
                        .background(NotificationWarning)
                        .build()
                }
            }
        }

        bookmarkPostViewModel.foldersId.observe(viewLifecycleOwner) { result ->
            if (result.folderIds.size == 1)
                isLastFolder = true

            if (result.folderIds.isEmpty())
                isLastFolder = false

            result?.let {
                // This is the only place the list is built, so the adapter always starts out
                // knowing which folders already hold the item.
                initBookmarkFolders(bookmarksResult!!, it.folderIds)
                hideLoading()
            }
        }

        bookmarkPostViewModel.errorFoldersId.observe(viewLifecycleOwner) { state ->
            if (state.isError) {
                foldersIdErrorHandling(state)
            }
        }

        bookmarkPostViewModel.deleteAPost.observe(viewLifecycleOwner) { response ->
            if (!response.isError) {
                showUnbookmarkMessage()
                sendBackBookmarkState()

            }
        }

        bookmarkPostViewModel.errorDeleteAPost.observe(viewLifecycleOwner) { state ->
            if (state.isError) {
                deletePostErrorHandling(state)
            }
        }

        bookmarkPostViewModel.errorAddPost.observe(viewLifecycleOwner) { state ->
            if (state.isError) {
                addPostErrorHandling(state)
            }
        }

        // Retries just the folder-ID request, keeping the already loaded first page.
        bookmarkPostViewModel.errorFoldersId.observe(viewLifecycleOwner) { state ->
            if (state.isError) {
                mainActivity?.let {
                    expHandler.checkException(
                        requireContext(),
                        it,
                        state.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        getFolderId()
                    }
                }
            }
        }

        bookmarkPostViewModel.logBookmarkPost.observe(viewLifecycleOwner) { isBookmarked ->
            if (isBookmarked)
                logPostBookmark()
        }
    }

    private fun showUnbookmarkMessage() {
        mainActivity?.let {
            NotificationDialog.Builder(it)
                .title("از پوشه حذف شد").build()
        }
    }

    private fun showBookmarkMessage() {
        var message = "به پوشه اضافه شد"
        // For exam files a deselect is sent as an add (see onRecyclerContentClick), so the flag
        // chooses the removal text.
        if (args.isExamFile && isRemovedFromFolder)
            message = "از پوشه حذف شد"

        mainActivity?.let {
            NotificationDialog.Builder(it)
                .title(message).build()
        }
    }

    private fun logPostBookmark() {
        val postArgs = BookmarkPostArgs(
            args.bookId,
            args.itemId,
            args.sectionId
        )
        bookmarkPostViewModel.logPostBookmark(postArgs)
    }

    private fun sendBackBookmarkState() {
        // Written before popBackStack so the previous screen can read the result from its
        // SavedStateHandle when it resumes; if there is no previous entry, nothing is stored.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "BOOKMARK_KEY",
            checkIfIsFolderSelected()
        )
        findNavController().popBackStack()
    }

    /**
     * For non-exam items, the result is true unless the item was in exactly one folder, in which
     * case it is the last click's selection. For exam files, with folderIds ["a"] the result is
     * false for folderId "a" and true for "b". With two or more IDs it is true, and with no IDs,
     * or no loaded value, it is true. A null folderId with a non-empty list gives false.
     */
    private fun checkIfIsFolderSelected(): Boolean {
        return if (!args.isExamFile) {
            if (isLastFolder) {
                isFolderSelected
            } else {
                !isLastFolder
            }
        } else {
            val folderIdsSize = bookmarkPostViewModel.foldersId.value?.folderIds?.size ?: 0
            if (folderIdsSize > 0) {
                folderId?.let {
                    if (bookmarkPostViewModel.foldersId.value?.folderIds?.size ?: 0 > 1) {
                        true
                    } else {
                        !(bookmarkPostViewModel.foldersId.value?.folderIds?.contains(folderId) ?: true)
                    }
                } ?: run {
                    false
                }
            } else {
                !(bookmarkPostViewModel.foldersId.value?.folderIds?.contains(folderId) ?: false)
            }
        }
    }

    private fun getFolderId() {
        val itemId = args.itemId
        // The result arrives through foldersId or errorFoldersId; success leads on to
        // initBookmarkFolders.
        bookmarkPostViewModel.getFoldersId(itemId, args.bookmarkContentType)
    }

    private fun initBookmarkFolders(
        result: BookmarkFoldersModel.Result,
        foldersId: List<String>? = null
    ) {
        // Pagination
        isLoading = false
        isLastPage = false
        currentPage = 1
        // Taken from the first page only; later pages do not update it.
        TOTAL_PAGES = result.totalPages

        bookmarkFoldersRVAdapter = BookmarkFoldersRecyclerViewAdapter(this, folderIdList = foldersId)

        // Folders scroll sideways, and PaginationScrollListener uses this same manager to detect
        // the end. A manager serves one RecyclerView, so each view gets its own.
        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvBookmarkFoldersList.apply {
            layoutManager = linearLayoutManager
            adapter = bookmarkFoldersRVAdapter
            itemAnimator = DefaultItemAnimator()
            // Valid because the list's size depends on its fixed layout and not on the number of
            // items.
            setHasFixedSize(true)

            // Each rebuild adds another listener to the same RecyclerView, and each listener reads
            // this fragment's shared paging fields.
            addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
                override fun loadMoreItems() {
                    // Set before the request so the listener stops asking for pages until
                    // getMoreBookmarkFolders clears it.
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

        loadFirstPage(result)
    }

    private fun loadFirstPage(result: BookmarkFoldersModel.Result) {
        result.apply {
            // An empty first page leaves the freshly created adapter untouched instead of clearing
            // it.
            if (folders.isNotEmpty()) {
                bookmarkFoldersRVAdapter.clear()
                bookmarkFoldersRVAdapter.addAll(folders)
            }
        }
    }

    private fun loadNextPage(currentPage: Int) {
        // With TOTAL_PAGES = 3, pages 2 and 3 are requested and page 4 is skipped. isLoading is
        // then left true because nothing clears it, which holds off further requests.
        if (currentPage <= TOTAL_PAGES) {
            isLoading = true
            // The footer is removed in getMoreBookmarkFolders before the new folders are appended,
            // so it never stays between pages.
            bookmarkFoldersRVAdapter.addLoadingFooter()
            bookmarkPostViewModel.getMoreBookmarkFoldersNew(currentPage)
        }
    }

    private fun getMoreBookmarkFolders(result: BookmarkFoldersModel.Result) {
        // The footer comes off before addAll so that the new folders follow the last real folder.
        bookmarkFoldersRVAdapter.removeLoadingFooter()
        isLoading = false

        result.apply {
            bookmarkFoldersRVAdapter.addAll(folders)
        }
    }

    private fun errorHandling(errorHandling: ErrorState) {
        // Loading is hidden even when isError is false, so the spinner from getBookmarkFolders
        // never outlives the request.
        hideLoading()
        if (errorHandling.isError) {
            // hasPagination tells first-page failures apart from next-page failures, so each retry
            // repeats the right request.
            if (!errorHandling.hasPagination) {
                mainActivity?.let {
                    expHandler.checkException(
                        requireContext(),
                        it,
                        errorHandling.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        // Retries the whole chain: first page, then folder IDs, then a rebuild.
                        getBookmarkFolders()
                    }
                }
            } else {
                mainActivity?.let {

                    expHandler.checkException(
                        requireContext(),
                        it,
                        errorHandling.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        // currentPage was already advanced before the failed call, so this
                        // requests the same page again.
                        loadNextPage(currentPage)
                    }
                }
            }
        }
    }

    private fun toNewFolderFragment() {
        val directions = BookmarkContentFragmentDirections
            .actionPostFolderListFragmentToNewFolderFragment()
        // Tri-state result: true opens the new-folder screen, null sends the user to login, and
        // false sends them to profile setup.
        val isAuthorized = EncAndHash.checkAuthorizeToken()
        if (isAuthorized == true) {
            this.navigate(directions)
        } else if (isAuthorized == null) {
            this.navigate(LoginFragmentDirections.actionGlobalLoginFragment())
        } else {
            this.navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
        }
    }

    private fun addPostToSelectedFolder() {
        // A null or blank folderId means no folder was clicked yet, so nothing is sent.
        if (!folderId.isNullOrBlank())
            // Passes both content type and exam bookmark type, so the same call serves regular
            // posts and exam files.
            bookmarkPostViewModel.addContentToFolder(
                folderId!!,
                args.itemId,
                args.bookmarkContentType,
                args.examBookmarkType
            )
    }

    private fun deletePostFromSelectedFolder() {
        if (!folderId.isNullOrBlank())
            // Sends the item as a one-element list, removing it from the single clicked folder.
            bookmarkPostViewModel.deletePostFromFolder(listOf(args.itemId), folderId!!)
    }

    private fun addPostErrorHandling(errorHandling: ErrorState) {
        if (errorHandling.isError) {
            mainActivity?.let {
                expHandler.checkException(
                    requireContext(),
                    it,
                    errorHandling.throwable!!,
                    progressDialog,
                    connectionErrorDialog,
                    serverErrorDialog
                ) {
                    addPostToSelectedFolder()
                }
            }
        }
    }

    private fun deletePostErrorHandling(errorHandling: ErrorState) {
        if (errorHandling.isError) {
            mainActivity?.let {
                expHandler.checkException(
                    requireContext(),
                    it,
                    errorHandling.throwable!!,
                    progressDialog,
                    connectionErrorDialog,
                    serverErrorDialog
                ) {
                    deletePostFromSelectedFolder()
                }
            }
        }
    }

    /**
     * Retries from the first folder page rather than only the folder-ID request, which reloads
     * everything.
     */
    private fun foldersIdErrorHandling(errorHandling: ErrorState) {
        mainActivity?.let {
            expHandler.checkException(
                requireContext(),
                it,
                errorHandling.throwable!!,
                progressDialog,
                connectionErrorDialog,
                serverErrorDialog
            ) {
                getBookmarkFolders()
            }
        }
    }

    /**
     * isFolderSelected is the adapter's new state for the clicked folder, and it overwrites the
     * field used later by checkIfIsFolderSelected. Selecting always adds. Deselecting deletes for
     * regular items, but for exam files it marks isRemovedFromFolder and sends an add.
     */
    override fun onRecyclerContentClick(
        folder: BookmarkFoldersModel.Result.Folder,
        isFolderSelected: Boolean
    ) {
        folderId = folder.folderId
        this.isFolderSelected = isFolderSelected

        if (isFolderSelected) {
            isRemovedFromFolder = false
            addPostToSelectedFolder()
        } else {
            if (!args.isExamFile) {
                deletePostFromSelectedFolder()
            } else {
                isRemovedFromFolder = true
                addPostToSelectedFolder()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so that the destroyed view hierarchy is not kept while the
        // fragment itself stays alive on the back stack.
        _binding = null
    }
}
