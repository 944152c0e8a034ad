/*
 * Shows a paged list of every bookmark in one folder and routes each tap by its content type.
 * onCreate reads the book and folder ids from the arguments, configures FolderViewModel for that
 * folder with the ALL type, and builds the Epoxy controller whose two callbacks are this
 * fragment's click handlers. onViewCreated attaches the controller to the new RecyclerView and
 * starts collecting the view model's paging flow and LiveData, so results only arrive while a view
 * exists. A tap on a post fetches the full post and then opens content detail. Questions and exams
 * first check the authorization token and may go to profile setup or login instead. The last post
 * and exam request are kept in fields so the error dialogs' retry callbacks can repeat them.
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
import com.renbevo.vooop.databinding.FragmentAllBookmarkBinding
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.BookmarkedContentsDto
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.PostBookmark
import com.renbevo.vooop.ui.bookmark.all.epoxy.controller.AllBookmarkEpoxyController
import com.renbevo.vooop.ui.bookmark.all.source.BookmarkType
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.bookmark.post.FolderFragmentDirections
import com.renbevo.vooop.ui.bookmark.post.FolderViewModel
import com.renbevo.vooop.ui.contentDetail.ContentDetailFragmentDirections
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.ui.qa.question.QuestionFragmentDirections
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllBookmarkFragment : BaseFragment() {

    companion object {
        /**
         * The values go into the fragment's arguments, so each instance keeps its own and gets
         * them back when the system re-creates it.
         */
        fun newInstance(bookId: Int, folderId: String): AllBookmarkFragment {
            val fragment = AllBookmarkFragment()
            fragment.arguments = bundleOf("BOOK_ID" to bookId, "FOLDER_ID" to folderId)
            return fragment
        }
    }

    /**
     * Read from the arguments in onCreate. If newInstance was not used, bookId stays -1 and
     * folderId stays empty.
     */
    private var bookId: Int = -1
    private var folderId: String = ""

    private var _binding: FragmentAllBookmarkBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws a
     * NullPointerException through the !! operator.
     */
    private val binding: FragmentAllBookmarkBinding get() = _binding!!
    /**
     * Supplied by Koin's viewModel delegate and scoped to this fragment.
     */
    internal val viewModel: FolderViewModel by viewModel()
    private var epoxyController: AllBookmarkEpoxyController? = null
    /**
     * Assigned only in the singlePost observer just before showPostContentDetail reads it. Any
     * earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var parceledPost: Post
    /**
     * Holds the item whose more menu was opened last.
     */
    private var bookmarkItem: BookmarkedContentsDto.Result.Item? = null
    /**
     * Kept so that the single-post error retry can request the same post again.
     */
    private var postContent: PostBookmark? = null
    private var bookmarkContentType: BookmarkContentType = BookmarkContentType.POST
    private var isExam: Boolean = false
    private var examId: String = ""
    /**
     * examId holds the parent exam id and itemId holds the exam id, both as strings, so the
     * takeExam retry can resend the last request.
     */
    private var itemId: String = ""
    /**
     * Created once per fragment instance and handed to ExceptionHandler each time an error is
     * handled.
     */
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val expHandler = ExceptionHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loader stays up until the first paging emission or error reaches an observer in
        // onViewCreated.
        showLoading()
        arguments?.let { bookId = it.getInt("BOOK_ID", -1); folderId = it.getString("FOLDER_ID", "") }
        // The view model is configured here, before its flows are collected in onViewCreated.
        viewModel.setFolderId(folderId)
        viewModel.setBookmarkType(BookmarkType.ALL)
        // The controller is built in onCreate, so it outlives view re-creation.
        // bindEpoxyController attaches it to each new RecyclerView.
        setupEpoxyController()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAllBookmarkBinding.inflate(inflater, container, false)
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
            epoxyController?.let {
                // Attaches the controller and builds its models right away.
                setControllerAndBuildModels(it)

            }
        }
    }

    private fun setupObservers() {
        // Loading State Collector
        viewLifecycleOwner.lifecycleScope.launch {
            epoxyController?.loadStateFlow?.collect {
                // The bottom spinner reflects only prepend and append loads. The first load is
                // covered by showLoading and hideLoading.
                if (it.source.prepend is LoadState.Loading || it.source.append is LoadState.Loading) {
                    binding.appendProgress.visibility = View.VISIBLE
                } else {
                    binding.appendProgress.visibility = View.GONE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each PagingData emission hides the initial loader and goes to the controller.
            // Collection is tied to the view lifecycle and stops when the view is destroyed.
            viewModel.allBookmarkFlow.collect {
                hideLoading()
                epoxyController?.submitData(it)
            }
        }

        viewModel.errorBookmark.observe(viewLifecycleOwner) {
            hideLoading()
            it?.let {
                // convert throwable to exception
                val throwable = Exception(it.throwable)
                activity?.let { pActivity ->
                    expHandler.checkException(
                        pActivity,
                        pActivity,
                        throwable,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        // refresh only asks the paging source to reload and does not wait for it,
                        // so hideLoading runs right after the request rather than after the
                        // reload.
                        showLoading()
                        epoxyController?.refresh()
                        hideLoading()
                    }
                }
                // resetOnError is called after every non-null error once it has been handled.
                viewModel.resetOnError()
            }
        }

        // Single Post Observer
        viewModel.singlePost.observe(viewLifecycleOwner) { item ->
            hideLoading()
            // A null or error result is ignored here. Single-post errors arrive through
            // errorSinglePost instead.
            if (item != null && !item.isError) {
                // The !! throws if a response that is not an error still carries a null result.
                parceledPost = item.result!!
                showPostContentDetail()
                // Called after the navigation has been issued.
                viewModel.navigatedToContentDetail()
            }
        }
        viewModel.errorSinglePost.observe(viewLifecycleOwner) {
            // A null emission throws here because of the !!.
            if (it!!.isError) {
                errorSinglePostHandling(it)
            }
        }

        // QA - Exam - Start
        viewModel.takeExamLiveData.observe(viewLifecycleOwner) { response ->
            hideLoading()
            if (response != null) {
                // An exam link that is not a valid URL is dropped without any message.
                startExamLinkIntent(response.examLink)
                viewModel.resetExamLink()
            }
        }
        viewModel.takeExamErrorLiveData.observe(viewLifecycleOwner) { err ->
            hideLoading()
            // Both err and err.throwable are force-unwrapped, so a null in either one throws.
            if (err!!.isError) {
                activity?.let {
                    expHandler.checkException(
                        it, it, err.throwable!!, progressDialog, connectionErrorDialog, serverErrorDialog
                    ) {
                        showLoading()
                        // The retry resends the ids stored by onExamStartClick.
                        viewModel.takeExam(examId, itemId)
                    }
                }
            }
        }

        // When a destination returns a POST_COUNT value to this entry's saved state, the bookmark
        // list is cleared 600 ms later. The returned count itself is never read.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<Int>("POST_COUNT").observe(viewLifecycleOwner) {
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.removeAllBookmarkItem()
                }, 600)
            }
        }
    }

    /**
     * Opens the exam link in an external viewer if it is a valid URL.
     */
    private fun startExamLinkIntent(examLink: String) {
        if (URLUtil.isValidUrl(examLink)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(examLink))
            startActivity(intent)
        }
    }

    internal fun onAllBookmarkItemClick(item: BookmarkedContentsDto.Result.Item) {
        // contentType is compared with enum ordinals, so the order of the BookmarkContentType
        // constants must match the server's codes. A code that matches no branch does nothing.
        if (item.contentType == BookmarkContentType.POST.ordinal) {
            isExam = false
            bookmarkContentType = BookmarkContentType.POST
            val postBookmark = postBookmark(item)
            postContent = postBookmark
            getSinglePost(postBookmark)

        } else if (item.contentType == BookmarkContentType.QUESTION.ordinal) {
            val questionDirection = QuestionFragmentDirections
                .actionGlobalQuestionFragment(item.content.id.toString())
            // checkAuthorizeToken returns a nullable Boolean. True navigates to the question,
            // false goes to profile setup and null goes to login.
            when (EncAndHash.checkAuthorizeToken()) {
                true -> {
                    navigate(questionDirection)
                }

                false -> {
                    navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
                }

                null -> {
                    navigate(LoginFragmentDirections.actionGlobalLoginFragment())
                }
            }

        } else if (item.contentType == BookmarkContentType.EXAM.ordinal) {
            // A PDF address takes priority over an exam id. When both are null the tap does
            // nothing.
            if (item.content.pdfAddress != null) {
                showPdf(
                    item.content.pdfAddress,
                    item.content.title ?: "بدون نام"
                )
            } else if (item.content.parentExamId != null) {
                onExamStartClick(
                    item.content.parentExamId,
                    item.content.examId
                )
            }
        }
    }

    private fun showPdf(pdfAddress: String, pdfTitle: String) {
        // Any exception raised while building or starting the viewer intent is caught and shown as
        // a short toast.
        try {
            startActivity(
                PdfViewerActivity.launchPdfFromUrl(
                    context?.applicationContext,
                    pdfAddress,
                    pdfTitle,
                    saveTo.DOWNLOADS,
                    false
                )
            )
        } catch (e: Exception) {
            Toast.makeText(
                ctx,
                "خطا در باز کردن فایل",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onExamStartClick(parentExamId: Int, examId: Int) {
        // Saved before the token check, so the retry callback has the ids even when the first
        // attempt fails.
        this.examId = parentExamId.toString()
        this.itemId = examId.toString()
        // The three token outcomes follow the same branching as the question tap.
        when (EncAndHash.checkAuthorizeToken()) {
            true -> {
                showLoading()
                viewModel.takeExam(parentExamId.toString(), examId.toString())
            }

            false -> {
                navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
            }

            null -> {
                navigate(LoginFragmentDirections.actionGlobalLoginFragment())
            }
        }
    }

    internal fun onPostMoreMenuClick(item: BookmarkedContentsDto.Result.Item) {
        bookmarkItem = item
        // A content type outside these three opens no menu.
        when (item.contentType) {
            BookmarkContentType.POST.ordinal -> {
                showPostMoreMenu(item.content, BookmarkContentType.POST)
            }

            BookmarkContentType.QUESTION.ordinal -> {
                showPostMoreMenu(item.content, BookmarkContentType.QUESTION)
            }

            BookmarkContentType.EXAM.ordinal -> {
                getExamBookmarkType(item.content.examType)?.let {
                    showPostMoreMenu(item.content, BookmarkContentType.EXAM, it)
                }
            }
        }
    }

    /**
     * The int from the server is mapped by ordinal. An unknown value gives null, and no menu opens.
     */
    private fun getExamBookmarkType(examType: Int): ExamBookmarkType? {
        return when (examType) {
            ExamBookmarkType.EASY.ordinal -> ExamBookmarkType.EASY
            ExamBookmarkType.NORMAL.ordinal -> ExamBookmarkType.NORMAL
            ExamBookmarkType.HARD.ordinal -> ExamBookmarkType.HARD
            ExamBookmarkType.PDF.ordinal -> ExamBookmarkType.PDF
            else -> null
        }
    }

    private fun showPostContentDetail() {
        // The view model's LiveData values are reset before leaving this screen.
        viewModel.resetLiveDataValues()
        navigate(
            ContentDetailFragmentDirections.actionGlobalContentDetailFragment(
                parceledPost, bookId.toString(), bookmarkContentType, isExam
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references. The controller is kept for the next view.
        _binding = null
    }

    /**
     * Null numeric fields become 0 and null text fields become an empty string. itemId,
     * thumbnailAdd and publisherThumbnailAdd are copied as they are, and bookId comes from this
     * fragment.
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
            publisherName = item.content.publisherName ?: "",
            fileAdd = item.content.fileAdd ?: "",
            fileType = item.content.fileType ?: "",
            publisherThumbnailAdd = item.content.publisherThumbnailAdd
        )
    }

    private fun getSinglePost(post: PostBookmark) {
        showLoading()
        // Writes this fragment's bookId. This is the same value postBookmark just copied.
        bookId = post.bookId
        viewModel.singlePost(post.postId)
    }

    /**
     * Posts and questions get the NORMAL default for examBookmarkType, which only exam items
     * override.
     */
    private fun showPostMoreMenu(
        item: BookmarkedContentsDto.Result.Item.Content,
        bookmarkContentType: BookmarkContentType,
        examBookmarkType: ExamBookmarkType = ExamBookmarkType.NORMAL
    ) {
        val postMenuDirection = FolderFragmentDirections.actionFolderFragmentToPostMoreMenuFragment(
            folderId,
            bookId.toString(),
            item.itemId,
            item.postId ?: -1,
            bookmarkContentType,
            item.examId,
            examBookmarkType
        )
        navigate(postMenuDirection)
    }

    private fun errorSinglePostHandling(errorSingle: ErrorState) {
        hideLoading()
        // The error is reset before the dialog is shown, so the retry flow starts with a cleared
        // state.
        viewModel.resetError()
        activity?.let {
            expHandler.checkException(
                requireContext(),
                it,
                errorSingle.throwable ?: Throwable("Single Post Error"),
                progressDialog,
                connectionErrorDialog,
                serverErrorDialog
            ) {
                // The retry repeats the last requested post. It does nothing if no post was
                // requested in this fragment instance.
                postContent?.let { postBookmark ->
                    getSinglePost(postBookmark)
                }
            }
        }
    }
}
