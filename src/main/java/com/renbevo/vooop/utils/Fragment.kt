/*
 * Fragment extensions for token-gated navigation, immersive full screen, keyboard control, warning
 * notifications and result launchers. The full-screen pair branches on SDK level: API 30+ uses
 * WindowInsetsController, older levels use the deprecated visibility flags, and API 28+ also sets
 * the display cutout mode. unFullScreenUI resets to defaults, not to whatever state existed before
 * fullScreenUI.
 */
package com.renbevo.vooop.utils

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning

/**
 * checkAuthorizeToken is read as three states: true runs block, false navigates to profile setup
 * and null to login, so block runs only on a true result.
 */
fun BaseFragment.handleAuthorizationToken(block: () -> Unit) {

    when (EncAndHash.checkAuthorizeToken()) {
        true ->  block()
        false -> navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
        null ->  navigate(LoginFragmentDirections.actionGlobalLoginFragment())
    }
}

fun Fragment.fullScreenUI() {
    activity?.window?.let {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            it.setDecorFitsSystemWindows(false)
            it.insetsController?.also { insetsController ->
                insetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // Bars hidden here reappear briefly on an edge swipe and then hide again, instead
                // of ending full-screen mode.
                insetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {

            // Below API 30 the same effect uses visibility flags; IMMERSIVE keeps the bars hidden
            // on taps and shows them only on an edge swipe.
            @Suppress("DEPRECATION")
            it.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                )
        }
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            it.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

    }
}

fun Fragment.unFullScreenUI() {
    activity?.window?.let {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            it.setDecorFitsSystemWindows(true)
            it.insetsController?.also { insetsController ->
                insetsController.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // BEHAVIOR_DEFAULT exists only from API 31, so on API 30 the swipe behavior set by
                // fullScreenUI is left in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    insetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
                }
            }
        } else {

            @Suppress("DEPRECATION")
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            it.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }

    }
}

fun Fragment.showKeyboard(view: View) {
    activity?.let { it.showKeyboard(view) }
}

fun Fragment.hideKeyboard() {
    view?.run { hideKeyboard(context, this) }
}

fun showWarning(activity: FragmentActivity, title: String) {
    NotificationDialog
        .Builder(activity)
        .title(title)
        .background(NotificationWarning)
        .build()
}

/**
 * requestCode is not used by the launcher and is only passed through to block; results that come
 * back without a data Intent never reach block, whatever their result code.
 */
fun Fragment.registerFragmentForActivityResult(requestCode: Int, block: (Int, Int, Intent) -> Unit) =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.let { intent: Intent ->
            block(requestCode, it.resultCode, intent)
        }
    }
