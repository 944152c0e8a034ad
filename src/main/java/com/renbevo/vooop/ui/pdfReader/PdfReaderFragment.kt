/*
 * Shows a PDF from the app's downloads-documents folder under a header built from the navigation
 * args' post, and wires like, share, bookmark and comment actions around it. onViewCreated fills
 * the header, creates the comment bottom sheet, registers click handlers and LiveData observers,
 * then loads the PDF. The PDF view reports page changes and taps back to this fragment: page
 * changes update the page label, and taps call the view model, whose infoVisible value shows or
 * hides the toolbar overlay. Like state comes from a ContentDetailViewModel shared with the
 * activity, and bookmark state returns through this back-stack entry's saved state. A temporary
 * download is deleted when the back button is pressed.
 */
package com.renbevo.vooop.ui.pdfReader

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentPdfReaderBinding
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.ui.bookmark.post.BookmarkContentFragmentDirections
import com.renbevo.vooop.ui.comment.CommentFragment
import com.renbevo.vooop.ui.comment.CommentPagerAdapter
import com.renbevo.vooop.ui.contentDetail.ContentDetailViewModel
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.ui.share.Share
import com.renbevo.vooop.utils.CustomScrollHandle
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.ShareType
import com.renbevo.vooop.utils.SystemUiNoNavNoStatus
import com.renbevo.vooop.utils.calculateTimePassed
import com.renbevo.vooop.utils.downloadsDocumentsPath
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.loadImage
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File

/**
 * Implements the PDF view's page-change, page-scroll and tap listeners itself, so initPdf can pass
 * this instance to all three.
 */
class PdfReaderFragment : BaseFragment(), OnPageChangeListener, OnPageScrollListener, OnTapListener {

    private val args: PdfReaderFragmentArgs by navArgs()

    private lateinit var binding: FragmentPdfReaderBinding
    private lateinit var mContext: Context
    /**
     * Both view models come from Koin's activity scope, so their LiveData and like state are
     * shared with other fragments in the same activity.
     */
    private val viewModel: PdfReaderViewModel by sharedViewModel()
    private val contentDetailViewModel: ContentDetailViewModel by sharedViewModel()

    private val share: Share by inject()

    /**
     * Zero-based, so 0 opens the PDF on its first page.
     */
    private val defaultPage = 0
    /**
     * Stays empty until initPdf builds the full path; checkForTempFileDelete deletes whatever path
     * is stored here.
     */
    private var pdfPath = ""
    private var totalPage: Int = 0
    /**
     * These dialog instances are passed to ExceptionHandler and Share so that failed requests can
     * show progress and error dialogs with a retry.
     */
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()

    //bsComment
    private lateinit var bsLayoutComment: ConstraintLayout
    private lateinit var bsBehaviorComment: BottomSheetBehavior<ConstraintLayout>

    private val expHandler = ExceptionHandler()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPdfReaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity?)?.let {
            // The system UI is redrawn only when the host activity is a MainActivity; for any
            // other host this step is skipped.
            SystemUiNoNavNoStatus.drawUi(it)
        }
        mContext = requireContext()
        initProcess()
        initBottomSheetComment()
        setupObserversEvents()
        initPdf()
    }

    private fun initProcess() {
        binding.tvName.text = args.post.publisherName
        binding.tvTitle.text = args.post.postTitle
        binding.tvDescription.text = args.post.postDescription
        // Lets a long description scroll inside its TextView instead of being cut off.
        binding.tvDescription.movementMethod = ScrollingMovementMethod()
        binding.tvViewCount.text = args.post.viewCount.toString()
        binding.tvTime.text = calculateTimePassed(date = args.post.createdAt)
        // Sets the starting bookmark icon from the args; the saved-state observer in
        // setupObserversEvents replaces it after the bookmark screen reports back.
        binding.ivBookmark.drawableRes(if (args.post.isBookMarked) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark)
        binding.ivThumbnail.loadImage(args.post.publisherThumbnailAdd, R.drawable.placeholder2)

    }

    private fun setupObserversEvents() {
        binding.bottomSheetComment.btnClose.setOnClickListener {
            bsBehaviorComment.state = BottomSheetBehavior.STATE_HIDDEN
        }

        binding.btnBack.setOnClickListener {
            // Deletes the temporary file before navigating back, while pdfPath still holds the
            // path that initPdf built.
            checkForTempFileDelete()
            onBackPressed()
        }

        binding.btnComment.setOnClickListener {
            expandComment()
        }

        binding.ivLike.setOnClickListener {
            like()
        }

        binding.ivShare.setOnClickListener {
            onShareClick()
        }

        binding.ivBookmark.setOnClickListener {
           handleBookmark()
        }

        // hoverInfo, called from onTap, changes this value, so taps on the page show or hide the
        // toolbar overlay.
        viewModel.infoVisible.observe(viewLifecycleOwner) { show ->
            binding.toolbarHover.isVisible = show
        }

        contentDetailViewModel.isLiked.observe(viewLifecycleOwner) { isLiked ->
            binding.ivLike.drawableRes(if (isLiked) R.drawable.ic_like_active else R.drawable.ic_like)
        }

        contentDetailViewModel.likeCount.observe(viewLifecycleOwner) {
            binding.tvLikeCount.text = it.toString()
        }

        // Observes a Boolean delivered under "BOOKMARK_KEY" in this back-stack entry's saved state
        // and redraws the icon when it arrives; if there is no current entry, nothing is observed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "BOOKMARK_KEY"
        )
            ?.observe(viewLifecycleOwner) {
                binding.ivBookmark.drawableRes(if (it) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark)
            }
    }

    private fun handleBookmark() {
        // Opens the bookmark screen for this post with the POST content type; sectionId is
        // converted to a String for the navigation argument.
        BookmarkContentFragmentDirections.actionGlobalBookmarkContentFragment(
            bookId = args.bookId, itemId = args.post.itemId, sectionId = args.post.sectionId.toString(), bookmarkContentType = BookmarkContentType.POST
        ).also {
            navigate(it)
        }
    }

    private fun initPdf() {
        // No separator is inserted, so the file name is appended directly to the string that
        // downloadsDocumentsPath returns.
        pdfPath = mContext.downloadsDocumentsPath() + args.fileName
        // Sets up vertical scrolling with snapping to one page at a time, each page fitted to the
        // view, and double-tap zoom; load() then opens the file and starts the page and tap
        // callbacks.
        binding.pdfView.fromFile(File(pdfPath))
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(defaultPage)
            .enableAnnotationRendering(true)
            .enableAntialiasing(true)
            .spacing(0)// in dp
            .autoSpacing(true)
            .pageFitPolicy(FitPolicy.BOTH)
            .fitEachPage(true)
            .pageSnap(true)
            .pageFling(false)
            .nightMode(false).apply {
                // apply lets the custom scroll handle be attached in the middle of the builder
                // chain.
                scrollHandle(
                    CustomScrollHandle(mContext, false, true)
                )
            }
            .onPageChange(this)
            .onPageScroll(this)
            .onTap(this)
            .load()
    }

    private fun initBottomSheetComment() {
        bsLayoutComment = binding.bottomSheetComment.bsCommentContainer
        bsBehaviorComment = BottomSheetBehavior.from(bsLayoutComment)
        bsBehaviorComment.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Only STATE_EXPANDED is handled, so the adapter and a new CommentFragment are rebuilt
            // on every expansion, and each time the close button is made visible.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        initComments()
                        binding.bottomSheetComment.btnClose.visibility = View.VISIBLE

                    }
                }
            }

            // Left empty; the sheet does nothing while it slides.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun initComments() {
        CommentPagerAdapter(this).apply {
            addFragment(CommentFragment.newInstance(commentBundle()))
            binding.bottomSheetComment.vpComment.adapter = this
        }
        // Forces the comment tabs to use left-to-right order whatever the app's layout direction
        // is.
        binding.bottomSheetComment.tabComment.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.bottomSheetComment.vpComment.setCurrentItem(1)
    }

    /**
     * Passes the post as a Parcelable under "POST_PARCELED" and the book id under "BOOK_ID" to
     * CommentFragment.newInstance.
     */
    private fun commentBundle() = Bundle().apply {
        putParcelable("POST_PARCELED", args.post)
        putString("BOOK_ID", args.bookId)
    }

    private fun expandComment() {
        bsBehaviorComment.state = BottomSheetBehavior.STATE_EXPANDED
    }


    private fun like() {
        // On success, likePostAction updates the shared like state, which the isLiked and
        // likeCount observers then show. On error, the exception handler gets like() as its retry
        // action, but only when the host is a MainActivity; otherwise the error is ignored.
        contentDetailViewModel.likePost(object : ContentDetailViewModel.IContentDetailViewModel {
            override fun onLikePost() {
                contentDetailViewModel.likePostAction()
            }

            override fun onError(apiError: ApiError?) {
                (activity as? MainActivity)?.apply {
                    expHandler.checkException(
                        mContext,
                        this,
                        Throwable(apiError?.errorMessage()),
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog,
                    ) {
                        like()
                    }
                }
            }
        })
    }

    private fun onShareClick() {
        sendInvite()
    }

    private fun sendInvite() {
        // The share payload is serialized to JSON with Gson and wrapped in a ShareDataRequest;
        // sendInvite is also passed as the retry action.
        val share = ShareData(
            shareType = ShareType.EducationalFile,
            bookId = args.bookId,
            post = args.post,
            questionId = null
        )

        val json = Gson().toJson(share)
        val shareRequest = ShareDataRequest(json)
        (activity as? MainActivity)?.apply {
            // The qualified this@PdfReaderFragment is needed because the local val share shadows
            // the injected Share field inside this block.
            this@PdfReaderFragment.share.initSharePost(
                shareRequest,
                mContext,
                this,
                progressDialog,
                connectionErrorDialog,
                serverErrorDialog,
                expHandler,
                ::sendInvite
            )
        }
    }

    override fun onPageChanged(page: Int, pageCount: Int) {

        totalPage = pageCount
        // page is zero-based, so the label shows page + 1; on a 12-page file, page 0 is shown as 1
        // of 12.
        binding.tvPageNumber.text = "صفحه  ${page + 1} " + "از " + "$totalPage"

    }

    override fun onTap(e: MotionEvent?): Boolean {
        e?.let {
            // Only ACTION_DOWN calls hoverInfo, and returning false leaves the tap unhandled so
            // the PDF view can still process it.
            if (it.action == MotionEvent.ACTION_DOWN) {
                viewModel.hoverInfo()
            }
        }
        return false
    }

    /**
     * Left empty; it is required by OnPageScrollListener.
     */
    override fun onPageScrolled(page: Int, positionOffset: Float) {
    }

    private fun checkForTempFileDelete() {
        // deleteRecursively removes the file at pdfPath; if deletion fails, its Boolean result is
        // ignored.
        if (args.isTempDownload) {
            File(pdfPath).deleteRecursively()
        }
    }

}
