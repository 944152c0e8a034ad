/*
 * Shows one book's details and routes the user from there to the media, Q&A and exam index, the
 * ebook reader, AR image targets or the gift shop. The book is requested in onCreate, and the view
 * model receives a callback that runs the optional homeService auto-routing. Observers set up in
 * onViewCreated fill the view and handle errors with a retry. Download state is read from files
 * under the ebook and purchase paths. The tags on btnDownloadEbook and ivBookmark carry the button
 * states that the click handlers later read. isDownloaded is shared between the download dialog
 * callbacks and the bookmark toggle.
 */
package com.renbevo.vooop.ui.book

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentBookBinding
import com.renbevo.vooop.log.BookClickLogArgs
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.gift.GiftFragmentDirections
import com.renbevo.vooop.ui.home.SharedViewModel
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.utils.DownloadType
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.SystemUiDefault
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.eBookPath
import com.renbevo.vooop.utils.isNotNullOrEmpty
import com.renbevo.vooop.utils.loadImage
import com.renbevo.vooop.utils.purchasePath
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.book_download.BookDownloadDialog
import com.renbevo.vooop.utils.dialogs.book_download.IARDownloadDialog
import com.renbevo.vooop.utils.dialogs.book_download.IEbookDownloadDialog
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookFragment : BaseFragment() {

    private var _binding: FragmentBookBinding? = null
    /**
     * Non-null view of _binding, usable only between onCreateView and onDestroyView; reading it
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Kept so onDestroyView can cancel the delayed homeService routing before the view goes away.
     */
    private var homeServiceJob: Job? = null
    private val expHandler = ExceptionHandler()
    /**
     * Set to true by the download dialog callbacks; while it is true, bookmarkOrUnbookmarkBook
     * never unbookmarks, so a toggle fired after a download can only add a bookmark.
     */
    private var isDownloaded: Boolean = false
    private val progressDialog = ProgressDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val args: BookFragmentArgs by navArgs()
    /**
     * Both view models come from Koin's sharedViewModel, so they are scoped to the host activity
     * rather than this fragment.
     */
    private val viewModel: BookViewModel by sharedViewModel()
    private val sharedViewModel: SharedViewModel by sharedViewModel()
    /**
     * Registered at construction time, as the Activity Result API requires; a grant goes straight
     * on to goToImageTargets, and a denial does nothing.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                goToImageTargets()
            }
        }

    /**
     * Runs once per fragment instance, so the book request and click log fire before any view
     * exists; their results reach the view later through the LiveData observed in setupObservers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initProcess()
        logBookClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container.
        _binding = FragmentBookBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.let { SystemUiDefault.drawUi(it) }
        setupEvents()
        setupObservers()
        // Runs after setupObservers so the userPoints result it may request is already observed.
        checkLoginStatus()
    }

    private fun initProcess() {
        // Stored in the view model because the observer and goAR read the name from there, not
        // from args.
        viewModel.parentName.value = args.parentName
        getABook()
    }

    private fun setupEvents() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnSearch.setOnClickListener {
            search(args.bookId, args.homeService)
        }

        // The label and thumbnail pass no cardName, so cardName falls back to args.homeService for
        // the index screen.
        binding.tvShowIndex.setOnClickListener { goIndex("Media") }

        binding.ivBookThumbnail.setOnClickListener { goIndex("Media") }

        binding.btnMedia.setOnClickListener { goIndex(contentListType = "Media", cardName = "Media") }

        binding.btnQa.setOnClickListener { goIndex(contentListType = "QA", cardName = "Media") }

        binding.btnDownloadEbook.setOnClickListener {
            startEbook()
        }

        binding.btnExam.setOnClickListener { goIndex(contentListType = "Exam", cardName = "Exam") }

        binding.ivBookmark.setOnClickListener { view ->
            bookmarkOrUnbookmarkBook(view)
        }

        binding.btnGiftShop.setOnClickListener { goGiftShop() }
    }

    private fun setupObservers() {
        viewModel.book.observe(viewLifecycleOwner) { book ->
            hideLoading()
            // A null book only hides the loading indicator and leaves the fields as they were.
            book?.let { b ->
                binding.apply {
                    tvGradeMajor.text = viewModel.parentName.value
                    tvBookName.text = b.name
                    tvAudioCount.text = b.audioCount.toString()
                    tvVideoCount.text = b.videoCount.toString()
                    tvPdfCount.text = b.pdfCount.toString()
                    tvTestCount.text = b.examCount.toString()
                    bookmarkStatus(b.isBookmarked)
                    // Recomputes the ebook button from the files on disk every time the book is
                    // emitted.
                    updateBtnDownloadEbookUI(b.id)
                    ivBookThumbnail.loadImage(b.thumbnail, R.drawable.placeholder2)
                }
            }
        }

        viewModel.errorBook.observe(viewLifecycleOwner) { state ->
            hideLoading()
            when {
                state.isError -> {
                    mainActivity?.let {
                        // The retry lambda requests the book again, which also runs the
                        // homeService routing again through the callback.
                        expHandler.checkException(
                            ctx!!,
                            it,
                            state.throwable!!,
                            progressDialog,
                            connectionErrorDialog,
                            serverErrorDialog
                        ) { getABook() }
                    }
                }
            }
        }

        // Successful bookmark or unbookmark calls update both the icon and the tag that the next
        // click reads.
        viewModel.isBookmarked.observe(viewLifecycleOwner) { isSigned ->
            isSigned?.let {
                bookmarkStatus(it)
            }
        }

        sharedViewModel.userPoints.observe(viewLifecycleOwner) { points ->
            binding.btnGiftShop.text = points.toString()
        }

        viewModel.errorBookmarkIt.observe(viewLifecycleOwner) { state ->
            when {
                state.isError -> {
                    mainActivity?.let {
                        // The retry repeats the bookmark call with the same book id and parent
                        // name.
                        expHandler.checkException(
                            requireContext(),
                            it,
                            state.throwable!!,
                            progressDialog,
                            connectionErrorDialog,
                            serverErrorDialog
                        ) { viewModel.bookmarkBook(args.bookId.toInt(), args.parentName!!) }
                    }
                }
            }
        }

        viewModel.errorUnBookmarkIt.observe(viewLifecycleOwner) { state ->
            when {
                state.isError -> {
                    mainActivity?.let {
                        // The retry repeats the unbookmark call for the same book.
                        expHandler.checkException(
                            requireContext(),
                            it,
                            state.throwable!!,
                            progressDialog,
                            connectionErrorDialog,
                            serverErrorDialog
                        ) { viewModel.unBookmarkBook(args.bookId.toInt()) }
                    }
                }
            }
        }

    }

    /**
     * The tag strings "booked" and "unBooked" are the values bookmarkOrUnbookmarkBook compares
     * against, so they must stay in sync.
     */
    private fun bookmarkStatus(isSigned: Boolean) {
        binding.ivBookmark.drawableRes(
            if (isSigned) R.drawable.ic_bookmark_fill
            else R.drawable.ic_bookmark
        )

        binding.ivBookmark.tag = if (isSigned) "booked" else "unBooked"
    }

    private fun checkLoginStatus() {
        // With no token the gift button is hidden; otherwise points are requested and the
        // userPoints observer writes them onto the button.
        if (prefs.token.isNullOrBlank()) binding.btnGiftShop.visibility = View.GONE
        else sharedViewModel.userPoints()
    }

    /**
     * toggling the bookmark of the book according to the bookmark icon's tag
     */
    private fun bookmarkOrUnbookmarkBook(view: View) {
        // A three-way result: true toggles the bookmark, false sends the user to profile setup,
        // and null sends them to login. Example: tag "booked" with isDownloaded true does nothing,
        // while tag "unBooked" bookmarks only if parentName is not null.
        when (EncAndHash.checkAuthorizeToken()) {
            true -> {
                if (view.tag == "unBooked") {
                    args.parentName?.let { viewModel.bookmarkBook(args.bookId.toInt(), it) }
                } else if (!isDownloaded) viewModel.unBookmarkBook(args.bookId.toInt())
            }

            false -> navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
            null -> navigate(LoginFragmentDirections.actionGlobalLoginFragment())
        }
    }

    private fun initHomeServices() {
        when {
            // With no homeService the when yields null and nothing happens.
            args.homeService.isNullOrBlank() -> null
            else -> {
                showLoading()
                homeServiceJob = lifecycleScope.launch {
                    // Waits 200 ms before routing; if the view is destroyed first, onDestroyView
                    // cancels the job and no navigation happens. A homeService value not listed
                    // below only hides the loader.
                    delay(200)
                    hideLoading()
                    when (args.homeService) {
                        "AR" -> permitAR()
                        "QA" -> goIndex(contentListType = "QA")
                        "Exam" -> goIndex(contentListType = "Exam")
                        "EBook" -> startEbook()
                        "Media" -> goIndex(contentListType = "Media")
                    }
                }
            }
        }
    }

    private fun getABook() {
        showLoading()
        // The callback object lets the view model trigger initHomeServices.
        viewModel.getABook(args.bookId, object : BookViewModel.IABook {
            override fun checkHomeService() = initHomeServices()
        })
    }

    /**
     * checking the login and camera permission before opening AR
     *
     */
    private fun permitAR() {
        // Same three-way token check as the bookmark toggle, then the camera permission check
        // before AR opens.
        when (EncAndHash.checkAuthorizeToken()) {
            true -> {
                if (hasCameraPermission()) {
                    goToImageTargets()
                } else {
                    requestCameraPermission()
                }
            }

            false -> navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
            null -> navigate(LoginFragmentDirections.actionGlobalLoginFragment())
        }
    }

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED


    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }


    /**
     * checking the AR status
     *
     */
    private fun goToImageTargets() {
        // AR content counts as present when a file or directory named "school_<id>" exists under
        // the purchase path. If the book is not loaded yet, the id is null and the name becomes
        // "school_null".
        when (viewModel.book.value?.id.existsAR()) {
            true -> goAR()
            false ->
                mainActivity?.let {
                    BookDownloadDialog().showDialog(
                        activity = it,
                        context = requireContext(),
                        bookUrl = viewModel.bookUrl(isAR = true),
                        bookId = args.bookId.toInt(),
                        bookParentName = args.parentName!!,
                        bookName = viewModel.book.value?.name!!,
                        bookImageUrl = viewModel.book.value?.thumbnail!!,
                        type = DownloadType.AR,
                        listener = object : IARDownloadDialog {
                            // After an AR download the flag is set first, so a later bookmark
                            // toggle cannot remove the bookmark.
                            override fun showTheDownloadedBook() {
                                isDownloaded = true
                                goAR()
                            }

                            override fun changeBookmarkStatus() {
                                isDownloaded = true
                                // Reuses the normal toggle with the current icon; with
                                // isDownloaded already true, it only bookmarks a book that is not
                                // yet bookmarked.
                                bookmarkOrUnbookmarkBook(binding.ivBookmark)
                            }
                        }
                    )
                }
        }
    }

    private fun goAR() {
        // Records which flow the user entered through before navigating.
        prefs.reachFLowPost = "AR"
        navigate(
            BookFragmentDirections.actionBookFragmentToImageTargets(
                bookId = viewModel.book.value?.id.toString(),
                bookName = viewModel.book.value?.name!!,
                parentName = viewModel.parentName.value!!
            )
        )
    }

    private fun startEbook() {
        // Guards the case where the delayed homeService coroutine calls this after the view is
        // gone.
        if (_binding == null) return

        // The tag is "go ebook" only when updateBtnDownloadEbookUI found both the PDF and its
        // finished marker; any other tag opens the download dialog.
        if (binding.btnDownloadEbook.tag == "go ebook") {
            goEbook()
        } else {
            initEbook()
        }
    }

    private fun initEbook() {
        mainActivity?.let {
            BookDownloadDialog().showDialog(
                activity = it,
                context = requireContext(),
                bookUrl = viewModel.bookUrl(isAR = false),
                bookId = args.bookId.toInt(),
                bookParentName = args.parentName!!,
                bookName = viewModel.book.value?.name!!,
                bookImageUrl = viewModel.book.value?.thumbnail!!,
                type = DownloadType.Ebook,
                listener = object : IEbookDownloadDialog {
                    override fun showTheDownloadedBook() {
                        this@BookFragment.showTheDownloadedBook()
                        isDownloaded = true
                    }

                    override fun updateDownloadButtonUI() {
                        // After a download the button is refreshed from disk, and a signed-in user
                        // then gets the bookmark toggle.
                        this@BookFragment.updateDownloadButtonUI()
                        isDownloaded = true
                        when (EncAndHash.checkAuthorizeToken()) {
                            true -> bookmarkOrUnbookmarkBook(binding.ivBookmark)
                            else -> {}
                        }
                    }
                }
            )
        }
    }

    /**
     * opening the book
     *
     */
    private fun goEbook() {
        prefs.reachFLowPost = "EBook"
        navigate(
            BookFragmentDirections.actionBookFragmentToBookReaderFragment(
                bookId = viewModel.book.value?.id.toString(),
                bookName = viewModel.book.value?.name!!,
                parentName = viewModel.parentName.value!!,
                pageDiff = viewModel.book.value?.pageDiff!!
            )
        )
    }

    private fun goIndex(contentListType: String, cardName: String? = null) {
        // The preference is written even when parentName is null and no navigation follows.
        prefs.reachFLowPost = contentListType
        args.parentName?.let {
            navigate(
                BookFragmentDirections.actionBookFragmentToIndexFragment(
                    bookId = viewModel.book.value?.id.toString(),
                    bookName = viewModel.book.value?.name ?: "کتاب درسی",
                    parentName = it,
                    contentListType = contentListType,
                    homeService = cardName.cardName(args.homeService)
                )
            )
        }
    }

    private fun goGiftShop() {
        navigate(GiftFragmentDirections.actionGlobalGiftFragment())
    }

    /**
     * Prefers the receiver, falls back to key only when the receiver is null or empty, and
     * otherwise returns null. Example: with cardName "Media" and homeService "QA" the result is
     * "Media"; with cardName null and homeService "Exam" it is "Exam".
     */
    private fun String?.cardName(key: String?): String? = when {
        key.isNotNullOrEmpty() && this.isNullOrEmpty() -> key
        this.isNotNullOrEmpty() -> this
        else -> null
    }

    private fun showTheDownloadedBook() {
        goEbook()
    }

    private fun updateDownloadButtonUI() {
        // Requires a loaded book; a null book here throws.
        val id = viewModel.book.value?.id!!
        updateBtnDownloadEbookUI(id)
    }

    /**
     * Decides between three states: a PDF with its marker means ready to read, a PDF without a
     * marker means incomplete, and no PDF means not downloaded.
     */
    private fun updateBtnDownloadEbookUI(id: Int) {
        when {
            id.existsPDF() && id.isDownloadedPDF() -> {
                binding.ivDownloadEbook.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_readbook
                    )
                )
                binding.tvDownloadEbook.text = "کتاب رو\n مطالعه کن"
                binding.btnDownloadEbook.tag = "go ebook"
            }

            // A PDF with no marker is deleted, so the next tap starts a fresh download.
            id.existsPDF() && !id.isDownloadedPDF() -> {
                id.deletePDF()
                binding.ivDownloadEbook.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_downloadbook
                    )
                )
                binding.tvDownloadEbook.text = "کتاب رو\n دانلود کن"
                binding.btnDownloadEbook.tag = ""
            }

            else -> {
                binding.ivDownloadEbook.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_downloadbook
                    )
                )
                binding.tvDownloadEbook.text = "کتاب رو\n دانلود کن"
                binding.btnDownloadEbook.tag = ""
            }
        }
    }

    /**
     * A download counts as finished only if a separate file at "<ebook path>school_<id>.pdf
     * fileSaved" exists, alongside the PDF itself.
     */
    private fun Int.isDownloadedPDF(): Boolean = File(this.successfullyDownloadPath()).exists()

    private fun Int.successfullyDownloadPath(): String =
        ctx!!.eBookPath() + "school_$this.pdf fileSaved"

    private fun Int.deletePDF() {
        val file = ctx!!.eBookPath() + "school_$this.pdf"
        // deleteRecursively removes the path whether it is a single file or a directory.
        File(file).deleteRecursively()
    }

    private fun Int.existsPDF(): Boolean {
        val file = ctx!!.eBookPath() + "school_$this.pdf"
        return File(file).exists()
    }

    private fun Int?.existsAR(): Boolean {
        val path = ctx!!.purchasePath() + "school_$this"
        return File(path).exists()
    }

    private fun logBookClick() {
        viewModel.logBookClick(BookClickLogArgs(bookId = args.bookId))
    }


    override fun onDestroyView() {
        // Cancels the pending routing before clearing the binding, so that coroutine cannot run
        // against a view that no longer exists.
        homeServiceJob?.cancel()
        _binding = null
        super.onDestroyView()
    }
}
