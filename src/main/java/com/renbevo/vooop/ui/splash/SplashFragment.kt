/*
 * Shows a splash screen, then after a short delay sends the user to intro, user type, home detail
 * or home, chosen from stored prefs flags. onViewCreated applies the full-screen drawing and
 * starts the timer through initProcess. onResume cancels and restarts the timer, and onPause
 * cancels it. So at most one timer is pending, and navigation fires only while the fragment is
 * resumed.
 */
package com.renbevo.vooop.ui.splash

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentSplashBinding
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.utils.SystemUiNoNavNoStatus
import com.renbevo.vooop.utils.checkDirectory
import com.renbevo.vooop.utils.unFullScreenUI

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : BaseFragment() {

    private lateinit var binding: FragmentSplashBinding
    private lateinit var mContext: Context

    /**
     * Handle to the pending delay-then-route coroutine, kept so the lifecycle callbacks can cancel
     * it.
     */
    private var splashJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("deprecation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity?)?.let {
            SystemUiNoNavNoStatus.drawUi(it)
        }

        mContext = requireContext()

        initProcess()

    }

    private fun initProcess() {
        binding.tvVersion.text = "نسخه 2.3.0"

        // Splash Runner
        splashJob = lifecycleScope.launch {
            // Waits 1300 ms; cancelling the job during this wait stops checkFirstLogin from
            // running.
            delay(1300)
            checkFirstLogin()
        }
    }

    private fun checkFirstLogin() {

        // Runs before the intro branch may delete filesDir.
        requireContext().checkDirectory()

        if (prefs.loadIntro) {

            // Clear previously stored files
            (activity as? MainActivity?)?.let { activity ->
                activity.filesDir?.deleteRecursively()
            }
            // go to intro page
            navigate(SplashFragmentDirections.actionSplashFragmentToIntroFragment())

        } else {

            // Example: userTypeSelected false and homeDetailSelected true goes to user type. The
            // three branches together cover every flag combination, so exactly one navigation
            // happens.
            if (prefs.userTypeSelected && prefs.homeDetailSelected) {
                navigate(SplashFragmentDirections.actionSplashFragmentToHomeFragment())
            } else if (!prefs.userTypeSelected
            ) {
                navigate(SplashFragmentDirections.actionSplashFragmentToUserTypeFragment())
            } else if (!prefs.homeDetailSelected) {
                navigate(SplashFragmentDirections.actionSplashFragmentToHomeDetailFragment())
            }

        }
    }

    override fun onPause() {
        splashJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        // Cancelling first stops the job started in onViewCreated from running alongside the new
        // one.
        splashJob?.cancel()
        initProcess()
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unFullScreenUI()
    }
}
