/*
 * Shows a full-screen splash view, then sends the user to the intro or home screen after a
 * 1.3-second delay. onViewCreated sets up the context, activity and preferences, then calls
 * prepareScreen and initProcess. initProcess schedules a Timer whose task returns to the UI thread
 * to run checkFirstLogin. If no client token is stored, session preferences, two database tables
 * and internal files are wiped before going to intro. The lifecycle callbacks cancel and restart
 * the timer, so at most one delayed navigation is pending.
 */
package com.renbevo.vooop.fragments

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renbevo.vooop.R
import com.renbevo.vooop.database.DBHandler
import com.renbevo.vooop.utils.Utils
import java.io.File
import java.util.Timer
import java.util.TimerTask

class SplashFragment : Fragment() {

    private var mainView : View? = null
    private lateinit var mContext : Context
    private lateinit var mActivity : Activity
    private val utils = Utils()
    private lateinit var preferences : SharedPreferences
    /**
     * Only the latest timer is kept; initProcess cancels the previous one before replacing it.
     */
    private var splashTimer : Timer? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView = view
        mContext = requireContext()
        mActivity = requireActivity()
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
        prepareScreen()
        initProcess()
    }

    /**
     * Changes the host activity's window and shared views rather than this fragment's layout;
     * nothing here restores them.
     */
    private fun prepareScreen(){
        // navigationBarColor only exists from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.window?.navigationBarColor = ContextCompat.getColor(mContext, R.color.navbar)
        }
        mActivity.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Lookups are nullable, so an activity without these views is left alone instead of
        // crashing.
        val toolbar : ConstraintLayout? = mActivity.findViewById(R.id.toolbar_main)
        toolbar?.visibility = View.GONE
        val bottomNav : BottomNavigationView? = mActivity.findViewById(R.id.main_bottom_bar)
        bottomNav?.visibility = View.GONE
        val drawer : DrawerLayout? = mActivity.findViewById(R.id.nav_drawer)
        drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    private fun initProcess(){
        // On first show both onViewCreated and onResume call this, so cancelling here keeps a
        // single pending navigation.
        splashTimer?.cancel()
        val t = Timer("splashTimer", false)
        splashTimer = t
        // The task fires once, 1300 ms after scheduling.
        t.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer thread, but navigation must happen on the main
                // thread; if the fragment is detached, activity is null and nothing runs.
                activity?.runOnUiThread {
                    checkFirstLogin()
                }
            }
        }, 1300L)
    }

    private fun checkFirstLogin(){
        //create necessary internal application directories
        utils.checkDirectory(mContext)
        //check for login
        val loginCheck = preferences.getString("clientToken", null)
        // A missing clientToken is treated as a first login, so the stored session keys are
        // cleared before leaving.
        if (loginCheck == null){
            //first login
            preferences.edit().remove("token").apply()
            preferences.edit().remove("userName").apply()
            preferences.edit().remove("serverTimeStamp").apply()
            preferences.edit().remove("clientTimeStamp").apply()
            preferences.edit().remove("encryptionMethod").apply()
            preferences.edit().remove("hashMethod").apply()
            preferences.edit().remove("clientNonce").apply()
            preferences.edit().remove("havij").apply()
            preferences.edit().remove("serverNonce").apply()

            //delete last login history
            val dbHandler : DBHandler = DBHandler.getInstance(mContext)
            // Clears the two tables so the next account starts empty.
            dbHandler.deleteReadingInProgressAllRecords()
            dbHandler.deleteMyBooksAllRecords()
            dbHandler.close()
            //delete internal files
            val file : File? = mActivity.filesDir
            // deleteRecursively removes filesDir itself along with its contents.
            file?.deleteRecursively()

            try{
                // navigate throws if the current destination has no such action, for example when
                // another navigation happened first; the exception is only printed.
                findNavController().navigate(R.id.action_splashFragment_to_introFragment)
            }catch (e:Exception){
                e.printStackTrace()
            }

        }else{
            //already logged in ok
            try{
                findNavController().navigate(R.id.action_splashFragment_to_homeFragment)
            }catch (e:Exception){e.printStackTrace()}
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the full 1.3-second wait.
        initProcess()
    }

    override fun onPause() {
        super.onPause()
        // A cancelled Timer cannot schedule again, which is why initProcess always creates a new
        // one.
        splashTimer?.cancel()
    }

    override fun onStop() {
        super.onStop()
        splashTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        splashTimer?.cancel()
    }
}
