/*
 * Shows a book's chapters in an expandable list and opens a chapter's posts when a section is
 * tapped. Once the view exists, it stores the context, activity and view, registers an observer on
 * the activity-shared chapters view model, sets the list's layout direction from the book type,
 * and requests the chapters. A failed request shows a no-data message and hands the error to the
 * exception handler, whose retry repeats the request. Book identity, type and data are read from
 * static fields on ABookFragment.
 */
package com.renbevo.vooop.fragments.singleBook

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.renbevo.vooop.R
import com.renbevo.vooop.adapters.ChaptersExpandableListViewAdapter
import com.renbevo.vooop.api.ApiCalls
import com.renbevo.vooop.models.Section
import com.renbevo.vooop.observers.BookChaptersObserver
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.ServerLog
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.viewmodel.BookChaptersViewModel
import kotlinx.android.synthetic.main.fragment_single_book_tab_chapters.view.*

class SingleBookTabChaptersFragment : Fragment(), ChaptersExpandableListViewAdapter.OnSectionClick {

    internal lateinit var mainView: View
    internal lateinit var mContext: Context
    internal lateinit var mActivity: Activity
    // Built in setupObserver from the stored view and context, and given this fragment as the
    // section-click callback.
    private lateinit var bookChaptersObserver: BookChaptersObserver

    private var previousPosition = -1

    private val apiCalls = ApiCalls()
    internal val expHandler = ExceptionHandler()
    internal val progressDialog = ProgressDialog()
    internal val connectionErrorDialog = ConnectionErrorDialog()
    internal val serverErrorDialog = ServerErrorDialog()
    // Scoped to the host activity, so other fragments of that activity get the same instance.
    private val bookChaptersViewModel: BookChaptersViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_single_book_tab_chapters, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContext = requireContext()
        mActivity = requireActivity()
        mainView = view

        // Must follow the assignments above, because the observer is built from mContext and
        // mainView; it is registered before the request in initProcess starts.
        setupObserver()
        initProcess()
    }

    private fun setupObserver() {
        bookChaptersObserver =
            BookChaptersObserver(mContext, mainView, this)
        // Bound to the fragment view's lifecycle, so updates keep arriving for
        // as long as the view lives.
        bookChaptersViewModel.value.observe(viewLifecycleOwner, bookChaptersObserver)
    }

    private fun initProcess() {
        // Any other book type leaves the list's layout direction unchanged.
        when (ABookFragment.mBookType) {
            "school" -> {
                mainView.exp_list_chapters.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
            "general" -> {
                mainView.exp_list_chapters.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        }
        getChapters()
    }

    internal fun getChapters() {
        // The callback overrides only onFailure; the view model passed in is the same one observed
        // in setupObserver.
        apiCalls.getSchoolBookChapters(
            mContext, ABookFragment.mBookItemId, bookChaptersViewModel,
            object : ApiCalls.IApiCallback {
                override fun onFailure(t: Throwable) {
                    // Hides both the loading text and the list so only the no-data text remains.
                    mainView.tv_loading_data.visibility = View.GONE
                    mainView.exp_list_chapters.visibility = View.GONE
                    mainView.tv_no_data.visibility = View.VISIBLE
                    expHandler.handleException(
                        mContext,
                        mActivity,
                        t,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog,
                        object : ExceptionHandler.IExceptionHandler {
                            // Each retry issues a fresh request with a new callback, so repeated
                            // failures can lead to repeated retries.
                            override fun onTryAgain() {
                                getChapters()
                            }
                        })
                }

            })
    }

    override fun sectionClicked(
        section: Section,
        chapterId: Int
    ) {

        // Logged before navigating, so the visit is recorded even if navigation then fails.
        ServerLog.visitChapter(
            mContext, ABookFragment.tempBook.data?.id.toString(), ABookFragment.mBookType,
            chapterId.toString(), 62
        )

        // The book fields come from ABookFragment's static state, not from the section. The last
        // flag is false when tempBook.data is null, because null == 180 is false.
        val action = ABookFragmentDirections.actionABookFragmentToPostListFragment(
            ABookFragment.mBookType,
            ABookFragment.mBookParentName,
            ABookFragment.tempBook,
            true,
            "",
            section.sectionId.toString(),
            section.sectionName,
            chapterId.toString(),
            section.fromPage.toString(),
            section.toPage.toString(),
            ABookFragment.tempBook.data?.id == 180
        )

        try {
            // navigate throws if the current destination has no such action, for example after a
            // quick second tap; the catch prints the error instead of crashing.
            findNavController().navigate(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
