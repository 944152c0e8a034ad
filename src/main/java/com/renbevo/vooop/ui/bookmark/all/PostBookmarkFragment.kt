/*
 * Shows the paged list of bookmarked posts in one folder, and opens either a post's detail screen
 * or its more-menu when an item or its menu button is tapped. onCreate reads the book and folder
 * ids, sets up the view model and builds the Epoxy controller; onViewCreated attaches the
 * controller to the recycler and starts the observers. Paging data goes from the view model into
 * the controller. A tap first fetches the full post through the view model, and navigation to the
 * detail screen waits until singlePost reports a result without an error. Error LiveData go to
 * ExceptionHandler, whose retry callbacks reload the list or fetch the post again.
 */
package com.renbevo.vooop.ui.bookmark.all

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.DefaultItemAnimator

import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentPostBookmarkBinding
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.BookmarkedContentsDto
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.PostBookmark
import com.renbevo.vooop.ui.bookmark.all.epoxy.controller.AllBookmarkEpoxyController
import com.renbevo.vooop.ui.bookmark.all.source.BookmarkType
import com.renbevo.vooop.ui.bookmark.post.FolderFragmentDirections
import com.renbevo.vooop.ui.bookmark.post.FolderViewModel
import com.renbevo.vooop.ui.contentDetail.ContentDetailFragmentDirections
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class PostBookmarkFragment : BaseFragment() {

    private var _binding: FragmentPostBookmarkBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModel: FolderViewModel by viewModel()
    /**
     * Built in onCreate, so it outlives a destroyed view and is attached again to each new
     * recycler in bindEpoxyController.
     */
    private var epoxyController: AllBookmarkEpoxyController? = null

    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val expHandler = ExceptionHandler()
    /**
     * Assigned only from a successful singlePost result, just before showPostContentDetail reads
     * it.
     */
    private lateinit var parceledPost: Post
    /**
     * Holds the last tapped post so the retry in errorSinglePostHandling can fetch it again; that
     * retry checks isInitialized because no post may have been tapped yet.
     */
    private lateinit var postContent: PostBookmark
    private var bookmarkItem: BookmarkedContentsDto.Result.Item? = null

    // Each instance's own; read from its arguments in onCreate
    private var bookId = -1
    private var folderId = ""

    companion object {
        /**
         * Values go into the fragment arguments, so each instance keeps its own and gets them back
         * when the system re-creates it.
         */
        fun newInstance(bookId: Int, folderId: String): PostBookmarkFragment {
            return PostBookmarkFragment().apply {
                arguments = bundleOf("BOOK_ID" to bookId, "FOLDER_ID" to folderId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The spinner stays up until the first page or an error reaches an observer.
        showLoading()
        // If there are no arguments, the defaults stay: -1 and an empty folder id.
        arguments?.let { bookId = it.getInt("BOOK_ID", -1); folderId = it.getString("FOLDER_ID", "") }
        viewModel.setFolderId(folderId)
        viewModel.setBookmarkType(BookmarkType.POST)
        setupEpoxyController()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPostBookmarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEpoxyController()
        setupObservers()
    }

    private fun setupEpoxyController() {
        epoxyController = AllBookmarkEpoxyController(
            ::onAllBookmarkItemClick,
            ::onPostMoreMenuClick
        )
    }

    private fun bindEpoxyController() {
        val epoxyRecyclerView = binding.epoxyRecyclerView
        epoxyRecyclerView.itemAnimator = DefaultItemAnimator()
        epoxyRecyclerView.setHasTransientState(true)
        epoxyController?.let {
            epoxyRecyclerView.setControllerAndBuildModels(it)
        }
    }

    private fun setupObservers() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Shows the footer spinner only while an earlier or later page is loading; the load
            // state of a full refresh is not checked here.
            epoxyController?.loadStateFlow?.collect {
                if (it.source.prepend is LoadState.Loading || it.source.append is LoadState.Loading) {
                    binding.appendProgress.visibility = View.VISIBLE
                } else {
                    binding.appendProgress.visibility = View.GONE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission hides the loading dialog, so the first page clears the spinner that
            // onCreate showed.
            viewModel.allBookmarkFlow.collect {
                hideLoading()
                epoxyController?.submitData(it)
            }
        }

        viewModel.errorBookmark.observe(viewLifecycleOwner) { errorSource ->
            hideLoading()
            // A null value means there is no error to handle. The retry callback calls hideLoading
            // right after refresh() returns, without waiting for the reload to finish.
            errorSource?.let { err ->
                (activity as? MainActivity)?.let { activity ->
                    expHandler.checkException(
                        activity, activity, Exception(err.throwable),
                        progressDialog, connectionErrorDialog, serverErrorDialog
                    ) {
                        showLoading()
                        epoxyController?.refresh()
                        hideLoading()
                    }
                }
                // LiveData delivers its last value again to a new observer, for example after the
                // view is recreated, so clearing it stops the same error from being handled twice.
                viewModel.resetOnError()
            }
        }

        viewModel.singlePost.observe(viewLifecycleOwner) {
            hideLoading()
            // Both a null value and an error are skipped here. If the result is null on a success,
            // the !! throws.
            if (it?.isError == false) {
                parceledPost = it.result!!
                showPostContentDetail()
                viewModel.navigatedToContentDetail()
            }
        }

        viewModel.errorSinglePost.observe(viewLifecycleOwner) {
            // A null value throws here.
            if (it!!.isError) {
                errorSinglePostHandling(it)
            }
        }

        // Reload the list shortly after a child screen reports a changed post count
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("POST_COUNT")
            ?.observe(viewLifecycleOwner) {
                // After 600 ms, the view model clears the loaded bookmark items.
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.removeAllBookmarkItem()
                }, 600)
            }
    }

    private fun onAllBookmarkItemClick(item: BookmarkedContentsDto.Result.Item) {
        // contentType holds an ordinal, so only items whose value equals POST's ordinal fetch a
        // post; other types do nothing on tap.
        if (item.contentType == BookmarkContentType.POST.ordinal) {
            postContent = postBookmark(item)
            getSinglePost(postContent)
        }
    }

    private fun onPostMoreMenuClick(item: BookmarkedContentsDto.Result.Item) {
        bookmarkItem = item
        // Throws if the item has no content.
        showPostMoreMenu(bookmarkItem?.content!!)
    }

    private fun showPostContentDetail() {
        // Clears the view model's LiveData before leaving, so old results are not handled again
        // when this screen returns.
        viewModel.resetLiveDataValues()
        navigate(
            ContentDetailFragmentDirections
                .actionGlobalContentDetailFragment(
                    parceledPost,
                    bookId.toString(),
                    BookmarkContentType.POST
                )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Null post id and publisher id become 0, and null text fields become an empty string. itemId
     * and the two thumbnail fields are passed through unchanged.
     */
    private fun postBookmark(item: BookmarkedContentsDto.Result.Item): PostBookmark {
        return PostBookmark(
            postId = item.content.postId ?: 0,
            itemId = item.content.itemId,
            bookId = bookId,
            publisherId = item.content.publisherId ?: 0,
            postTitle = item.content.postTitle ?: "",
            postDescription = item.content.postDescription ?: "",
            thumbnailAdd = item.content.thumbnailAdd,
            fileAdd = item.content.fileAdd ?: "",
            fileType = item.content.fileType ?: "",
            publisherName = item.content.publisherName ?: "",
            publisherThumbnailAdd = item.content.publisherThumbnailAdd
        )
    }

    private fun getSinglePost(post: PostBookmark) {
        showLoading()
        // postBookmark copied this value from the fragment's own bookId, so tapping does not
        // change it.
        bookId = post.bookId
        viewModel.singlePost(post.postId)
    }

    private fun showPostMoreMenu(item: BookmarkedContentsDto.Result.Item.Content) {
        viewModel.resetLiveDataValues()
        val mFolderId = folderId
        val itemId = item.itemId
        val postId = item.postId
        // Without a post id, nothing happens.
        postId?.let {
            navigate(
                FolderFragmentDirections.actionFolderFragmentToPostMoreMenuFragment(
                    mFolderId, bookId.toString(), itemId, it, BookmarkContentType.POST, item.examId
                )
            )
        }
    }

    private fun errorSinglePostHandling(errorSingle: ErrorState) {
        hideLoading()
        // Clearing the error before the dialog is shown keeps a redelivered value from opening it
        // again.
        viewModel.resetError()
        (activity as? MainActivity)?.let { activity ->
            expHandler.checkException(
                requireContext(), activity, errorSingle.throwable!!, progressDialog,
                connectionErrorDialog, serverErrorDialog
            ) {
                // The retry fetches the last tapped post again, which shows the loading dialog
                // once more.
                if (::postContent.isInitialized) {
                    getSinglePost(postContent)
                }
            }
        }
    }
}
