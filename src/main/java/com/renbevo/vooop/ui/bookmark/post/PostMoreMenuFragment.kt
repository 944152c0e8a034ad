/*
 * Shows a menu for one bookmarked item that can delete it or share it, with the item's kind and
 * ids taken from navigation arguments. Delete picks a post/question or exam call on the view model
 * from the bookmark type; on success it writes a POST_COUNT of 0 to the previous back stack entry
 * and pops back. Share first fetches the post by postId, then serializes it into ShareData JSON
 * and passes it to the injected Share helper. Fetch errors go to ExceptionHandler with a retry
 * that repeats the fetch, while delete errors show a notification dialog.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.PostMoreMenuFragmentBinding
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.ui.share.Share
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.ShareType
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PostMoreMenuFragment : BaseFragment() {
	private var _binding: PostMoreMenuFragmentBinding? = null
	private val binding: PostMoreMenuFragmentBinding
		get() {
			// Re-inflates when _binding is null, for example after onDestroyView clears it, so
			// reading binding never fails on null here.
			if (_binding == null) _binding = PostMoreMenuFragmentBinding.inflate(layoutInflater)
			return _binding!!
		}

	private var mContext: Context? = null
	private val share: Share by inject()

	private val viewModel: PostMoreMenuViewModel by viewModel()
	private val args: PostMoreMenuFragmentArgs by navArgs()

	/**
	 * These dialogs and the handler are built once per fragment and shared by fetch-error handling
	 * and the Share helper.
	 */
	private val progressDialog = ProgressDialog()
	private val connectionErrorDialog = ConnectionErrorDialog()
	private val serverErrorDialog = ServerErrorDialog()
	private val expHandler = ExceptionHandler()

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		_binding = PostMoreMenuFragmentBinding.inflate(layoutInflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		mainActivity?.let { SystemUiNoNav.drawUi(it) }
		mContext = requireContext()

		setupUi()
		setupEvents()
		setupObservers()
	}

	private fun setupUi() {
		binding.apply {
			// Only POST bookmarks can be shared; QUESTION and EXAM hide the share entry.
			if (args.bookmarkType != BookmarkContentType.POST) {
				tvPostShare.visibility = View.GONE
			}
		}
	}

	private fun setupEvents() {
		binding.apply {
			btnClose.setOnClickListener { onBackPressed() }
			tvDeleteItem.setOnClickListener {
				// A null contentItemId skips deletion of a POST or QUESTION. The EXAM branch does
				// not use the id, so it deletes either way.
				args.contentItemId.let {
					when (args.bookmarkType) {
						BookmarkContentType.POST,
						BookmarkContentType.QUESTION -> {
							if (it != null) viewModel.deleteAPost(args.folderId, listOf(it))
						}
						BookmarkContentType.EXAM -> {
							viewModel.deleteAnExam(
								args.folderId,
								args.examId,
								args.examBookmarkType
							)
						}
					}
				}
			}
			tvPostShare.setOnClickListener { getSinglePost() }
		}
	}

	private fun getSinglePost() {
		// The loading shown here is hidden by whichever of the singlePost or errorSinglePost
		// observers fires.
		showLoading()
		viewModel.getSinglePost(args.postId)
	}

	private fun setupObservers() {
		viewModel.deleteAPost.observe(viewLifecycleOwner) {
			if (!it.isError) {
				// Sets the value on the previous entry's SavedStateHandle before popping, so that
				// screen can read it once it is back on top.
				findNavController().previousBackStackEntry?.savedStateHandle?.set("POST_COUNT", 0)
				findNavController().popBackStack()
			}
		}

		viewModel.errorDeleteAPost.observe(viewLifecycleOwner) { errorState ->
			if (errorState.isError) {
				// The error state is cleared before the dialog is built.
				viewModel.resetError()
				mainActivity?.let {
					NotificationDialog.Builder(it).title("خطا در حذف پست")
						.background(NotificationError).build()
				}
			}
		}

		viewModel.singlePost.observe(viewLifecycleOwner) { response ->
			hideLoading()
			if (response != null && !response.isError) {
				// A non-error response is assumed to carry a result; postGotShared is called only
				// after the post is handed to the share flow.
				onShareClick(response.result!!)
				viewModel.postGotShared()
			}
		}

		viewModel.errorSinglePost.observe(viewLifecycleOwner) { errorState ->
			hideLoading()
			if (errorState.isError) {
				viewModel.resetError()
				mainActivity?.let {
					expHandler.checkException(
						requireContext(), it, errorState.throwable!!,
						progressDialog, connectionErrorDialog, serverErrorDialog
					) {
						// The retry runs getSinglePost again, which shows loading and requests the
						// same postId.
						getSinglePost()
					}
				}
			}
		}
	}

	private fun onShareClick(post: Post) {
		sendInvite(post)
	}

	private fun sendInvite(post: Post) {
		// Builds an EducationalFile ShareData with the bookId argument, the fetched post and a
		// null last field, then Gson turns it into the JSON string sent in ShareDataRequest.
		Gson().toJson(
			ShareData(ShareType.EducationalFile, args.bookId, post, null)
		).let {
			mainActivity?.let { act ->
				share.initSharePost(
					ShareDataRequest(it),
					requireContext(),
					act,
					progressDialog,
					connectionErrorDialog,
					serverErrorDialog,
					expHandler
				) {
					// The retry rebuilds the JSON from the same post and starts the share again.
					sendInvite(post)
				}
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clears the view reference when the view is destroyed; the binding getter inflates a new
		// one if it is read afterwards.
		_binding = null
	}
}
