/*
 * Shows the books for a grade and major, taken from navigation args, in a two-column grid. A
 * tapped book goes either to its book screen or, for the MakeExam service, to the exam list after
 * an authorization check. onViewCreated starts loading and registers the observers. The bookList
 * observer builds a fresh adapter on each emission, and the error observer hands the throwable to
 * ExceptionHandler with a retry that repeats the same load. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.renbevo.vooop.ui.bookList

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentBookListBinding
import com.renbevo.vooop.models.Book
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.SystemUiDefault
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookListFragment : BaseFragment(), BookListAdapter.IBookListAdapter {
	private var _binding: FragmentBookListBinding? = null
	/**
	 * Throws if touched after onDestroyView clears _binding.
	 */
	private val binding get() = _binding!!
	private val args: BookListFragmentArgs by navArgs()
	private lateinit var gridLayoutManager: GridLayoutManager
	private lateinit var bookListAdapter: BookListAdapter

	private val progressDialog = ProgressDialog()
	private val connectionErrorDialog = ConnectionErrorDialog()
	private val serverErrorDialog = ServerErrorDialog()
	private val expHandler = ExceptionHandler()

	private val viewModel: BookListViewModel by viewModel()

	/**
	 * Set in onViewCreated before the observers that read it are registered.
	 */
	private lateinit var mContext: Context

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentBookListBinding.inflate(layoutInflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// System UI styling is skipped when mainActivity is null.
		mainActivity?.apply {
			SystemUiDefault.drawUi(this)
		}

		mContext = requireContext()
		initProcess()
		setupEvents()
	}

	private fun initProcess() {
		// The loader is hidden again by either the list observer or the error observer.
		showLoading()
		binding.tvTitle.isSelected = true
		viewModel.booksByGradeMajor(args.gradeId, args.majorId)
	}

	private fun setupEvents() {

		binding.btnBack.setOnClickListener {
			onBackPressed()
		}

		binding.btnSearch.setOnClickListener {
			search(appServiceName = args.homeService)
		}

		// Each emission replaces the layout manager and the adapter rather than updating the old
		// ones.
		viewModel.bookList.observe(viewLifecycleOwner) { data ->
			hideLoading()
			gridLayoutManager = GridLayoutManager(
				mContext,
				2,
				GridLayoutManager.VERTICAL,
				false
			)
			bookListAdapter = BookListAdapter(data, this)
			binding.rvBookList.layoutManager = gridLayoutManager
			binding.rvBookList.adapter = bookListAdapter
			binding.rvBookList.setHasFixedSize(true)
		}

		viewModel.errorBookList.observe(viewLifecycleOwner) {
			// Only error states with isError set are handled, and the throwable must then be
			// non-null.
			if (it.isError) {
				hideLoading()
				mainActivity?.let { activity ->
					expHandler.checkException(
						mContext,
						activity,
						it.throwable!!,
						progressDialog,
						connectionErrorDialog,
						serverErrorDialog
					) {
						// Retry repeats the original request with the same grade and major ids.
						viewModel.booksByGradeMajor(args.gradeId, args.majorId)
					}
				}
			}
		}
	}

	override fun onItemClick(item: Book) {
		if (args.homeService == "MakeExam") {
			navigateToMakeExamList(item)
		} else {
			navigateToBook(item)
		}
	}

	private fun navigateToBook(
		book: Book
	) {
		navigate(
			BookListFragmentDirections.actionBookListFragmentToBookFragment(
				bookId = book.id.toString(),
				parentName = args.parentName,
				homeService = args.homeService
			)
		)
	}

	private fun navigateToMakeExamList(book: Book) {
		val action = BookListFragmentDirections
			.actionBookListFragmentToMakeExamListFragment(
				gradeId = args.gradeId,
				majorId = args.majorId,
				bookId = book.id.toString(),
				bookName = book.name
			)

		// A true result opens the exam list, false sends the user to profile setup, and null sends
		// them to login, so the chosen book is dropped in the last two cases.
		when (EncAndHash.checkAuthorizeToken()) {
			true -> {
				navigate(action)
			}
			false -> {
				navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
			}
			null -> {
				navigate(LoginFragmentDirections.actionGlobalLoginFragment())
			}
		}

	}


	override fun onDestroyView() {
		// Cleared before super so the view binding is not held past the view's lifetime.
		_binding = null
		super.onDestroyView()
	}
}
