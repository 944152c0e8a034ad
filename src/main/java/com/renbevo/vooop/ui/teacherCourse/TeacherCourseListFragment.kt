/*
 * Shows a teacher's course list and opens a tapped course in an external app such as a browser.
 * The load starts in onCreate, before any view exists, so it runs once per fragment instance
 * rather than on each view recreation. onViewCreated builds the Epoxy controller and then starts
 * observing the view model, which pushes either course data into the controller or an error into
 * ExceptionHandler. ExceptionHandler's retry shows loading and requests the list again, and the
 * result comes back through the same observer.
 */
package com.renbevo.vooop.ui.teacherCourse

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentTeacherCourseListBinding
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.ui.teacherCourse.epoxy.controller.TeacherCourseEpoxyController
import com.renbevo.vooop.ui.teacherCourse.vm.TeacherCoursesDataState
import com.renbevo.vooop.ui.teacherCourse.vm.TeacherCoursesViewModel
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.printD

import org.koin.androidx.viewmodel.ext.android.viewModel

class TeacherCourseListFragment : BaseFragment() {
    private var _binding: FragmentTeacherCourseListBinding? = null
    /**
     * Non-null accessor that only works after onCreateView has set _binding; reading it earlier
     * throws NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Lazily obtained from Koin and scoped to this fragment, so the state survives view
     * recreation.
     */
    private val viewModel by viewModel<TeacherCoursesViewModel>()

    /**
     * Stays null until initEpoxyController runs, which is why the observer calls setData with a
     * safe call.
     */
    private var teacherCourseEpoxyController: TeacherCourseEpoxyController? = null

    /**
     * The handler and the three dialogs are created once and reused for every error, including
     * errors after a retry.
     */
    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading is shown before the request, and the observer hides it on the first result of
        // either kind.
        showLoading()
        viewModel.getTeacherCourseList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to container; the fragment system adds the returned root
        // itself.
        _binding = FragmentTeacherCourseListBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller must exist before observers start, or the first Data emission would be
        // dropped by the safe call.
        initEpoxyController()

        setupObservers()
    }

    private fun initEpoxyController() {
        teacherCourseEpoxyController = TeacherCourseEpoxyController { teacherCourse ->
            printD("teacherCourse clicked, $teacherCourse")

            redirectUserToWeb(teacherCourse.courseId)
        }

        binding.epoxyRecyclerView.setController(teacherCourseEpoxyController!!)
    }

    private fun redirectUserToWeb(courseId: String) {
        // For example, a base of B and courseId 42 gives B/MyCourses/42/.
        val url: String = "${viewModel.url()}/MyCourses/${courseId}/"
        val token: String? = viewModel.token()

        printD("url: $url")

        // The token is URL-encoded into the query parameter p, for example B/MyCourses/42/?p=abc.
        val newUrlWithToken = Uri.parse(url).buildUpon()
            .appendQueryParameter("p", token).build().toString()

        // goto web.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newUrlWithToken)))
    }

    private fun setupObservers() {
        viewModel.teacherCoursesDataState.observe(viewLifecycleOwner) { teacherCoursesDataState ->
            hideLoading()
            when (teacherCoursesDataState) {
                is TeacherCoursesDataState.Data -> {
                    teacherCourseEpoxyController?.setData(teacherCoursesDataState.teacherCourseListUiState)
                }
                is TeacherCoursesDataState.Error -> {
                    handleError(teacherCoursesDataState.error)
                }
            }
        }
    }

    private fun handleError(error: ApiError) {
        // Does nothing when the fragment has no activity. Only the error's message is wrapped in a
        // new Throwable, so the handler never sees the ApiError type.
        activity?.let { act ->
            expHandler.checkException(
                ctx = ctx!!,
                activity = act,
                t = Throwable(error.message),
                progressDialog = progressDialog,
                connectionErrorDialog = connectionErrorDialog,
                serverErrorDialog = serverErrorDialog,
                retryMethod = {
                    showLoading()
                    viewModel.getTeacherCourseList()
                }
            )
        }
    }
}
