/*
 * Shows a paged list of exam results through an Epoxy controller and opens an exam report for a
 * chosen result. The controller is built in onCreate, bound to the RecyclerView in onViewCreated,
 * and fed paging data collected from the view model's flow. Paging load states drive a small
 * prepend/append progress indicator, while the view model's loading and error LiveData drive a
 * full loading dialog. On error, ExceptionHandler receives a retry action that reloads the failed
 * page and hides the dialog after the controller's next model build. examCode and examTitle are
 * stored by one controller callback and read when the report is opened.
 */
package com.renbevo.vooop.ui.myexams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DefaultItemAnimator
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.MyExamsFragmentBinding
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.ui.myexams.epoxy.controller.MyExamsEpoxyController
import com.renbevo.vooop.ui.myexams.model.dto.ExamResultDto
import com.renbevo.vooop.ui.myexams.vm.MyExamsViewModel
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.SystemUiDefault
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyExamsFragment : BaseFragment() {
    private var _binding: MyExamsFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    internal val binding get() = _binding!!
    var epoxyController: MyExamsEpoxyController? = null

    private var examCode: Int? = null
    private var examTitle: String? = null
    private val viewModel: MyExamsViewModel by viewModel()
    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    /**
     * Set by the retry action so that only the first model build after a retry hides the loading
     * dialog.
     */
    private var hideOnNextBuild = false
    /**
     * Clears the flag before hiding, so later builds from ordinary paging do not touch the dialog.
     */
    private val retryBuildListener = OnModelBuildFinishedListener {
        if (hideOnNextBuild) {
            hideOnNextBuild = false
            hideLoading()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.let(SystemUiDefault::drawUi)
        // The loading dialog stays up until myExamsFlow first emits, the view model reports an
        // error, or showLoading turns false.
        showLoading()
        setupEpoxyController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = MyExamsFragmentBinding.inflate(layoutInflater).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEpoxyController()
        setupClickListeners()
        setupObservers()
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // binding is never read after it becomes null.
        viewLifecycleOwner.lifecycleScope.launch {
            epoxyController?.loadStateFlow?.collect { loadStates ->
                binding.appendProgress.isVisible =
                    loadStates.source.prepend is LoadState.Loading ||
                            loadStates.source.append is LoadState.Loading
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.myExamsFlow.collect { data ->
                hideLoading()
                epoxyController?.submitData(data)
            }
        }

        viewModel.onError.observe(viewLifecycleOwner) {
            hideLoading()
            it?.also { err ->
                (activity as? MainActivity)?.also { main ->
                    expHandler.checkException(
                        main,
                        main,
                        err,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        showLoading()
                        epoxyController?.retry()
                        hideOnNextBuild = true
                        // Removing before adding keeps a single registration when retry runs
                        // several times.
                        epoxyController?.removeModelBuildListener(retryBuildListener)
                        epoxyController?.addModelBuildListener(retryBuildListener)
                    }
                }
                // Clearing the error stops a recreated view's observer from receiving the same
                // error again and reopening the error dialogs.
                viewModel.resetOnError()
            }
        }
    }

    private fun setupObservers() {
        viewModel.showLoading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    private fun setupEpoxyController() {
        epoxyController = MyExamsEpoxyController(
            { data ->
                examCode = data.item.examCode
                examTitle = data.item.title
                viewModel.onExamMoreClick(data)
            },
            { data ->
                navigateToExamReport(data)
            })
    }
    private fun bindEpoxyController() {
        binding.epoxyRecyclerView.apply {
            itemAnimator = DefaultItemAnimator()
            setHasTransientState(true)
            epoxyController?.also {
                setControllerAndBuildModels(it)
            }
        }
    }

    /**
     * Yields null without navigating when no examCode has been stored yet. Without a stored title,
     * the first answer's course name is used, and first() throws if answers is empty.
     */
    private fun navigateToExamReport(item: ExamResultDto.Result) = examCode?.run {
        val data = ExamReportData(
            examTitle ?: item.answers.first().courseName,
            this,
            item.examResult.score,
            item.examResult.totalCount,
            item.examResult.noAnswerCount,
            item.examResult.correctCount,
            item.examResult.wrongCount
        )
        navigate(MyExamsFragmentDirections.actionMyExamsFragmentToExamReportFragment(data))
    }

    private fun setupClickListeners() = binding.btnBack.setOnClickListener {
        popBackStack()
    }

    override fun onDestroyView() {
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }
}
