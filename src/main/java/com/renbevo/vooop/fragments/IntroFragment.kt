/*
 * Intro carousel screen that hides the host activity's toolbar, bottom navigation and drawer, then
 * shows three intro pages in a ViewPager with a tab indicator and a custom fade and parallax
 * transform. onViewCreated must fill mainView, mContext and mActivity first, because
 * prepareScreen, setUpObserver and initProcess all read those lateinit fields. On the last page
 * the indicator is swapped for a go button, which starts a temporary registration through
 * ApiCalls. Its result reaches TempRegisterObserver through the activity-scoped
 * TempRegisterViewModel. Failures go to ExceptionHandler, whose retry calls tempRegister again.
 */
package com.renbevo.vooop.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.adapters.IntroPagerAdapter
import com.renbevo.vooop.api.ApiCalls
import com.renbevo.vooop.models.IntroItem
import com.renbevo.vooop.observers.TempRegisterObserver
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.Utils
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.viewmodel.TempRegisterViewModel

import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class IntroFragment : Fragment() {

    private lateinit var mainView: View
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var mActivity: Activity
    private val apiCalls = ApiCalls()
    private val utils = Utils()
    val expHandler = ExceptionHandler()
    /**
     * Its size decides which tab counts as the last page and where the auto-slider wraps back to
     * the start.
     */
    val introList = arrayListOf<IntroItem>()
    /**
     * The same instance is passed to the observer and to the exception handler, so all three share
     * one dialog state.
     */
    val progressDialog = ProgressDialog()
    val connectionErrorDialog = ConnectionErrorDialog()
    val serverErrorDialog = ServerErrorDialog()
    private val tempRegisterViewModel: TempRegisterViewModel by activityViewModels()
    private lateinit var tempRegisterObserver: TempRegisterObserver
    /**
     * Assigned only inside runSliderThread, and sliderThreadActive turns true only after
     * scheduling succeeds.
     */
    private lateinit var timerThread : Timer
    private var sliderThreadActive = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView = view
        mContext = requireContext()
        mActivity = requireActivity()
        prepareScreen()
        setUpObserver()
        initProcess()
    }

    private fun prepareScreen(){
        // FLAG_LAYOUT_NO_LIMITS lets the window draw past the screen and system bar bounds, so the
        // intro can run full-bleed.
        mActivity.window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Safe calls skip any of these views that the activity layout lacks, and the drawer lock
        // stops it from being swiped open during the intro.
        mActivity.findViewById<ConstraintLayout>(R.id.toolbar_main)?.visibility = View.GONE
        mActivity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility = View.GONE
        mActivity.findViewById<DrawerLayout>(R.id.drawer)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)


    }

    private fun setUpObserver(){
        // The observer receives the same progressDialog that tempRegister shows.
        tempRegisterObserver = TempRegisterObserver(this,mContext,progressDialog)
        // The fragment's view is the lifecycle owner, so the observer is removed when this view
        // is destroyed. The ViewModel is activity-scoped and
        // shared with other fragments of the same activity.
        tempRegisterViewModel.value.observe(viewLifecycleOwner, tempRegisterObserver)
    }
    private fun initProcess(){

        // Loaded once here and captured by the tab listener below, so each tab change reuses these
        // instances.
        val animFadeIn = AnimationUtils.loadAnimation(mContext, R.anim.fade_in)
        val animFadeOut = AnimationUtils.loadAnimation(mContext, R.anim.fade_out)
        val animSlideDownGo = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_fade_in)
        val animSlideUpGo = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_fade_out)

        utils.checkDirectory(mContext)

        // The fragment instance, and with it this list, can outlive its view, so clearing it stops
        // the pages from doubling when the view is recreated.
        introList.clear()
        introList.add(IntroItem(
            "لایو بوک چیه ؟",
            "دوربین لایوبوک  رو روی صفحات کتاب ها بگیرید تا به کلی فایل های آموزشی مرتبط دسترسی پیدا کنید",
            R.drawable.bg_intro_1
        ))

        introList.add(IntroItem(
            "پیدا کنید!",
            "کتاب مد نظرتون رو تو لایوبوک انتخاب کنید. هم میتونین با دوربین نسخه \u200cی فیزیکی کتاب رو اسکن کنید ، هم میتونین از نسخه\u200cی الکترونیکیش استفاده کنید",
            R.drawable.bg_intro_2
        ))


        introList.add(IntroItem(
            "لذت ببرید!",
            "و کلی چیزای باحال دیگه که کم کم خودتون کشف میکنید",
            R.drawable.bg_intro_3
        ))

        mainView.findViewById<ViewPager>(R.id.vp_intro).adapter = IntroPagerAdapter(mContext, introList)
        // setupWithViewPager creates one tab per adapter page, so the tab positions match the
        // introList indexes.
        mainView.findViewById<TabLayout>(R.id.tab_indicator).setupWithViewPager(mainView.findViewById<ViewPager>(R.id.vp_intro))
        mainView.findViewById<ViewPager>(R.id.vp_intro).currentItem = 0
        mainView.findViewById<ViewPager>(R.id.vp_intro).setPageTransformer(false, object : ViewPager.PageTransformer {
            override fun transformPage(page: View, position: Float) {
                val width = page.width
                // Alpha is 1 at the centre and falls to 0 one page away; for example, position 0.5
                // gives 0.5 and position -1 gives 0.
                val alpha: Float = Math.abs(Math.abs(position) - 1)
                val slideTitle = page.findViewById<TextView>(R.id.tv_title)
                slideTitle.alpha = alpha
                val slideDescription = page.findViewById<TextView>(R.id.tv_description)
                slideDescription.alpha = alpha
                val slideImg = page.findViewById<ImageView>(R.id.iv_slider_logo)
                slideImg.alpha = alpha
                // The shared logo is scaled only while alpha is at least 0.7, which means
                // |position| is at most 0.3. Position 0.2 gives scale 0.8, and below that
                // threshold the logo keeps its last scale. Each visible page's callback writes the
                // logo, so the last page transformed in a pass sets the final value.
                if(alpha < 0.7f){
                }else{
                    requireView().findViewById<ImageView>(R.id.iv_logo).scaleX = alpha
                    requireView().findViewById<ImageView>(R.id.iv_logo).scaleY = alpha
                }
                // Only pages within one page of the centre are shifted. The title moves against
                // the swipe by a quarter width, and the description moves with it at 1.2 widths.
                // For a width of 1000 and position 0.5, the title moves -125 and the description
                // moves 600.
                if (position < -1 || abs(position) > 1) {
                } else {
                    val slideText = page.findViewById<TextView>(R.id.tv_title)
                    slideText.translationX = -position * (width / 4)
                    val slideText1 = page.findViewById<TextView>(R.id.tv_description)
                    slideText1.translationX = position * (width * 1.2f)
                }
            }
        })


        requireView().findViewById<TabLayout>(R.id.tab_indicator).addOnTabSelectedListener(object :
            TabLayout.BaseOnTabSelectedListener<TabLayout.Tab?> {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // With three items, only tab 2 hides the indicator and reveals the go button.
                    if (it.position == introList.size - 1) {
                        requireView().findViewById<TabLayout>(R.id.tab_indicator).animation = animFadeOut
                        requireView().findViewById<TabLayout>(R.id.tab_indicator).visibility = View.INVISIBLE
                        requireView().findViewById<Button>(R.id.btn_go).visibility = View.VISIBLE
                        requireView().findViewById<Button>(R.id.btn_go).animation = animSlideDownGo
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Leaving the last tab reverses the swap, so the button is visible only while
                    // the final page is selected.
                    if (it.position == introList.size - 1) {
                        requireView().findViewById<Button>(R.id.btn_go).animation = animSlideUpGo
                        requireView().findViewById<Button>(R.id.btn_go).visibility = View.INVISIBLE
                        requireView().findViewById<TabLayout>(R.id.tab_indicator).animation = animFadeIn
                        requireView().findViewById<TabLayout>(R.id.tab_indicator).visibility = View.VISIBLE

                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })


        mainView.findViewById<Button>(R.id.btn_go).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // The button can only be tapped from the last page, because it stays invisible on
                // every other page.
                tempRegister()
            }
        })
    }

    fun tempRegister(){
        // The guard keeps a retry from stacking a second dialog on one that is still showing.
        if(!progressDialog.isShow())
            progressDialog.showDialog(requireActivity(),mContext)
        // Only failure is handled here; a successful response reaches the UI through
        // tempRegisterViewModel and its observer.
        apiCalls.tempRegister(mContext,tempRegisterViewModel,object :ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                expHandler.handleException(mContext,mActivity,t,progressDialog,connectionErrorDialog,serverErrorDialog,object:ExceptionHandler.IExceptionHandler{
                    // Retrying calls tempRegister again, which shows the progress dialog again if
                    // the handler dismissed it.
                    override fun onTryAgain() {
                        tempRegister()
                    }

                })
            }
        })
    }

    private fun runSliderThread(){
        try {
            // A non-daemon timer whose single task first runs after 3500 ms and then repeats every
            // 3500 ms.
            timerThread = Timer("slideTimer",false)
            timerThread.scheduleAtFixedRate(
                object :TimerTask(){
                    override fun run() {
                        // TimerTask runs on the timer's background thread, so the page change is
                        // posted to the UI thread.
                        mActivity.runOnUiThread {
                            requireView().findViewById<ViewPager>(R.id.vp_intro)?.let {
                                // The slider advances one page until the last one, then wraps to
                                // 0; with three items it goes 0, 1, 2, 0.
                                if(it.currentItem < (introList?.size!!  - 1)){
                                    requireView().findViewById<ViewPager>(R.id.vp_intro).currentItem = (requireView().findViewById<ViewPager>(R.id. vp_intro)?.currentItem!! + 1)
                                }else{
                                    requireView().findViewById<ViewPager>(R.id.vp_intro).currentItem = 0
                                }
                            }?: kotlin.run {
                                requireView().findViewById<ViewPager>(R.id.vp_intro).currentItem = 0

                            }
                        }
                    }
                },
                3500,3500)
            // Reached only when scheduleAtFixedRate did not throw.
            sliderThreadActive = true
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (ex: java.lang.IllegalStateException) {
            ex.printStackTrace()
        }catch (ex: java.lang.NullPointerException) {
            ex.printStackTrace()
        }catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


}
