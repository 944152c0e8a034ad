/*
 * Shows a menu for one downloaded post, given through navigation arguments, with close, delete and
 * share actions. Delete asks the view model to remove the post's internal file and pops the menu
 * right away, without waiting for a result. Share shows a loader and asks the view model for the
 * post by its id. The success observer then builds a share request for that post and the book id
 * from the arguments. The error observer hands the failure to the exception handler, whose retry
 * repeats the fetch.
 */
package com.renbevo.vooop.ui.profile.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentDownloadMoreMenuBinding
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.ui.profile.download.vm.DownloadMoreMenuViewModel
import com.renbevo.vooop.ui.share.Share
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.ShareType
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DownloadMoreMenuFragment : BaseFragment() {
    private lateinit var binding: FragmentDownloadMoreMenuBinding
    private val args: DownloadMoreMenuFragmentArgs by navArgs()

    private val downloadMoreMenuViewModel by viewModel<DownloadMoreMenuViewModel>()

    private val share: Share by inject()
    /**
     * These dialogs and the handler are created once per fragment and passed to both the exception
     * handler and the share helper, so both use the same instances.
     */
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val expHandler = ExceptionHandler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadMoreMenuBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system UI is redrawn only when a main activity is present; otherwise the step is
        // skipped silently.
        mainActivity?.let { SystemUiNoNav.drawUi(it) }
        setupClickListeners()
        setupObservers()
    }

    private fun setupClickListeners() {
        binding.apply {
            btnClose.setOnClickListener { popBackStack() }
            tvClickPostDelete.setOnClickListener {
                downloadMoreMenuViewModel.deleteFileFromInternal(args.post)
                popBackStack()
            }
            tvClickPostShare.setOnClickListener {
                singlePost()
            }
        }
    }

    private fun singlePost() {
        // The loader stays visible until one of the two observers in setupObservers hides it.
        showLoading()
        downloadMoreMenuViewModel.singlePost(args.post.postId)
    }

    private fun setupObservers() {
        downloadMoreMenuViewModel.singlePost.observe(viewLifecycleOwner) {
            hideLoading()
            // A null value or an error result only hides the loader; the share runs only when
            // isError is false, and then result is assumed non-null.
            if (it?.isError == false) {
                onShareClick(it.result!!)
                downloadMoreMenuViewModel.postGotShared()
            }
        }

        downloadMoreMenuViewModel.errorSinglePost.observe(viewLifecycleOwner) {
            hideLoading()
            if (it.isError) {
                // The error is reset before it is handled, while the observer still holds this
                // value and its throwable.
                downloadMoreMenuViewModel.resetError()
                mainActivity?.let { activity ->
                    expHandler.checkException(
                        requireContext(),
                        activity,
                        it.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        // The retry goes through singlePost, so the loader is shown again before
                        // the fetch is repeated.
                        singlePost()
                    }
                }
            }
        }
    }
    private fun onShareClick(post: Post) {
        sharePost(post,args.bookId)
    }

    private fun sharePost(post: Post,bookId: String) {
        val shareData = ShareData(
            ShareType.EducationalFile,
            bookId,
            post,
            null
        )
        // The share data is turned into a JSON string with a new Gson instance and sent wrapped in
        // a ShareDataRequest, not as an object.
        val shareRequestBody = Gson().toJson(shareData)
        val shareDataRequest = ShareDataRequest(shareRequestBody)
        mainActivity?.let {
            share.initSharePost(
                shareDataRequest,
                requireContext(),
                it,
                progressDialog,
                connectionErrorDialog,
                serverErrorDialog,
                expHandler,
            ) {
                // On retry the same post is shared again and the book id is read again from the
                // navigation arguments.
                sharePost(post,args.bookId)
            }
        }
    }
}
