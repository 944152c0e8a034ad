/*
 * Shows a paged list of created exams in an Epoxy recycler view and opens a tapped exam's link
 * with an ACTION_VIEW intent when it matches the web URL pattern. The controller is built in
 * onCreate and attached to the list in onViewCreated. From then on it receives PagingData from the
 * view model's flow, and its load states toggle an append spinner. The view model's loading and
 * error LiveData drive the progress indicator. Errors go to the exception handler, whose retry
 * callback reloads through the controller and hides loading once models rebuild. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.renbevo.vooop.ui.createdExam.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.paging.LoadState

import com.airbnb.epoxy.OnModelBuildFinishedListener

import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.CreatedExamsFragmentBinding
import com.renbevo.vooop.ui.createdExam.epoxy.controller.CreatedExamsEpoxyController
import com.renbevo.vooop.ui.createdExam.vm.CreatedExamsViewModel
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.SystemUiDefault
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.printD

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatedExamsFragment : BaseFragment() {

    private var _binding: CreatedExamsFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    private val binding get() = _binding!!
    private val viewModel: CreatedExamsViewModel by viewModel()
    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    /**
     * Created in onCreate rather than with the view, so the same controller and its paging data
     * survive view recreation.
     */
    private var epoxyController: CreatedExamsEpoxyController? = null
    /**
     * One shared instance lets the retry path remove it before adding it again, so it is
     * registered at most once however many retries happen.
     */
    private val retryBuildListener = OnModelBuildFinishedListener { hideLoading() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null) SystemUiDefault.drawUi(requireActivity())
        // Loading is shown before any view exists. It is hidden on the first data emission, on an
        // error, or when the view model reports loading false.
        showLoading()
        setupEpoxyController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CreatedExamsFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEpoxyController()
        setupClickListeners()
        setupObservers()

        // Show the paging progress bar while a prepend or append page is loading
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the source prepend and append states are checked, so an initial refresh does
            // not show this bar.
            epoxyController?.loadStateFlow?.collect { loadStates ->
                if (loadStates.source.prepend is LoadState.Loading
                    || loadStates.source.append is LoadState.Loading
                ) {
                    binding.appendProgress.visibility = View.VISIBLE
                } else {
                    binding.appendProgress.visibility = View.GONE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.createdExamsFlow.collect { data ->
                printD("new data available " + data.hashCode())
                epoxyController?.submitData(data)
                hideLoading()
            }
        }

        viewModel.onError.observe(viewLifecycleOwner) { exception ->
            hideLoading()
            // Null values are ignored. Only a non-null exception reaches the handler and is then
            // followed by resetOnError.
            exception?.let {
                activity?.let { act ->
                    expHandler.checkException(
                        act,
                        act,
                        exception,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        // The retry shows loading again and asks the controller to retry failed
                        // page loads. The build listener then hides loading after the next model
                        // build.
                        showLoading()
                        epoxyController?.retry()
                        epoxyController?.removeModelBuildListener(retryBuildListener)
                        epoxyController?.addModelBuildListener(retryBuildListener)
                    }
                }
                viewModel.resetOnError()
            }
        }
    }

    private fun setupObservers() {
        viewModel.showLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showLoading()
            else hideLoading()
        }
    }

    private fun setupEpoxyController() {
        epoxyController = CreatedExamsEpoxyController { createdExamData ->
            startExamLinkIntent(createdExamData.examUrl)
        }
    }

    private fun startExamLinkIntent(examLink: String) {
        activity?.let { _ ->
            if (Patterns.WEB_URL.matcher(examLink).matches()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(examLink))
                startActivity(intent)
            }
        }
    }

    private fun bindEpoxyController() {
        binding.epoxyRecyclerView.apply {
            itemAnimator = DefaultItemAnimator()
            setHasTransientState(true)
            // Setting the controller also requests a model build, so after view recreation the
            // list is filled from data the controller already holds.
            epoxyController?.let { setControllerAndBuildModels(it) }
        }
    }

    private fun setupClickListeners() = with(binding) {

        btnBack.setOnClickListener {
            popBackStack()
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive while it sits
        // on the back stack.
        _binding = null
        super.onDestroyView()
    }
}
