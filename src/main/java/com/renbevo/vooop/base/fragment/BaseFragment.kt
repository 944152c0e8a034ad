/*
 * Supplies fragments hosted by MainActivity with shared helpers: navigation that ignores invalid
 * or ill-timed requests, a guard for UI updates after the view may be gone, loading indicator
 * control through a Koin-injected Loading bound to the host activity, and notification dialogs.
 * The host references are set in onAttach and cleared in onDetach, so the helpers that use them
 * with safe calls do nothing while the fragment is detached.
 */
package com.renbevo.vooop.base.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.utils.Loading
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationType
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import androidx.navigation.NavController

abstract class BaseFragment : Fragment() {

    protected var mainActivity: MainActivity? = null
    protected var ctx: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        mainActivity = requireActivity() as MainActivity
        ctx = context
    }

    override fun onDetach() {
        mainActivity = null
        ctx = null
        super.onDetach()
    }

    fun navigate(direction: NavDirections) {
        mainActivity?.navController?.safeNavigate(direction)
    }

    fun navigate(destination: Int) {
        // The navigation is dropped, not queued, unless the fragment is RESUMED at the moment of
        // the call.
        navigateWhenResumed {
            findNavController().navigate(destination)
        }
    }

    fun popBackStack() {
        navigateWhenResumed {
            findNavController().popBackStack()
        }
    }

    fun onBackPressed() {
        mainActivity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun navigateWhenResumed(action: () -> Unit) {
        when (lifecycle.currentState) {
            Lifecycle.State.RESUMED -> action()
            else -> Unit
        }
    }

    /**
     * Get view and check that the view is not available exception
     * In some cases we want to update UI after some operation, at this point the view may not be available
     */
    fun viewSafeZone(block: () -> Unit) {
        val view = view
        return if (view?.isAttachedToWindow == true && mainActivity != null) {
            block()
        } else {
            // View is not initialized or not attached to window, so we should not show the update
        }
    }


    /**
     * Resolved lazily on the first showLoading or hideLoading call, using whatever mainActivity is
     * at that moment; that instance is then kept for later calls.
     */
    private val loading: Loading by inject { parametersOf(mainActivity) }

    fun showLoading() {
        loading.showLoading()
    }

    fun hideLoading() {
        loading.hideLoading()
    }


    fun search(bookId: String? = "", appServiceName: String? = "") {
        mainActivity!!.search(bookId, appServiceName)
    }

    fun showCustomDialog(title: String, background: NotificationType) {
        mainActivity?.let {
            NotificationDialog.Builder(
                it,
            )
                .title(title)
                .background(background)
                .build()
        }
    }
}

fun NavController.safeNavigate(direction: NavDirections) {
    // Navigates only when the current destination defines the action. For example, a second tap
    // after the first one has already left the source destination finds no such action and is
    // ignored.
    if (currentDestination?.getAction(direction.actionId) != null) navigate(direction)
}
