/*
 * Shows the files saved under the app's downloads folders as a list, newest first. onViewCreated
 * wires the back button, then initProcess gathers every file whose name ends in "Serialized" from
 * the video, audio, document and image folders, reads each into a SerializedContent and hands the
 * sorted list to the adapter. A tap on an item maps it to a PostBookmark held in rvPost and asks
 * the view model for the full post. The singlePost observer then stores the result in post and
 * opens the content detail screen with rvPost's bookId. Errors go to ExceptionHandler, whose retry
 * repeats the request for the same rvPost.
 */
package com.renbevo.vooop.ui.profile.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentMyDownloadsBinding
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.PostBookmark
import com.renbevo.vooop.ui.contentDetail.ContentDetailFragmentDirections
import com.renbevo.vooop.ui.contentDetail.model.SerializedContent
import com.renbevo.vooop.ui.profile.download.rv.MyDownloadsRecyclerViewAdapter
import com.renbevo.vooop.ui.profile.download.vm.MyDownloadsViewModel
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.SystemUiDefault
import com.renbevo.vooop.utils.downloadsAudiosPath
import com.renbevo.vooop.utils.downloadsDocumentsPath
import com.renbevo.vooop.utils.downloadsImagesPath
import com.renbevo.vooop.utils.downloadsVideosPath
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyDownloadsFragment : BaseFragment(),
    MyDownloadsRecyclerViewAdapter.OnRecyclerListener {


    private lateinit var binding: FragmentMyDownloadsBinding
    private lateinit var downloadsRVAdapter: MyDownloadsRecyclerViewAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Set by the singlePost observer just before navigateToContentDetail reads it.
     */
    private lateinit var post: Post
    /**
     * Set on each item tap before the request is sent, so the observer, the navigation and the
     * error retry all refer to the most recently tapped item.
     */
    private lateinit var rvPost: PostBookmark

    /**
     * Renames the JVM getter of this delegated property so that it does not clash with the
     * signature of the explicit getMyDownloadsViewModel() below.
     */
    @get:JvmName("myDownloadsViewModel")
    private val myDownloadsViewModel: MyDownloadsViewModel by viewModel()

    /** ProgressDialog */
    private val progressDialog = ProgressDialog()

    /** ConnectionErrorDialog */
    private val connectionErrorDialog = ConnectionErrorDialog()

    /** ServerErrorDialog */
    private val serverErrorDialog = ServerErrorDialog()

    /** ExceptionHandler */
    private val exceptionHandler = ExceptionHandler()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the fragment's own layoutInflater and no parent, so the root is not attached to
        // container here.
        binding = FragmentMyDownloadsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.let { SystemUiDefault.drawUi(it) }

        // Observers are registered last, after the list is built, so a result or error already
        // held by the view model is handled only once the screen exists.
        setupClickListeners()

        //initialize process
        initProcess()

        /** state hooks of view model */
        setupObservers()
    }


    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener {
            popBackStack()
        }
    }


    /**
     * a collection of standalone method
     */

    private fun initProcess() {
        // Pipeline: folder arrays, then matching files, then a set of decoded contents, then a
        // list. For example, two readable files and one corrupt file give a list of size 2.
        val mergedContentList = mergeContentFiles()
        val serializedFileList = listSerializedFile(mergedContentList)
        val deserializedSet = deserializeFileList(serializedFileList)
        val deserializedContentList = listDeserializedSet(deserializedSet)

        // On an empty list nothing is changed, so the layout's default visibility of the empty
        // message and the list stays in place.
        if (deserializedContentList.isNotEmpty()) {
            prepareScreen(deserializedContentList.size)
            initializeRecyclerView()
            sortPostContentList(deserializedContentList).also { addPostsToRecyclerView(it) }
        }
    }

    private fun setupObservers() {
        getMyDownloadsViewModel().singlePost.observe(viewLifecycleOwner) { response ->
            /** hide loading */
            hideLoading()
            // Only a non-null, non-error response with a non-null result triggers navigation;
            // other values only hide the loading dialog.
            if (response != null) {
                if (!response.isError) {
                    response.result?.let { response ->
                        post = response
                        navigateToContentDetail()
                    }
                }
            }
        }

        getMyDownloadsViewModel().errorSinglePost.observe(viewLifecycleOwner) { errorSingle ->
            if (errorSingle != null) {
                if (errorSingle.isError) {
                    errorSinglePost(errorSingle)
                }
            }
        }
    }

    private fun getMyDownloadsViewModel(): MyDownloadsViewModel = myDownloadsViewModel


    private fun mergeContentFiles(): List<Array<File>?> {
        // Each entry is null when its folder is missing or unreadable, because File.listFiles
        // returns null in that case; the list always has four entries in the order video, audio,
        // documents, images.
        val videoFiles = listOfFiles(videoFilesPath())
        val audioFiles = listOfFiles(audioFilesPath())
        val docFiles = listOfFiles(docFilesPath())
        val imageFiles = listOfFiles(imageFilesPath())
        return listOf(videoFiles, audioFiles, docFiles, imageFiles)
    }

    private fun listOfFiles(path: String) = File(path).listFiles()

    private fun videoFilesPath() = requireContext().downloadsVideosPath()

    private fun audioFilesPath() = requireContext().downloadsAudiosPath()

    private fun docFilesPath() = requireContext().downloadsDocumentsPath()

    private fun imageFilesPath() = requireContext().downloadsImagesPath()


    private fun listSerializedFile(mergedContentList: List<Array<File>?>): List<File> {
        val serializedFileList = mutableListOf<File>()

        mergedContentList.forEach { listOfFiles ->
            listOfFiles?.let { files ->
                files.filter { it.name.endsWith("Serialized", true) }
                    .forEach { serializedFileList.add(it) }
            }
        }

        return serializedFileList
    }


    private fun deserializeFileList(serializedFileList: List<File>): Set<SerializedContent> {
        val deserializedSet = mutableSetOf<SerializedContent>()

        serializedFileList.forEach {
            // Any file that cannot be opened, read or cast is skipped, so one bad file does not
            // hide the others.
            val deserializedContent = try { deserializeContentFromDisk(it) } catch (e: Exception) { return@forEach }
            // Duplicates collapse to one entry according to SerializedContent's equality, so the
            // count shown can be lower than the number of files.
            deserializedSet.add(deserializedContent)
        }

        return deserializedSet
    }

    /**
     * Reads one object per file and casts it, so a file holding any other type throws
     * ClassCastException. Read and cast failures propagate to deserializeFileList, which skips
     * that file.
     */
    private fun deserializeContentFromDisk(file: File): SerializedContent {
        // Both streams are closed by use, even when readObject or the cast throws.
        val deserializedContent = FileInputStream(file).use { stream ->
            ObjectInputStream(stream).use { it.readObject() as SerializedContent }
        }
        return deserializedContent
    }


    private fun prepareScreen(postListSize: Int) {
        binding.apply {
            tvThereIsNoContent.visibility = View.GONE
            rvMyDownloads.visibility = View.VISIBLE
            // The count in the title is the number of decoded items, for example 3 when three
            // files decode.
            tvDownloadsTitle.text = "دانلودهای من  ($postListSize)"
        }
    }


    private fun listDeserializedSet(deserializedSet: Set<SerializedContent>) =
        deserializedSet.toList()


    private fun initializeRecyclerView() {

        linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        downloadsRVAdapter = MyDownloadsRecyclerViewAdapter(this)

        binding.apply {
            rvMyDownloads.apply {
                layoutManager = linearLayoutManager
                adapter = downloadsRVAdapter
                itemAnimator = DefaultItemAnimator()
                // Fixed size tells RecyclerView that changes to the adapter's contents do not
                // change the list's own size, so it can skip a relayout.
                setHasFixedSize(true)
            }
        }
    }

    private fun sortPostContentList(postContentList: List<SerializedContent>) =
        postContentList.sortedByDescending { it.timeStamp }


    private fun addPostsToRecyclerView(postContentList: List<SerializedContent>) {
        downloadsRVAdapter.addAll(postContentList)
    }


    private fun navigateToContentDetail() {
        navigate(
            ContentDetailFragmentDirections.actionGlobalContentDetailFragment(
                post = post,
                bookId = rvPost.bookId.toString(),
                contentType = BookmarkContentType.POST
            )
        )
    }

    private fun errorSinglePost(errorSingle: ErrorState) {
        /** hide loading when error available */
        hideLoading()

        // The error is cleared before it is handled, so it is not handled a second time when the
        // value is observed again.
        getMyDownloadsViewModel().resetError()

        mainActivity?.apply {
            // A fallback Throwable is used when the error state has none, because checkException
            // needs a non-null t.
            val throwable = errorSingle.throwable ?: Throwable("checkException error on postHandling fun")

            exceptionHandler.checkException(
                ctx = requireContext(),
                activity = this,
                t = throwable,
                progressDialog = progressDialog,
                connectionErrorDialog = connectionErrorDialog,
                serverErrorDialog = serverErrorDialog,
                retryMethod = {
                    if (::rvPost.isInitialized) {
                        singlePost(rvPost)
                    }
                }
            )
        }
    }


    /**
     * implementation of MyDownloadsRecyclerViewAdapter's listener fun
     */

    override fun onRecyclerContentClick(post: Post, bookId: String) {
        // The mapped item is stored before the request so that the response and any retry can use
        // it.
        rvPost = post.mapPostToPostContent(bookId)
        singlePost(rvPost)
    }

    override fun onPostMoreMenuClicked(post: Post, position: Int, bookId: String) {
        navigate(
            MyDownloadsFragmentDirections.actionMyDownloadsFragmentToDownloadMoreMenuFragment(
                post = post,
                bookId = bookId
            )
        )
    }


    private fun Post.mapPostToPostContent(bookId: String) = PostBookmark(
        postId = postId,
        itemId = itemId,
        bookId = bookId.toInt(),
        publisherId = publisherId,
        postTitle = postTitle,
        postDescription = postDescription.orEmpty(),
        thumbnailAdd = thumbnailAdd.toString(),
        fileAdd = fileAdd,
        fileType = fileType,
        publisherName = publisherName,
        publisherThumbnailAdd = publisherThumbnailAdd
    )

    private fun singlePost(post: PostBookmark) {
        /** show loading */
        showLoading()

        getMyDownloadsViewModel().singlePost(post.postId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData delivers its last value to each new observer, so the values are reset here to
        // keep a recreated view from acting again on an old post or error.
        getMyDownloadsViewModel().resetLiveDataValues()
    }
}
