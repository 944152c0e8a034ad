/*
 * Shows one bookmark folder's question bookmarks as a paged Epoxy list and sends taps either to
 * the question screen or to a more menu. onCreate reads the folder and bookmark ids from the
 * arguments, gives the folder id and the QA type to the Koin FolderViewModel, and builds the
 * controller. onViewCreated then attaches the controller and starts collecting. The paging flow
 * goes into submitData, load states toggle the append spinner, and errors go to ExceptionHandler
 * with a refresh as the retry. setupEpoxyController must run before bindEpoxyController and
 * setupObservers, or the controller is null and those steps do nothing.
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
import com.renbevo.vooop.databinding.FragmentQuestionBookmarkBinding
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.BookmarkedContentsDto
import com.renbevo.vooop.ui.bookmark.all.epoxy.controller.AllBookmarkEpoxyController
import com.renbevo.vooop.ui.bookmark.all.source.BookmarkType
import com.renbevo.vooop.ui.bookmark.post.FolderFragmentDirections
import com.renbevo.vooop.ui.bookmark.post.FolderViewModel
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.ui.qa.question.QuestionFragmentDirections
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class QuestionBookmarkFragment : BaseFragment() {

    private var _binding: FragmentQuestionBookmarkBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Created once in onCreate and not cleared in onDestroyView, so the same controller is
     * attached again each time a new view is created.
     */
    var epoxyController: AllBookmarkEpoxyController? = null

    private val viewModel by viewModel<FolderViewModel>()
    private var bookmarkItem: BookmarkedContentsDto.Result.Item? = null

    /**
     * These dialog instances are handed to ExceptionHandler whenever an error arrives.
     */
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val expHandler = ExceptionHandler()

    // Kept in each instance's arguments, so the folder and bookmark ids that onCreate and the
    // more menu read are this fragment's own, also after the system re-creates it.
    private var bookId = -1
    private var folderId = ""

    companion object {
        fun newInstance(bookId: Int, folderId: String): QuestionBookmarkFragment {
            val fragment = QuestionBookmarkFragment()
            // These keys must match the ones read in onCreate.
            fragment.arguments = bundleOf("BOOK_ID" to bookId, "FOLDER_ID" to folderId)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays visible until the first page emission or the first error calls hideLoading.
        showLoading()
        // Missing arguments leave the defaults, -1 and an empty folder id.
        arguments?.let { bookId = it.getInt("BOOK_ID", -1); folderId = it.getString("FOLDER_ID", "") }

        // Set here, before onViewCreated starts collecting allBookmarkFlow, so that flow already
        // has its folder and type.
        viewModel.setFolderId(folderId)
        viewModel.setBookmarkType(BookmarkType.QA)
        setupEpoxyController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuestionBookmarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindEpoxyController()
        setupObservers()
    }

    private fun setupEpoxyController() {
        epoxyController = AllBookmarkEpoxyController(
            this::onAllBookmarkItemClick,
            this::onPostMoreMenuClick
        )
    }

    private fun bindEpoxyController() {
        binding.epoxyRecyclerView.apply {
            itemAnimator = DefaultItemAnimator()
            setHasTransientState(true)
            // With a null controller nothing is built and the list stays empty.
            epoxyController?.let { setControllerAndBuildModels(it) }
        }
    }

    private fun setupObservers() {

        // The collection runs in the view's lifecycle scope, so it stops before onDestroyView
        // nulls the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            epoxyController?.loadStateFlow?.collect {
                // Only prepend and append loads show the spinner; the initial refresh uses
                // showLoading. For example, scrolling to the end sets append to Loading and the
                // spinner appears, then NotLoading hides it.
                if (it.source.prepend is LoadState.Loading || it.source.append is LoadState.Loading) {
                    binding.appendProgress.visibility = View.VISIBLE
                } else
                    binding.appendProgress.visibility = View.GONE

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each new PagingData replaces the whole list and hides the full-screen loader.
            viewModel.allBookmarkFlow.collect {
                hideLoading()
                epoxyController?.submitData(it)
            }
        }

        // Null states are skipped; resetOnError runs after each non-null state has been handled.
        viewModel.errorBookmark.observe(viewLifecycleOwner) {
            hideLoading()
            it?.let { state ->
                (activity as? MainActivity)?.let {
                    expHandler.checkException(
                        ctx = it,
                        activity = it,
                        t = Exception(state.throwable),
                        progressDialog = progressDialog,
                        connectionErrorDialog = connectionErrorDialog,
                        serverErrorDialog = serverErrorDialog
                    ) {
                        // refresh only starts a reload and does not wait for it, so the loader is
                        // hidden again at once.
                        showLoading()
                        epoxyController?.refresh()
                        hideLoading()
                    }
                }
                viewModel.resetOnError()
            }
        }

        // Any value posted under "POST_COUNT" to this back stack entry's saved state schedules the
        // removal after 600 ms; the count itself is not read.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("POST_COUNT")
            ?.observe(
                viewLifecycleOwner
            ) {
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.removeAllBookmarkItem()
                }, 600)
            }
    }

    /**
     * Only the QUESTION content type reacts; a tap on any other type does nothing.
     */
    fun onAllBookmarkItemClick(item: BookmarkedContentsDto.Result.Item) {
        when (item.contentType) {
            BookmarkContentType.QUESTION.ordinal -> {
                val directions =
                    QuestionFragmentDirections.actionGlobalQuestionFragment(questionId = item.content.id.toString())
                // true opens the question, false opens profile setup and null opens login.
                when (EncAndHash.checkAuthorizeToken()) {
                    true -> navigate(directions)
                    false -> navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
                    null -> navigate(LoginFragmentDirections.actionGlobalLoginFragment())
                }
            }
        }
    }


    fun onPostMoreMenuClick(item: BookmarkedContentsDto.Result.Item) {
        // Stores the tapped item before the menu opens.
        bookmarkItem = item
        showPostMoreMenu(item.content)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The view model's live data is reset before leaving. The menu gets bookId as a string, postId
     * as -1 when absent and the type fixed to QUESTION.
     */
    private fun showPostMoreMenu(item: BookmarkedContentsDto.Result.Item.Content) {
        viewModel.resetLiveDataValues()
        navigate(
            FolderFragmentDirections.actionFolderFragmentToPostMoreMenuFragment(
                folderId = folderId,
                bookId = bookId.toString(),
                contentItemId = item.itemId,
                postId = item.postId ?: -1,
                bookmarkType = BookmarkContentType.QUESTION,
                examId = item.examId
            )
        )

    }


}
