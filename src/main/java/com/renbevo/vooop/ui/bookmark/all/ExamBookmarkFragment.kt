/*
 * Shows a paged list of exam bookmarks for one folder and acts on taps on its items. onCreate
 * reads the book and folder ids from the arguments, sets up FolderViewModel for the exam bookmark
 * type and builds the Epoxy controller. onViewCreated attaches that controller to the RecyclerView
 * and starts the observers, which feed paged data into the controller and send errors to
 * ExceptionHandler with retry lambdas. A tap on an item either opens a PDF or asks the view model
 * for an exam link, which is then opened in an outside app. examId and itemId are stored before
 * each takeExam call, so the error retry can send the same request again.
 */
package com.renbevo.vooop.ui.bookmark.all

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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.DefaultItemAnimator

import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.util.saveTo
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentExamBookmarkBinding
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.BookmarkedContentsDto
import com.renbevo.vooop.ui.bookmark.all.epoxy.controller.AllBookmarkEpoxyController
import com.renbevo.vooop.ui.bookmark.all.source.BookmarkType
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.bookmark.post.FolderFragmentDirections
import com.renbevo.vooop.ui.bookmark.post.FolderViewModel
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamBookmarkFragment : BaseFragment() {
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment ExamBookmarkFragment.
         */
        @JvmStatic
        fun newInstance(bookId: Int, folderId: String) = ExamBookmarkFragment().apply {
            // These keys must match the ones read in onCreate, with bookId kept as an Int and
            // folderId as a String.
            arguments = bundleOf("BOOK_ID" to bookId, "FOLDER_ID" to folderId)
        }
    }

    /**
     * Each instance reads these from its own arguments in onCreate, so a re-created fragment gets
     * them back. They stay -1 and empty if newInstance was not used.
     */
    private var bookId = -1
    private var folderId = ""

    private var _binding: FragmentExamBookmarkBinding? = null
    /**
     * This is only valid between onCreateView and onDestroyView, because outside that window the
     * !! throws.
     */
    private val binding get() = _binding!!

    internal val viewModel: FolderViewModel by viewModel()
    /**
     * Holds the last item whose more menu was tapped.
     */
    private var bookmarkItem: BookmarkedContentsDto.Result.Item? = null

    var epoxyController: AllBookmarkEpoxyController? = null
    /**
     * These are stored as strings by onExamStartClick, and the takeExamErrorLiveData retry reads
     * them to repeat the same request.
     */
    private var examId = ""
    private var itemId = ""
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val expHandler = ExceptionHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading dialog opens before the view exists. It is hidden by the first paging
        // emission, by any error, or by any exam-link result.
        showLoading()
        // If there are no arguments, the ids keep their defaults of -1 and "".
        arguments?.let { bookId = it.getInt("BOOK_ID", -1); folderId = it.getString("FOLDER_ID", "") }
        // The folder and bookmark type are set here, before onViewCreated starts collecting
        // allBookmarkFlow.
        viewModel.setFolderId(folderId)
        viewModel.setBookmarkType(BookmarkType.EXAM)
        // The controller is built once per fragment, so it outlives each view. bindEpoxyController
        // attaches it again to every new RecyclerView.
        setupEpoxyController()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExamBookmarkBinding.inflate(inflater, container, false)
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
        binding.epoxyRecyclerView.apply {
            itemAnimator = DefaultItemAnimator()
            setHasTransientState(true)
            epoxyController?.let { setControllerAndBuildModels(it) }
        }
    }

    private fun setupObservers() {
        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and do not touch a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // The bottom spinner shows only while pages load before or after the current ones. The
            // first refresh relies on the loading dialog instead.
            epoxyController?.loadStateFlow?.collect { loadStates ->
                if (
                    loadStates.source.prepend is LoadState.Loading ||
                    loadStates.source.append is LoadState.Loading
                )
                    binding.appendProgress.visibility = View.VISIBLE
                else
                    binding.appendProgress.visibility = View.GONE
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allBookmarkFlow.collect {
                hideLoading()
                // Each new PagingData replaces the one the controller showed before.
                epoxyController?.submitData(it)
            }
        }

        viewModel.errorBookmark.observe(viewLifecycleOwner) {
            hideLoading()
            // A null value carries no error, so it is skipped after the dialog is hidden.
            if (it == null) return@observe
            activity?.let { act ->
                expHandler.checkException(
                    ctx = act,
                    activity = act,
                    Exception(it.throwable),
                    progressDialog,
                    connectionErrorDialog,
                    serverErrorDialog = serverErrorDialog,
                    retryMethod = {
                        showLoading()
                        epoxyController?.refresh()
                        hideLoading()
                    }
                )
            }
            // This is reached only for non-null errors, after they are handed to ExceptionHandler.
            viewModel.resetOnError()
        }

        viewModel.takeExamLiveData.observe(viewLifecycleOwner) { takeExam ->
            hideLoading()
            if (takeExam == null) return@observe
            // Each non-null result opens its link once and is then cleared through resetExamLink.
            startExamLinkIntent(takeExam.examLink)
            viewModel.resetExamLink()
        }

        viewModel.takeExamErrorLiveData.observe(viewLifecycleOwner) {
            hideLoading()
            // A value whose isError is false is skipped.
            if (!it!!.isError) return@observe
            activity?.let { act ->
                expHandler.checkException(
                    ctx = act,
                    activity = act,
                    it.throwable!!,
                    progressDialog,
                    connectionErrorDialog,
                    serverErrorDialog = serverErrorDialog,
                    retryMethod = {
                        showLoading()
                        viewModel.takeExam(examId, itemId)
                    }
                )
            }
        }

        // Any value stored under POST_COUNT in this back-stack entry's saved state handle triggers
        // the observer. The number itself is never read.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Int>("POST_COUNT")
            ?.observe(viewLifecycleOwner) {
                // After a 600 ms delay on the main looper, the view model drops all its bookmark
                // items.
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.removeAllBookmarkItem()
                }, 600)
            }
    }

    private fun startExamLinkIntent(examLink: String?) {
        // URLUtil.isValidUrl returns false for a null or malformed link, and then nothing opens
        // and no message is shown.
        if (!URLUtil.isValidUrl(examLink)) return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(examLink)))
    }

    internal fun onAllBookmarkItemClick(
        item: BookmarkedContentsDto.Result.Item
    ) {
        // Only items whose contentType equals the EXAM ordinal react to a tap, and every other tap
        // is ignored.
        if (item.contentType == BookmarkContentType.EXAM.ordinal) {
            // A PDF address takes priority, so such an item opens in the viewer even if it also
            // has a parentExamId.
            if (item.content.pdfAddress != null) {
                showPdf(
                    pdfAddress = item.content.pdfAddress,
                    pdfTitle = item.content.title ?: "بدون نام"
                )

            } else {
                // An item with neither a PDF address nor a parentExamId does nothing. For example,
                // parentExamId 12 and examId 40 lead to takeExam("12", "40").
                item.content.parentExamId?.let { parentExamId ->
                    onExamStartClick(parentExamId, item.content.examId)
                }
            }
        }
    }

    private fun showPdf(pdfAddress: String, pdfTitle: String) {
        // Any exception while building or starting the viewer intent shows a short toast instead
        // of crashing the screen.
        try {
            val intent = PdfViewerActivity.launchPdfFromUrl(
                context = context?.applicationContext,
                pdfUrl = pdfAddress,
                pdfTitle = pdfTitle,
                saveTo = saveTo.DOWNLOADS,
                enableDownload = false
            )
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(ctx, "خطا در باز کردن فایل", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The ids are saved before the token check, so they are updated even when the user is sent to
     * login or profile setup.
     */
    private fun onExamStartClick(examId: Int, itemId: Int) {
        this.examId = examId.toString()
        this.itemId = itemId.toString()
        // The three results of checkAuthorizeToken each lead somewhere: true requests the exam,
        // false opens profile setup and null opens login.
        when (EncAndHash.checkAuthorizeToken()) {
            true -> {
                showLoading()
                viewModel.takeExam(examId.toString(), itemId.toString())
            }

            false -> navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
            null -> navigate(LoginFragmentDirections.actionGlobalLoginFragment())
        }
    }

    internal fun onPostMoreMenuClick(item: BookmarkedContentsDto.Result.Item) {
        bookmarkItem = item
        showPostMoreMenu(item.content)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released here, while the fragment, the view model and the controller
        // are kept.
        _binding = null
    }

    private fun showPostMoreMenu(item: BookmarkedContentsDto.Result.Item.Content) {
        // An examType outside the known values returns early, so no menu opens.
        val examBookmarkType = getExamBookmarkType(item.examType) ?: return
        // bookId is sent as a string and can be "-1" when no arguments were given. A null postId
        // is sent as -1.
        navigate(
            FolderFragmentDirections.actionFolderFragmentToPostMoreMenuFragment(
                folderId = folderId,
                bookId = bookId.toString(),
                contentItemId = item.itemId,
                postId = item.postId ?: -1,
                bookmarkType = BookmarkContentType.EXAM,
                examId = item.examId,
                examBookmarkType = examBookmarkType
            )
        )
    }

    /**
     * Mapping is by ordinal. Any value outside the four known types gives null, and no menu opens.
     */
    private fun getExamBookmarkType(examType: Int) = when (examType) {
        ExamBookmarkType.EASY.ordinal -> ExamBookmarkType.EASY
        ExamBookmarkType.NORMAL.ordinal -> ExamBookmarkType.NORMAL
        ExamBookmarkType.HARD.ordinal -> ExamBookmarkType.HARD
        ExamBookmarkType.PDF.ordinal -> ExamBookmarkType.PDF
        else -> null
    }
}
