/*
 * Builds the home screen of a school-book catalogue. When the view is created, it adjusts the host
 * activity's window and views, gives every horizontal list a layout manager, and registers one
 * observer per activity-scoped view model. It then fills the reading-in-progress list from the
 * local database. If the first-grade list already has a value it just reveals the content;
 * otherwise it starts all network loads. Each request writes its result into a view model whose
 * observer renders that section. Failures go to an exception handler that can rerun only the
 * failed request. A timer advances the banner pager while the slider is active; it is started by
 * the slider observer or onResume and cancelled in onStop and onDetach. Item clicks from the four
 * adapters become navigation actions.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.balysv.materialripple.MaterialRippleLayout
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.activities.MainActivity
import com.renbevo.vooop.adapters.homeFragmentAdapters.GradeMajorRecyclerViewAdapter
import com.renbevo.vooop.adapters.homeFragmentAdapters.NewSchoolBooksRecyclerViewAdapter
import com.renbevo.vooop.adapters.homeFragmentAdapters.ReadingInProgressRecyclerViewAdapter
import com.renbevo.vooop.adapters.homeFragmentAdapters.SchoolBooksCategoryRecyclerViewAdapter
import com.renbevo.vooop.api.ApiAccess
import com.renbevo.vooop.api.ApiCalls
import com.renbevo.vooop.database.DBHandler
import com.renbevo.vooop.database.models.DBMyBook
import com.renbevo.vooop.models.BookItemsDetail
import com.renbevo.vooop.models.NewestSchoolBookListDetail
import com.renbevo.vooop.models.ProfileResponse
import com.renbevo.vooop.models.SchoolBooksCategoryDetail
import com.renbevo.vooop.observers.home.CheckUpdateObserver
import com.renbevo.vooop.observers.home.GradeMajorBookListObserver
import com.renbevo.vooop.observers.home.NewestSchoolBookListObserver
import com.renbevo.vooop.observers.home.OneSchoolBookObserver
import com.renbevo.vooop.observers.home.SchoolBooksCategoryObserver
import com.renbevo.vooop.observers.home.SliderObserver
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.Favourite
import com.renbevo.vooop.utils.ImageManager
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.viewmodel.CheckUpdateViewModel
import com.renbevo.vooop.viewmodel.EightSchoolBooksViewModel
import com.renbevo.vooop.viewmodel.ElevenRiaziSchoolBooksViewModel
import com.renbevo.vooop.viewmodel.ElevenTajrobiSchoolBooksViewModel
import com.renbevo.vooop.viewmodel.FiveSchoolBooksViewModel
import com.renbevo.vooop.viewmodel.FourSchoolBooksViewModel
import com.renbevo.vooop.viewmodel.NewestSchoolBookViewModel
import com.renbevo.vooop.viewmodel.NineSchoolBooksViewModel
import com.renbevo.vooop.viewmodel.OneSchoolBooksViewModel
import com.renbevo.vooop.viewmodel.SchoolBooksCategoryViewModel
import com.renbevo.vooop.viewmodel.SevenSchoolBooksViewModel
import com.renbevo.vooop.viewmodel.SixSchoolBooksViewModel
import com.renbevo.vooop.viewmodel.SliderViewModel
import com.renbevo.vooop.viewmodel.TenRiaziSchoolBooksViewModel
import com.renbevo.vooop.viewmodel.TenTajrobiSchoolBooksViewModel
import com.renbevo.vooop.viewmodel.ThreeSchoolBooksViewModel
import com.renbevo.vooop.viewmodel.TwelveRiaziSchoolBooksViewModel
import com.renbevo.vooop.viewmodel.TwelveTajrobiSchoolBooksViewModel
import com.renbevo.vooop.viewmodel.TwoSchoolBooksViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the click listeners of all four list adapters, so each adapter and observer is handed
 * this fragment as its listener.
 */
class HomeFragment : Fragment(),
        SchoolBooksCategoryRecyclerViewAdapter.OnRecyclerListener,
        NewSchoolBooksRecyclerViewAdapter.OnRecyclerListener,
        GradeMajorRecyclerViewAdapter.OnRecyclerListener,
        ReadingInProgressRecyclerViewAdapter.OnRecyclerListener{

    /**
     * Assigned in onViewCreated; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private lateinit var mActivity: Activity

    //Vars
    private var timerThread: Timer ?= null
    /**
     * Guards against a second slider timer. It becomes true only after a timer is scheduled and
     * returns to false in onStop and onDetach.
     */
    private var sliderThreadActive: Boolean = false

    /**
     * Default shared preferences. This class reads the keys username, phoneNumberWithZero,
     * thumbnailId and hint_home_menu, and writes only hint_home_menu.
     */
    private lateinit var preferences: SharedPreferences

    //Classes
    private val apiCalls = ApiCalls()
    private val favourite = Favourite()
    private val imageManager = ImageManager()
    private val expHandler = ExceptionHandler()
    /**
     * One dialog instance is shared with the update observer, the first-grade observer and the
     * exception handler, so any of them can close what initApis opened.
     */
    private val progressDialog = ProgressDialog()
    /**
     * Passed to the exception handler together with connectionErrorDialog on every failed request.
     */
    val serverErrorDialog = ServerErrorDialog()
    val connectionErrorDialog = ConnectionErrorDialog()

    //Views
    private lateinit var mainView: View

    //Observers
    private lateinit var updateApiObserver: CheckUpdateObserver
    /**
     * Besides filling the banner, this observer calls back through ISliderObserver to start the
     * slide timer.
     */
    private lateinit var sliderApiObserver: SliderObserver
    private lateinit var schoolBooksCategoryApiObserver: SchoolBooksCategoryObserver
    private lateinit var newestSchoolBookListObserver: NewestSchoolBookListObserver
    /**
     * All grade observers are the same class and differ only in the container, recycler and title
     * text they receive.
     */
    private lateinit var twelveRiaziSchoolBookObserver: GradeMajorBookListObserver
    private lateinit var twelveTajrobiSchoolBookObserver: GradeMajorBookListObserver
    private lateinit var elevenRiaziSchoolBookObserver: GradeMajorBookListObserver
    private lateinit var elevenTajrobiSchoolBookObserver: GradeMajorBookListObserver
    private lateinit var tenRiaziSchoolBookObserver: GradeMajorBookListObserver
    private lateinit var tenTajrobiSchoolBookObserver: GradeMajorBookListObserver
    private lateinit var nineSchoolBookObserver: GradeMajorBookListObserver
    private lateinit var eightSchoolBookObserver: GradeMajorBookListObserver
    private lateinit var sevenSchoolBookObserver: GradeMajorBookListObserver
    private lateinit var sixSchoolBookObserver: GradeMajorBookListObserver
    private lateinit var fiveSchoolBookObserver: GradeMajorBookListObserver
    private lateinit var fourSchoolBookObserver: GradeMajorBookListObserver
    private lateinit var threeSchoolBookObserver: GradeMajorBookListObserver
    private lateinit var twoSchoolBookObserver: GradeMajorBookListObserver
    /**
     * A different observer type that also receives home_container and the progress dialog. Its
     * view model is the one checkCaching tests for cached data.
     */
    private lateinit var oneSchoolBookObserver: OneSchoolBookObserver

    //ViewModels
    private val checkUpdateViewModel: CheckUpdateViewModel by activityViewModels()
    /**
     * activityViewModels scopes these to the host activity, so their values outlive this
     * fragment's view. That is what lets checkCaching skip reloading when the user returns.
     */
    private val sliderViewModel: SliderViewModel by activityViewModels()
    private val schoolBooksCategoryViewModel: SchoolBooksCategoryViewModel by activityViewModels()
    private val newestSchoolBookListViewModel: NewestSchoolBookViewModel by activityViewModels()
    private val twelveRiaziSchoolBookViewModel: TwelveRiaziSchoolBooksViewModel by activityViewModels()
    private val twelveTajrobiSchoolBookViewModel: TwelveTajrobiSchoolBooksViewModel by activityViewModels()
    private val elevenRiaziSchoolBookViewModel: ElevenRiaziSchoolBooksViewModel by activityViewModels()
    private val elevenTajrobiSchoolBookViewModel: ElevenTajrobiSchoolBooksViewModel by activityViewModels()
    private val tenRiaziSchoolBookViewModel: TenRiaziSchoolBooksViewModel by activityViewModels()
    private val tenTajrobiSchoolBookViewModel: TenTajrobiSchoolBooksViewModel by activityViewModels()
    private val nineSchoolBookViewModel: NineSchoolBooksViewModel by activityViewModels()
    private val eightSchoolBookViewModel: EightSchoolBooksViewModel by activityViewModels()
    private val sevenSchoolBookViewModel: SevenSchoolBooksViewModel by activityViewModels()
    private val sixSchoolBookViewModel: SixSchoolBooksViewModel by activityViewModels()
    private val fiveSchoolBookViewModel: FiveSchoolBooksViewModel by activityViewModels()
    private val fourSchoolBookViewModel: FourSchoolBooksViewModel by activityViewModels()
    private val threeSchoolBookViewModel: ThreeSchoolBooksViewModel by activityViewModels()
    private val twoSchoolBookViewModel: TwoSchoolBooksViewModel by activityViewModels()
    private val oneSchoolBookViewModel: OneSchoolBooksViewModel by activityViewModels()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * The order matters. Layout managers are set before observers that may fill the recyclers, and
     * observers are registered before checkCaching starts requests whose results they must
     * receive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView = view

        // Both calls throw if the fragment is not attached. They are cached here for the callbacks
        // below.
        mContext = requireContext()
        mActivity = requireActivity()

        //SharedPreferences
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext)

        prepareScreen()

        initAdapters()

        setUpObservers()

        checkReadingInProgress()

        checkCaching()
    }

    /**
     * Changes only views owned by the host activity. The safe calls skip any view that the
     * activity's layout lacks.
     */
    private fun prepareScreen(){
        //NavigationBars Customization
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The navigation bar colour is set only on Lollipop and later.
            val window = mActivity.window
            window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.black)
        }
        // Clearing the full-screen and no-limits flags makes the home screen lay out inside the
        // system bars, whatever state the window was left in.
        mActivity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mActivity.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // The activity toolbar is hidden here, while the bottom navigation is shown and the drawer
        // can be swiped open.
        mActivity.findViewById<ConstraintLayout>(R.id.toolbar_main)?.visibility = View.GONE


        mActivity.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.visibility = View.VISIBLE
        mActivity.findViewById<DrawerLayout>(R.id.main_drawer)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * Only layout managers are set here, all horizontal and not reversed. No adapter is attached
     * in this method; the reading-in-progress adapter is set in checkReadingInProgress.
     */
    private fun initAdapters(){
        val categoryRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_category_h)
        categoryRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val recentFilesRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_all_recent_files_h)
        recentFilesRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val readingInProgressRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_reading_in_progress_books_h)
        readingInProgressRecycler.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val newBooksRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_new_h)
        newBooksRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val twelveRiaziRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_12_riazi_h)
        twelveRiaziRecycler.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        val twelveTajrobiRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_12_tajrobi_h)
        twelveTajrobiRecycler.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val elevenRiaziRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_11_riazi_h)
        elevenRiaziRecycler.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        val elevenTajrobiRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_11_tajrobi_h)
        elevenTajrobiRecycler.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val tenRiaziRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_10_riazi_h)
        tenRiaziRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        val tenTajrobiRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_10_tajrobi_h)
        tenTajrobiRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val nineRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_9_h)
        nineRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val eightRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_8_h)
        eightRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val sevenRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_7_h)
        sevenRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val sixRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_6_h)
        sixRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val fiveRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_5_h)
        fiveRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val fourRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_4_h)
        fourRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val threeRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_3_h)
        threeRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val twoRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_2_h)
        twoRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        val oneRecycler = mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_1_h)
        oneRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Needs mainView, so it must run after onViewCreated has stored the view. Each observer
     * receives the views it fills, and is then attached to its view model.
     */
    private fun setUpObservers(){
        //APIs Observers
        updateApiObserver = CheckUpdateObserver(mActivity, mContext, progressDialog)
        sliderApiObserver = SliderObserver(requireActivity(),
                mContext,
                this,
                mainView.findViewById<FrameLayout>(R.id.banner_container),
                mainView.findViewById<ViewPager>(R.id.vp_banner),
                mainView.findViewById<TabLayout>(R.id.indicator_banner),
                object: SliderObserver.ISliderObserver{
                    // Called by the slider observer. The flag check keeps a repeated call from
                    // scheduling a second timer while one is running.
                    override fun runSlider() {
                        if (!sliderThreadActive)
                            runSliderThread()
                    }
                })
        // The category observer gets the section container and its recycler, with this fragment as
        // the click listener.
        schoolBooksCategoryApiObserver = SchoolBooksCategoryObserver(
                mContext,
                mainView.findViewById<LinearLayout>(R.id.school_books_category_container),
                view!!.findViewById<RecyclerView>(R.id.rv_home_school_books_category_h),
                this)
        newestSchoolBookListObserver = NewestSchoolBookListObserver(
                mContext,
                mainView.findViewById<LinearLayout>(R.id.school_books_new_container),
                mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_new_h),
                this)
        
        // Each grade observer is given its section's title as a literal string, used as it stands.
        twelveRiaziSchoolBookObserver = GradeMajorBookListObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_12_riazi_container), mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_12_riazi_h), "پایه دوازدهم ریاضی", this)
        twelveTajrobiSchoolBookObserver = GradeMajorBookListObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_12_tajrobi_container), mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_12_tajrobi_h), "پایه دوازدهم تجربی", this)
        elevenRiaziSchoolBookObserver = GradeMajorBookListObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_11_riazi_container), mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_11_riazi_h), "پایه یازدهم ریاضی", this)
        elevenTajrobiSchoolBookObserver = GradeMajorBookListObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_11_tajrobi_container), mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_11_tajrobi_h), "پایه یازدهم تجربی", this)
        tenRiaziSchoolBookObserver = GradeMajorBookListObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_10_riazi_container), mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_10_riazi_h), "پایه دهم ریاضی", this)
        tenTajrobiSchoolBookObserver = GradeMajorBookListObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_10_tajrobi_container), mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_10_tajrobi_h), "پایه دهم تجربی", this)
        nineSchoolBookObserver = GradeMajorBookListObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_9_container), mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_9_h), "پایه نهم عمومی", this)
        eightSchoolBookObserver = GradeMajorBookListObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_8_container), mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_8_h), "پایه هشتم عمومی", this)
        sevenSchoolBookObserver = GradeMajorBookListObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_7_container), mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_7_h), "پایه هفتم عمومی", this)
        sixSchoolBookObserver = GradeMajorBookListObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_6_container), mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_6_h), "ششم دبستان عمومی", this)
        fiveSchoolBookObserver = GradeMajorBookListObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_5_container), mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_5_h), "پنجم دبستان عمومی", this)
        fourSchoolBookObserver = GradeMajorBookListObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_4_container), mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_4_h), "چهارم دبستان عمومی", this)
        threeSchoolBookObserver = GradeMajorBookListObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_3_container), mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_3_h), "سوم دبستان عمومی", this)
        twoSchoolBookObserver = GradeMajorBookListObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_2_container), mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_2_h), "دوم دبستان عمومی", this)
        // Unlike the grade observers, this one also gets home_container and the progress dialog.
        oneSchoolBookObserver = OneSchoolBookObserver(mContext, mainView.findViewById<LinearLayout>(R.id.school_books_1_container), mainView.findViewById<LinearLayout>(R.id.home_container), progressDialog, mainView.findViewById<RecyclerView>(R.id.rv_home_school_books_1_h), this)

        //Register Observers
        checkUpdateViewModel.value.observe(viewLifecycleOwner, updateApiObserver)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed.
        // Because the view models are activity-scoped, a recreated view immediately receives their
        // last values.
        sliderViewModel.value.observe(viewLifecycleOwner, sliderApiObserver)
        schoolBooksCategoryViewModel.value.observe(viewLifecycleOwner, schoolBooksCategoryApiObserver)
        newestSchoolBookListViewModel.value.observe(viewLifecycleOwner, newestSchoolBookListObserver)
        twelveRiaziSchoolBookViewModel.value.observe(viewLifecycleOwner, twelveRiaziSchoolBookObserver)
        twelveTajrobiSchoolBookViewModel.value.observe(viewLifecycleOwner, twelveTajrobiSchoolBookObserver)
        elevenRiaziSchoolBookViewModel.value.observe(viewLifecycleOwner, elevenRiaziSchoolBookObserver)
        elevenTajrobiSchoolBookViewModel.value.observe(viewLifecycleOwner, elevenTajrobiSchoolBookObserver)
        tenRiaziSchoolBookViewModel.value.observe(viewLifecycleOwner, tenRiaziSchoolBookObserver)
        tenTajrobiSchoolBookViewModel.value.observe(viewLifecycleOwner, tenTajrobiSchoolBookObserver)
        nineSchoolBookViewModel.value.observe(viewLifecycleOwner, nineSchoolBookObserver)
        eightSchoolBookViewModel.value.observe(viewLifecycleOwner, eightSchoolBookObserver)
        sevenSchoolBookViewModel.value.observe(viewLifecycleOwner, sevenSchoolBookObserver)
        sixSchoolBookViewModel.value.observe(viewLifecycleOwner, sixSchoolBookObserver)
        fiveSchoolBookViewModel.value.observe(viewLifecycleOwner, fiveSchoolBookObserver)
        fourSchoolBookViewModel.value.observe(viewLifecycleOwner, fourSchoolBookObserver)
        threeSchoolBookViewModel.value.observe(viewLifecycleOwner, threeSchoolBookObserver)
        twoSchoolBookViewModel.value.observe(viewLifecycleOwner, twoSchoolBookObserver)
        oneSchoolBookViewModel.value.observe(viewLifecycleOwner, oneSchoolBookObserver)
    }

    /**
     * Reads only the local database. If there is at least one row, all rows are shown in reverse
     * of the order the database returns them; for example, rows A, B, C appear as C, B, A.
     */
    private fun checkReadingInProgress(){
        // recent reading books come from the local database, without api calls
        var db = DBHandler.getInstance(mContext)
        // With zero rows the whole section is hidden, and an empty adapter is still attached so
        // the recycler always has one.
        if (db.readingInProgressCount > 0){
            val bookList = db.readingInProgressAllData()
            mainView.findViewById<RecyclerView>(R.id.rv_home_reading_in_progress_books_h)
                .adapter = ReadingInProgressRecyclerViewAdapter(mContext, bookList.reversed(), this)
        }else{
            val container = mainView.findViewById<LinearLayout>(R.id.reading_in_progress_books_container)
            container.visibility = View.GONE
            mainView.findViewById<RecyclerView>(R.id.rv_home_reading_in_progress_books_h)
                .adapter = ReadingInProgressRecyclerViewAdapter(mContext, mutableListOf(), this)
        }
        // The handler is closed after each check, so every call to this method opens it anew
        // through getInstance.
        db.close()
    }

    /**
     * Only the first-grade view model is tested. If it already holds a value, no request is made,
     * and every section shows whatever its own view model already holds.
     */
    private fun checkCaching(){
        if (oneSchoolBookViewModel.value.value == null){
            initApis()
        }else{
            // No load runs on this path, so the content container is made visible directly.
            mainView.findViewById<LinearLayout>(R.id.home_container).visibility = View.VISIBLE
        }
    }

    /**
     * Starts every request back to back. Each call is asynchronous and none waits for another, so
     * sections can fill in any order. initHint runs straight away rather than after the loads
     * finish.
     */
    fun initApis(){
        // A retry can call back into this path while the dialog is open; the check keeps a second
        // dialog from stacking on the first.
        if (!progressDialog.isShow())
            progressDialog.showDialog(mActivity, mContext)

        getProfile()

        checkForUpdate()

        favourite.getFavourite(mContext)

        getSliderList(mContext)

        getSchoolBooksCategoryList()

        getNewestSchoolBooksList(mContext)

        getTwelveRiaziSchoolBookList()

        getTwelveTajrobiSchoolBookList()

        getElevenRiaziSchoolBookList()

        getElevenTajrobiSchoolBookList()

        getTenRiaziSchoolBookList()

        getTenTajrobiSchoolBookList()

        getNineSchoolBookList()

        getEightSchoolBookList()

        getSevenSchoolBookList()

        getSixSchoolBookList()

        getFiveSchoolBookList()

        getFourSchoolBookList()

        getThreeSchoolBookList()

        getTwoSchoolBookList()

        getOneSchoolBookList()

        initHint()
    }

    /**
     * Hands the throwable and both error dialogs to ExceptionHandler. If the handler asks for a
     * retry, only the given lambda runs again, so each request retries itself alone and can fail
     * back into this same path.
     */
    private fun checkException(t: Throwable, retryMethod: () -> Unit){
        expHandler.handleException(mContext, mActivity, t, progressDialog, connectionErrorDialog, serverErrorDialog, object: ExceptionHandler.IExceptionHandler{
            override fun retry() {
                retryMethod()
            }
        })
    }

    /**
     * If no username is stored, the literal TempUsername is sent instead. The request header comes
     * from EncAndHash.getHeader.
     */
    private fun getProfile(){
        ApiAccess.livebookApi.getProfile(
            EncAndHash.getHeader(mContext),
            preferences.getString("username", "TempUsername")!!
        ).enqueue(object: Callback<ProfileResponse>{
            // The response body and status are not read. Any response, error statuses included,
            // leads to filling the drawer from stored preferences.
            override fun onResponse(call: Call<ProfileResponse>, response: Response<ProfileResponse>) {
                prepareDrawer(preferences.getString("phoneNumberWithZero", ""))
            }

            override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                // A network failure retries just the profile request through checkException.
                checkException(t) { getProfile() }
            }
        })
    }

    /**
     * Public; it fills the navigation drawer views that the host activity owns. Apart from the
     * phone number argument, every value comes from preferences or MainActivity.tempProfileData.
     */
    fun prepareDrawer(phoneNumber: String?){
        // The drawer photo is loaded only when a non-blank thumbnailId is stored, with a
        // placeholder drawable passed in. The !! throws if the activity has no drawer image view.
        if (preferences.getString("thumbnailId", "").isNullOrBlank().not()){
            imageManager.newStreamImage(
                mContext,
                preferences.getString("thumbnailId", ""),
                R.drawable.ic_profile_placeholder,
                mActivity.findViewById<ImageView>(R.id.img_view_drawer)!!
            )
        }

        // An empty or missing phoneNumberWithZero means logged out, so login is shown and logout
        // hidden. A whitespace-only value counts as logged in, because only emptiness is tested
        // here.
        if (preferences.getString("phoneNumberWithZero", "").isNullOrEmpty()) {
            //Show Login Button
            mActivity.findViewById<MaterialRippleLayout>(R.id.ripple_login)?.visibility = View.VISIBLE
            //Hide Logout Button
            mActivity.findViewById<MaterialRippleLayout>(R.id.ripple_logout)?.visibility = View.GONE
        } else {
            //Hide Login Button
            mActivity.findViewById<MaterialRippleLayout>(R.id.ripple_login)?.visibility = View.GONE
            //Show Logout Button
            mActivity.findViewById<MaterialRippleLayout>(R.id.ripple_logout)?.visibility = View.VISIBLE
        }

        // The placeholder name is used only when both name and family are blank; otherwise the two
        // are joined with one space.
        if (MainActivity.tempProfileData.name.isNullOrBlank() && MainActivity.tempProfileData.family.isNullOrBlank())
            mActivity.findViewById<TextView>(R.id.txt_view_drawer_name)?.text = "نام  نام خانوادگی"
        else
            mActivity.findViewById<TextView>(R.id.txt_view_drawer_name)?.text = MainActivity.tempProfileData.name + " " + MainActivity.tempProfileData.family

        // A blank or null phone number is replaced by a row of dashes.
        mActivity.findViewById<TextView>(R.id.txt_view_drawer_phone_number)?.text = if (phoneNumber.isNullOrBlank()) "----------" else phoneNumber

        // The version label is a literal string, not read from the installed package.
        mActivity.findViewById<TextView>(R.id.txt_version)?.text = "1.3.24"
    }

    /**
     * Runs only while MainActivity.checkForUpdateBool is true. The result goes into
     * checkUpdateViewModel, which updateApiObserver watches.
     */
    private fun checkForUpdate(){
        if (MainActivity.checkForUpdateBool) {
            apiCalls.checkForUpdate(mContext, checkUpdateViewModel, object: ApiCalls.IApiCallback{
                override fun onFailure(t: Throwable) {
                    checkException(t) { checkForUpdate() }
                }
            })
        }
    }

    /**
     * The parameter shadows the mContext field, and a retry passes the same context it was first
     * given.
     */
    private fun getSliderList(mContext: Context){
        apiCalls.getSliderList(mContext, sliderViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getSliderList(mContext) }
            }
        })
    }

    /**
     * Creates a non-daemon Timer. It first fires after 3500 ms and then every 3500 ms at a fixed
     * rate. Each tick runs on the timer thread, so it hops to the UI thread before touching the
     * pager.
     */
    private fun runSliderThread(){
        try {
            timerThread = Timer("slideTimer", false)
            // moves the banner slider to its next page
            timerThread!!.scheduleAtFixedRate(object: TimerTask(){
                override fun run() {
                    mActivity.runOnUiThread {
                        // The pager is looked up on every tick. A missing pager or adapter gives a
                        // count of 0, and the tick does nothing.
                        val pager = mainView.findViewById<ViewPager>(R.id.vp_banner)
                        val count = pager?.adapter?.count ?: 0
                        if (count > 0)
                            // Wraps to the first page. With 4 pages and the current item at 3, (3
                            // + 1) % 4 = 0.
                            pager.currentItem = (pager.currentItem + 1) % count
                    }
                }
            }, 3500, 3500)
            // Set only after scheduling succeeds. If an exception is caught, the flag stays false,
            // so the next onResume or runSlider tries again.
            sliderThreadActive = true
        }catch (illegalArgExp: IllegalArgumentException){
            illegalArgExp.printStackTrace()
        }catch (illegalStateExp: IllegalStateException){
            illegalStateExp.printStackTrace()
        }catch (nullExp: NullPointerException){
            nullExp.printStackTrace()
        }catch (exp: Exception){
            exp.printStackTrace()
        }
    }

    /**
     * Each list loader below follows the same shape. ApiCalls fills the given view model on
     * success, and onFailure routes the error through checkException with the same loader as the
     * retry.
     */
    private fun getSchoolBooksCategoryList(){
        apiCalls.getSchoolBooksCategoryList(mContext, schoolBooksCategoryViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getSchoolBooksCategoryList() }
            }
        })
    }

    /**
     * Like getSliderList, the context parameter shadows the field and is reused as-is on retry.
     */
    private fun getNewestSchoolBooksList(mContext: Context){
        apiCalls.getNewestSchoolBookList(mContext, newestSchoolBookListViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getNewestSchoolBooksList(mContext) }
            }
        })
    }

    /**
     * The two id strings are sent exactly as written. The grade loaders below differ only in these
     * strings and in the view model they fill.
     */
    private fun getTwelveRiaziSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "11", "2", twelveRiaziSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getTwelveRiaziSchoolBookList() }
            }
        })
    }

    private fun getTwelveTajrobiSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "11", "3", twelveTajrobiSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getTwelveTajrobiSchoolBookList() }
            }
        })
    }

    private fun getElevenRiaziSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "8", "2", elevenRiaziSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getElevenRiaziSchoolBookList() }
            }
        })
    }

    private fun getElevenTajrobiSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "8", "3", elevenTajrobiSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getElevenTajrobiSchoolBookList() }
            }
        })
    }

    private fun getTenRiaziSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "5", "2", tenRiaziSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getTenRiaziSchoolBookList() }
            }
        })
    }

    private fun getTenTajrobiSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "5", "3", tenTajrobiSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getTenTajrobiSchoolBookList() }
            }
        })
    }

    private fun getNineSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "3", "1", nineSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getNineSchoolBookList() }
            }
        })
    }

    private fun getEightSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "2", "1", eightSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getEightSchoolBookList() }
            }
        })
    }
    
    private fun getSevenSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "1", "1", sevenSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getSevenSchoolBookList() }
            }
        })
    }

    private fun getSixSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "1017", "1", sixSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getSixSchoolBookList() }
            }
        })
    }

    private fun getFiveSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "1016", "1", fiveSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getFiveSchoolBookList() }
            }
        })
    }

    private fun getFourSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "1015", "1", fourSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getFourSchoolBookList() }
            }
        })
    }

    private fun getThreeSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "1014", "1", threeSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getThreeSchoolBookList() }
            }
        })
    }
    
    private fun getTwoSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "1013", "1", twoSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getTwoSchoolBookList() }
            }
        })
    }

    /**
     * This view model is also the marker checkCaching reads, so its first successful value stops
     * later visits from reloading any section.
     */
    private fun getOneSchoolBookList(){
        apiCalls.getGradeMajorBookList(mContext, "1012", "1", oneSchoolBookViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                checkException(t) { getOneSchoolBookList() }
            }
        })
    }

    /**
     * Shown only while hint_home_menu is false. The flag is saved only when the hint is dismissed,
     * so a hint that is never dismissed appears again on the next load.
     */
    private fun initHint(){
        if (!(preferences.getBoolean("hint_home_menu", false))){
            val menuItemView: TapTarget = TapTarget.forView(
                mActivity.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.findViewById<View>(
                    R.id.homeFragment
                )!!,
                "میتونی از اینجا کتابی که میخوای رو پیدا کنی تا نسخه‌ی الکترونیکی کتاب ، فیلم های آموزشی و کلی چیزای دیگه همیشه همراهت باشن")
                .outerCircleColor(R.color.accent2)
                .targetCircleColor(R.color.white)
                .outerCircleAlpha(0.91f)
                .titleTextSize(15)
                .titleTextColor(R.color.white)
            // The home item of the bottom navigation is the target. The !! throws if either the
            // navigation view or that item cannot be found.
            TapTargetView.showFor(mActivity, menuItemView.textTypeface(ResourcesCompat.getFont(mContext, R.font.iransans_medium))
                .drawShadow(true)
                .cancelable(true)
                .transparentTarget(true), object: TapTargetView.Listener(){
                // Any dismissal saves the flag, whether the user started it or not.
                override fun onTargetDismissed(view: TapTargetView, userInitiated: Boolean) {
                    super.onTargetDismissed(view, userInitiated)
                    preferences.edit().putBoolean("hint_home_menu", true).apply()
                }

                // Tapping outside the target also closes the hint instead of leaving it on screen.
                override fun onOuterCircleClick(view: TapTargetView?) {
                    super.onOuterCircleClick(view)
                    view?.dismiss(true)
                }
            })
        }
    }

    //Clicks
    override fun onSchoolBooksCategoryRecyclerItemClick(
        bookList: ArrayList<SchoolBooksCategoryDetail>,
        position: Int
    ) {
        // All four values are passed as strings, and position indexes the list the adapter handed
        // over.
        val navAction = HomeFragmentDirections.actionHomeFragmentToBookItemsFragment(
            "school",
            bookList[position].name,
            bookList[position].gradeId.toString(),
            bookList[position].majorId.toString()
        )
        // NavController throws, for example, when the current destination has no such action, as
        // after a quick double tap. The exception is printed and the click is ignored.
        try {
            findNavController().navigate(navAction)
        }catch (exp: Exception){
            exp.printStackTrace()
        }
    }

    override fun onNewestSchoolBooksRecyclerItemClick(
        bookList: ArrayList<NewestSchoolBookListDetail>,
        position: Int
    ) {
        // Joins the grade and major of each entry. With more than one entry, every line, including
        // the last, ends in a newline; two entries give a line for each followed by a trailing
        // newline. A single entry gets no newline, and an empty list gives an empty string.
        var gradeMajor = ""
        if (bookList[position].gradeMajor.size > 1){
            for (item in bookList[position].gradeMajor){
                gradeMajor +=
                    "${item.grade} ${item.major}\n"
            }
        }else {
            for (item in bookList[position].gradeMajor) {
                gradeMajor += "${item.grade} ${item.major}"
            }
        }
        // The summary argument is always the literal school for items from this list.
        val navAction = HomeFragmentDirections.actionHomeFragmentToABookFragment(
            "school",
            gradeMajor,
            bookList[position].id.toString())
        try {
            findNavController().navigate(navAction)
        }catch (exp: Exception){
            exp.printStackTrace()
        }
    }

    override fun onGradeMajorBooksRecyclerItemClick(
        bookList: ArrayList<BookItemsDetail>,
        position: Int,
        type: String,
        bookParentName: String
    ) {
        // The type and parent name come from the adapter that was clicked and are passed on
        // unchanged.
        val navAction = HomeFragmentDirections.actionHomeFragmentToABookFragment(
            type,
            bookParentName,
            bookList[position].id.toString()
        )
        try {
            findNavController().navigate(navAction)
        }catch (exp: Exception){
            exp.printStackTrace()
        }
    }

    /**
     * Uses the fields of the stored row instead of a list position, because this adapter passes
     * the book itself.
     */
    override fun onReadingInProgressRecyclerItemClick(book: DBMyBook) {
        // Keeps only the part of the stored id after the first underscore. For example, abc_42
        // becomes 42, and an id without an underscore is passed whole.
        val navAction = HomeFragmentDirections.actionHomeFragmentToABookFragment(
            book.summaryName,
            book.bookParentName,
            book.bookId.substringAfter("_")
        )
        try {
            findNavController().navigate(navAction)
        }catch (exp: Exception){
            exp.printStackTrace()
        }
    }


    //Lifecycles
    override fun onResume() {
        // Restarts the slider after onStop cancelled it. The flag keeps this from stacking on a
        // timer the slider observer already started.
        super.onResume()

        if (!sliderThreadActive)
            runSliderThread()
    }

    /**
     * Cancelling stops future ticks but leaves the cancelled Timer object in place. Resetting the
     * flag lets the next onResume schedule a new one.
     */
    override fun onStop() {
        super.onStop()

        timerThread?.cancel()
        sliderThreadActive = false
    }

    /**
     * Cancels the timer as onStop does. The safe call covers an activity that is already gone, and
     * a present host activity is finished whenever this fragment detaches.
     */
    override fun onDetach() {
        super.onDetach()

        timerThread?.cancel()
        sliderThreadActive = false
        activity?.finish()
    }
}
