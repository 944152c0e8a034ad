/*
 * Shows the details screen for a single book: it styles the host activity's toolbar, builds a
 * tabbed pager, loads the book and lets the user share it. onViewCreated runs the steps in a fixed
 * order. It first assigns the lateinit context, activity, view and preferences. Then it registers
 * the observer on the activity-scoped view model, lays out the screen and starts the request, and
 * finally wires the share button. The book's type, id and parent name come from the navigation
 * arguments and are copied into companion fields. The loaded book's fields are filled in by
 * SingleSchoolBookObserver, which watches the view model; this fragment only handles request
 * failures and sharing.
 */
package com.renbevo.vooop.fragments.singleBook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.renbevo.vooop.R
import com.renbevo.vooop.adapters.SingleBookPagerAdapter
import com.renbevo.vooop.api.ApiAccess
import com.renbevo.vooop.api.ApiCalls
import com.renbevo.vooop.models.ASingleBookResponse
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.models.ShareDataResponse
import com.renbevo.vooop.observers.SingleSchoolBookObserver
import com.renbevo.vooop.utils.Constants
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.Permissions
import com.renbevo.vooop.utils.ServerLog
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.viewmodel.SingleSchoolBookViewModel
import kotlinx.android.synthetic.main.fragment_a_book.view.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.text.trimIndent

class ABookFragment : Fragment() {

    /**
     * These fields are static, so they are shared by every instance and readable without one. Each
     * initProcess call overwrites the three strings with the latest navigation arguments.
     */
    companion object {
        /**
         * shareSingleBook reads this field, so it must be assigned before the share button is
         * pressed; reading an unassigned lateinit property throws
         * UninitializedPropertyAccessException.
         */
        lateinit var tempBook: ASingleBookResponse
        var mBookType: String = ""
        var mBookItemId: String = ""
        var mBookParentName: String = ""
    }

    val expHandler = ExceptionHandler()
    /**
     * The same dialog instance is passed to the observer and to every exception-handler call, so
     * both work with one shared loading dialog.
     */
    val progressDialog = ProgressDialog()
    lateinit var mContext: Context
    lateinit var mActivity: Activity
    private lateinit var mainView: View
    private lateinit var singleSchoolBookObserver: SingleSchoolBookObserver
    /**
     * activityViewModels() scopes the view model to the host activity, so it outlives this
     * fragment's view and can be shared with other fragments of that activity.
     */
    private val singleSchoolBookViewModel: SingleSchoolBookViewModel by activityViewModels()
    private lateinit var preferences: SharedPreferences
    private val args: ABookFragmentArgs by navArgs()
    private val apiCalls = ApiCalls()
    val serverErrorDialog = ServerErrorDialog()
    val connectionErrorDialog = ConnectionErrorDialog()

    private var permission: Permissions? = null
    /**
     * Only inflates the layout; all lookups and wiring wait for onViewCreated, where the view
     * exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_a_book, container, false)
    }

    /**
     * The order matters: the lateinit fields are assigned first because every later step reads
     * them. setupObserver runs before initProcess so the observer is registered before the book
     * request starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        mActivity = requireActivity()
        mainView = view
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
        permission = Permissions(mContext)
        prepareScreen()
        setupObserver()
        initProcess()
        setupEvents()
    }

    /**
     * The toolbar, bottom navigation and drawer belong to the host activity, not to this
     * fragment's layout, so they are found through mActivity. Each ?. skips any view that the host
     * layout does not contain.
     */
    private fun prepareScreen() {
        // navigationBarColor exists only from API 21, so older devices keep their default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.window?.navigationBarColor =
                ContextCompat.getColor(requireContext(), R.color.black)
        }
        val atmMiddleText = mActivity.findViewById<TextView>(R.id.toolbar_middle_text)
        atmMiddleText?.setText(R.string.book_details)
        val right_view = mActivity.findViewById<FrameLayout>(R.id.toolbar_right_component)
        right_view?.visibility = View.GONE
        val back = mActivity.findViewById<FrameLayout>(R.id.toolbar_left_component)
        back?.visibility = View.VISIBLE
        val middleText = mActivity.findViewById<TextView>(R.id.toolbar_middle_text)
        middleText?.visibility = View.VISIBLE
        // The share button is made visible here, and setupEvents attaches its click handler.
        val share = mActivity.findViewById<FrameLayout>(R.id.toolbar_share)
        share?.visibility = View.VISIBLE
        val nightMode = mActivity.findViewById<FrameLayout>(R.id.toolbar_ebook_night_mode)
        nightMode?.visibility = View.GONE
        val continuousMode =
            mActivity.findViewById<FrameLayout>(R.id.toolbar_ebook_continuous_read)
        continuousMode?.visibility = View.GONE
        val logoImage = mActivity.findViewById<ImageView>(R.id.toolbar_middle_image)
        logoImage?.visibility = View.GONE
        val toolbarContainer = mActivity.findViewById<ConstraintLayout>(R.id.toolbar_main)
        toolbarContainer?.visibility = View.VISIBLE
        val bottomNav = mActivity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        bottomNav?.visibility = View.VISIBLE
        val drawerLayout = mActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Unlocking lets the user open the drawer by swiping while this screen is shown.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    private fun setupObserver() {
        singleSchoolBookObserver =
            SingleSchoolBookObserver(mContext, mActivity, mainView, progressDialog, preferences)
        // The lifecycle owner is this fragment's view, so the observer is removed when the view
        // is destroyed and each onViewCreated registers a fresh one.
        singleSchoolBookViewModel.value.observe(viewLifecycleOwner, singleSchoolBookObserver)
    }

    /**
     * Reads the navigation arguments, adjusts the text direction and fonts for the book type,
     * builds the pager and tabs, then logs the visit and starts loading the book. Any type other
     * than "school" or "general" skips the styling and keeps the layout's own settings.
     */
    private fun initProcess() {
        mBookType = args.type
        mBookItemId = args.bookItemId
        mBookParentName = args.bookParentName

        when (mBookType) {
            "school" -> {

                var linearLayout = mainView.findViewById<LinearLayout>(R.id.linearLayout1)
                // School books are laid out right-to-left; the "general" branch below uses
                // left-to-right.
                linearLayout.layoutDirection = LinearLayout.LAYOUT_DIRECTION_RTL

                // The single-argument setTextAppearance needs API 23, so older devices get only
                // the sizes set below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mainView.tv_item_name.setTextAppearance(R.style.Font_medium_bold)
                    mainView.tv_parent_name.setTextAppearance(R.style.Font_medium)
                    mainView.tv_a_book_description.setTextAppearance(R.style.Font_light)
                }

                // The sizes are set after the appearance, so they override any size in the style.
                // Both branches end at 15, 13 and 11 sp.
                mainView.tv_item_name.textSize = 15F
                mainView.tv_parent_name.textSize = 13F
                mainView.tv_a_book_description.textSize = 11F
            }
            "general" -> {
                var linearLayout = mainView.findViewById<LinearLayout>(R.id.linearLayout1)
                linearLayout.layoutDirection = LinearLayout.LAYOUT_DIRECTION_LTR

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mainView.tv_item_name.setTextAppearance(R.style.Font_english_bold)
                    mainView.tv_parent_name.setTextAppearance(R.style.Font_english_medium_bold)
                    mainView.tv_a_book_description.setTextAppearance(R.style.Font_english_light_bold)
                }

                mainView.tv_item_name.textSize = 15F
                mainView.tv_parent_name.textSize = 13F
                mainView.tv_a_book_description.textSize = 11F
            }
        }

        val adapter = SingleBookPagerAdapter(mContext, childFragmentManager)
        mainView.vp_single_book.adapter = adapter
        // setupWithViewPager creates one tab per adapter page and takes each tab's text from the
        // adapter's page titles.
        mainView.tab_single_book.setupWithViewPager(mainView.vp_single_book)
        // Forcing left-to-right keeps tab 0 at the left edge, which the left-rounded and
        // right-rounded backgrounds below rely on.
        mainView.tab_single_book.layoutDirection = TabLayout.LAYOUT_DIRECTION_LTR
        // Opens on the last page. For example, with 3 tabs this selects index 2.
        mainView.vp_single_book.currentItem = mainView.tab_single_book.tabCount - 1
        // Keeps one page on each side of the current page alive.
        mainView.vp_single_book.offscreenPageLimit = 1

        // Gives each tab a custom view chosen by position. With 3 tabs, tab 0 gets the left-edge
        // layout, tab 2 the right-edge layout and tab 1 the middle one. With a single tab, index 0
        // matches first, so it gets the left-edge layout.
        for (i in 0 until mainView.tab_single_book.tabCount) {
            val tab = mainView.tab_single_book.getTabAt(i)
            val tabView: View? = when (i) {
                0 -> {
                    LayoutInflater.from(mContext).inflate(
                        R.layout.tab_layout_single_book_0,
                        mainView.tab_single_book,
                        false
                    )
                }
                mainView.tab_single_book.tabCount - 1 -> {
                    LayoutInflater.from(mContext).inflate(
                        R.layout.tab_layout_single_book_2,
                        mainView.tab_single_book,
                        false
                    )
                }
                else -> {
                    LayoutInflater.from(mContext).inflate(
                        R.layout.tab_layout_single_book_1,
                        mainView.tab_single_book,
                        false
                    )
                }
            }
            // Copies the adapter's title into the custom view, because a custom view replaces the
            // tab's default text display.
            tabView?.findViewById<TextView>(R.id.tab_title)?.text = tab?.text
            tab?.customView = tabView
        }

        // Restyles the custom view on each selection change: white text and a "selected"
        // background when a tab is chosen, secondary text and the plain background when it is
        // left. The background variant follows the same first, last or middle rule as the loop
        // above.
        mainView.tab_single_book.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            // Reselecting a tab changes nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // When the position is null, no branch matches and nothing is restyled; the else
                // branch is reached only with a non-null tab.
                when (tab?.position) {

                    0 -> {
                        val tabItem = mainView.tab_single_book.getTabAt(tab.position)
                        tabItem?.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(
                            ContextCompat.getColor(mContext, R.color.secondary_text)
                        )
                        mainView.tab_single_book.getTabAt(tab.position)?.customView?.findViewById<ConstraintLayout>(
                            R.id.tab_item_container
                        )
                            ?.setBackgroundResource(R.drawable.tabitem_left_side_radius)
                    }
                    mainView.tab_single_book.tabCount - 1 -> {
                        val tabItem = mainView.tab_single_book.getTabAt(tab.position)
                        tabItem?.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(
                            ContextCompat.getColor(mContext, R.color.secondary_text)
                        )
                        mainView.tab_single_book.getTabAt(tab.position)?.customView?.findViewById<ConstraintLayout>(
                            R.id.tab_item_container
                        )
                            ?.setBackgroundResource(R.drawable.tabitem_right_radius)
                    }
                    else -> {
                        val tabItem = mainView.tab_single_book.getTabAt(tab!!.position)
                        tabItem?.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(
                            ContextCompat.getColor(mContext, R.color.secondary_text)
                        )
                        mainView.tab_single_book.getTabAt(tab.position)?.customView?.findViewById<ConstraintLayout>(
                            R.id.tab_item_container
                        )
                            ?.setBackgroundResource(R.drawable.tabitem)
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {

                when (tab?.position) {

                    0 -> {
                        val tabItem = mainView.tab_single_book.getTabAt(tab.position)
                        tabItem?.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(
                            ContextCompat.getColor(mContext, R.color.white)
                        )
                        mainView.tab_single_book.getTabAt(tab.position)?.customView?.findViewById<ConstraintLayout>(
                            R.id.tab_item_container
                        )
                            ?.setBackgroundResource(R.drawable.tabitem_left_side_radius_selected)
                    }
                    mainView.tab_single_book.tabCount - 1 -> {
                        val tabItem = mainView.tab_single_book.getTabAt(tab.position)
                        tabItem?.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(
                            ContextCompat.getColor(mContext, R.color.white)
                        )
                        mainView.tab_single_book.getTabAt(tab.position)?.customView?.findViewById<ConstraintLayout>(
                            R.id.tab_item_container
                        )
                            ?.setBackgroundResource(R.drawable.tabitem_right_radius_selected)
                    }
                    else -> {
                        val tabItem = mainView.tab_single_book.getTabAt(tab!!.position)
                        tabItem?.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(
                            ContextCompat.getColor(mContext, R.color.white)
                        )
                        mainView.tab_single_book.getTabAt(tab.position)?.customView?.findViewById<ConstraintLayout>(
                            R.id.tab_item_container
                        )
                            ?.setBackgroundResource(R.drawable.tabitem_selected)
                    }
                }
            }
        })
        // The last tab was selected before this listener was added, so onTabSelected never ran for
        // it. Its selected style is therefore applied by hand here.
        mainView.tab_single_book.getTabAt(mainView.tab_single_book.tabCount - 1)?.customView?.findViewById<TextView>(
            R.id.tab_title
        )?.setTextColor(
            ContextCompat.getColor(mContext, R.color.white)
        )
        mainView.tab_single_book.getTabAt(mainView.tab_single_book.tabCount - 1)?.customView?.findViewById<ConstraintLayout>(
            R.id.tab_item_container
        )?.setBackgroundResource(R.drawable.tabitem_right_radius_selected)

        // This repeats the page selection and page limit after the listener exists; the page is
        // already the last one, so nothing visibly changes.
        mainView.vp_single_book.currentItem = mainView.tab_single_book.tabCount -1
        mainView.vp_single_book.offscreenPageLimit = 1

        // Logs the visit with the book type and item id before the data request starts.
        ServerLog.aBookSceneReached(mContext, mBookType, mBookItemId, -1)
        getSingleBookItem()
    }

    /**
     * setOnClickListener replaces any earlier listener on this activity-owned button. Each time
     * this fragment's view is created, the button is pointed at this instance again.
     */
    private fun setupEvents() {
        mActivity.findViewById<FrameLayout>(R.id.toolbar_share)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    shareSingleBook()
                }
            })
    }

    /**
     * Serializes a ShareData built from tempBook and the parent name with Gson, then wraps the
     * JSON string in a ShareDataRequest. It posts this to createShareLink with the header from
     * EncAndHash. The response id is placed into a share message shown in the system chooser.
     * Network failures and non-2xx replies both go to the exception handler, whose retry runs this
     * whole method again.
     */
    fun shareSingleBook() {
        val shareData = ShareData(
            Constants.ShareType.book, null, tempBook,
            mBookParentName, "", "", "", "", "", null
        )
        val json = Gson().toJson(shareData)
        val obj = ShareDataRequest(json)

        ApiAccess.livebookApi.createShareLink(
            EncAndHash.getHeader(mContext),
            obj
        ).enqueue(object : Callback<ShareDataResponse> {
            override fun onFailure(call: Call<ShareDataResponse>, t: Throwable) {
                expHandler.handleException(
                    mContext,
                    mActivity,
                    t,
                    progressDialog,
                    connectionErrorDialog,
                    serverErrorDialog,
                    object : ExceptionHandler.IExceptionHandler {
                        override fun onTryAgain() {
                            // Retrying rebuilds and resends the request, so it picks up the
                            // current value of tempBook.
                            shareSingleBook()
                        }
                    }
                )
            }

            override fun onResponse(
                call: Call<ShareDataResponse>,
                response: Response<ShareDataResponse>
            ) {
                // isSuccessful is true only for HTTP 2xx codes; anything else takes the else
                // branch below.
                if (response.isSuccessful) {
                    val intent = Intent()

                    intent.action = Intent.ACTION_SEND
                    // The returned data id is placed into the link. If the body or its data is
                    // null, the template inserts the text "null". trimIndent strips the shared
                    // leading indentation and the blank first and last lines of the raw string.
                    intent.putExtra(
                        Intent.EXTRA_TEXT, """
                                    سلام. من پیشنهاد میکنم آموزش های این درس رو دنبال کن. نکته های مهمی داره!👇
                                    https://share-host.example/share/?id=${response.body()?.data}

                                    اگه اپلیکیشن لایوبوک رو نداری از اینجا به شکل کاملا رایگان میتونی نصب کنی!👇👇

                                    👈 لینک دانلود از پلی استور:
                                    https://play.google.com/store/apps/details?id=com.renbevo.vooop&hl=en

                                    👈 لینک دانلود از کافه بازار:
                                    https://cafebazaar.ir/app/com.renbevo.vooop

                                    💥لایوبوک؛ اپلیکیشن کتاب های درسی با تدریس گام به گام💥
                                    """.trimIndent()
                    )

                    // Assigning flags replaces any flags the intent already had instead of adding
                    // to them.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.type = "text/plain"
                    // The chooser lets the user pick which app receives the plain-text message.
                    val chooser = Intent.createChooser(
                        intent, "اشتراک گذاری این کتاب با دوستان"
                    )

                    // Asks whether any activity can handle the chooser, so startActivity is not
                    // called when nothing matches.
                    val resInfoList = mActivity.packageManager
                        .queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)

                    // The callback can arrive after the fragment has been detached, and
                    // Fragment.startActivity throws IllegalStateException when the fragment is not
                    // attached. Checking isAdded avoids that.
                    if (isAdded && resInfoList.isNotEmpty()) {
                        startActivity(chooser)
                    }
                } else {
                    // A non-2xx reply is wrapped in a generic exception so it follows the same
                    // dialog and retry path as a network failure.
                    expHandler.handleException(
                        mContext,
                        mActivity,
                        Exception("Server Error"),
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog,
                        object : ExceptionHandler.IExceptionHandler {
                            override fun onTryAgain() {
                                shareSingleBook()
                            }
                        }
                    )
                }
            }
        })
    }

    /**
     * Shows the shared progress dialog and requests the book by mBookItemId. No success callback
     * is given here; the view model passed to getSingleSchoolBook is the other channel, and the
     * observer registered in setupObserver watches it.
     */
    fun getSingleBookItem() {
        // Checking first keeps retries from opening a second dialog on top of one that is already
        // showing.
        if (!progressDialog.isShow()) {
            progressDialog.showDialog(mActivity, mContext)
        }

        apiCalls.getSingleSchoolBook(mContext, mBookItemId, singleSchoolBookViewModel, object : ApiCalls.IApiCallback {

            override fun onFailure(t: Throwable) {
                expHandler.handleException(
                    mContext,
                    mActivity,
                    t,
                    progressDialog,
                    connectionErrorDialog,
                    serverErrorDialog,
                    object : ExceptionHandler.IExceptionHandler {
                        override fun onTryAgain() {
                            // Retrying re-enters this method, which shows the dialog again if the
                            // handler closed it, and reissues the request for the same item id.
                            getSingleBookItem()
                        }
                    })
            }
        })
    }
}
