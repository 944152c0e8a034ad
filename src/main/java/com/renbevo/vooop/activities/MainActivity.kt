/*
 * Hosts the app's navigation graph behind a bottom bar and a side drawer, and routes incoming
 * links, profile edits and searches to the server API. onCreate picks a screen-size bucket and
 * wires the NavController to the bottom bar, then setUpEvents binds the drawer buttons and checks
 * the launch intent. Later links arrive through onNewIntent, and both paths go through
 * checkIntent, getShareData and openShareLink to choose a destination. Profile reads and writes
 * and searches show progressDialog first and pass their replies to callback classes that receive
 * this activity. Companion fields keep process-wide state, such as tempProfileData and
 * profilePicCompressedPath, which setProfile, prepareDrawer and the drawer toggle read and reset.
 */
package com.renbevo.vooop.activities

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ScrollView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.Method
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.renbevo.vooop.R
import com.renbevo.vooop.api.ApiAccess
import com.renbevo.vooop.models.FavouriteList
import com.renbevo.vooop.models.ProfileDetail
import com.renbevo.vooop.models.SchoolBooksCategoryDetail
import com.renbevo.vooop.models.SearchRequest
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataResponse
import com.renbevo.vooop.models.SliderListDetail
import com.renbevo.vooop.utils.Constants
import com.renbevo.vooop.utils.Constants.ScreenSize
import com.renbevo.vooop.utils.Constants.screenSize
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ImageManager
import com.renbevo.vooop.utils.Permissions
import com.renbevo.vooop.utils.ServerLog
import com.renbevo.vooop.utils.Utils
import com.renbevo.vooop.utils.dialogs.AboutUsDialog
import com.renbevo.vooop.utils.dialogs.ClearCacheDialog
import com.renbevo.vooop.utils.dialogs.ClearCacheSuccessDialog
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.LogOutDialog
import com.renbevo.vooop.utils.dialogs.ProfileDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.RegisterDialog
import com.renbevo.vooop.utils.dialogs.SearchDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.upload.TypeUploadDialog
import com.renbevo.vooop.utils.dialogs.upload.UploadDialog
import com.renbevo.vooop.utils.toasts.CustomToast
import kotlinx.android.synthetic.main.activity_main.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.Calendar

/**
 * The activity holds the nav host, bottom bar, drawer and toolbar from activity_main, and owns the
 * dialogs that its listeners and callbacks show.
 */
@Suppress("UNUSED_EXPRESSION")
class MainActivity : AppCompatActivity() {

    /**
     * Static state shared by every instance and kept for the life of the process. Values survive
     * activity recreation, so they must be reset explicitly, as the drawer toggle does for
     * profilePicCompressedPath.
     */
    companion object {
        var banners: ArrayList<SliderListDetail>? = null
        var schoolBooksCategoryList: ArrayList<SchoolBooksCategoryDetail>? = null
        var noBackPress = false
        var tempFav: ArrayList<FavouriteList>? = ArrayList()
        var checkForUpdateBool = true
        /**
         * Captured once, when the companion is first initialised, not on each onCreate.
         */
        var enteredTime = Calendar.getInstance().timeInMillis

        /**
         * Path of a compressed profile picture waiting to be uploaded. A non-blank value makes
         * setProfile send a multipart file part, and closing the drawer deletes the file and
         * blanks this path.
         */
        var profilePicCompressedPath = ""
        /**
         * Holds the profile fields that setProfile sends and that prepareDrawer shows in the
         * drawer. It starts with empty strings and false.
         */
        var tempProfileData = ProfileDetail("",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            false)
    }

    private lateinit var navController: NavController
    private lateinit var preferences: SharedPreferences
    /**
     * Assigned only in onCreateOptionsMenu; reading it before the menu is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchView: SearchView

    private var thumbnailPath = ""
    /**
     * Last non-blank query submitted through the search view.
     */
    var searchQuery = ""

    val utils = Utils()
    private val imageManager = ImageManager()

    /**
     * Dialogs are created together with the activity; the isShow checks below keep a dialog from
     * being shown twice.
     */
    val registerDialog = RegisterDialog()
    val logOutDialog = LogOutDialog()
    val profileDialog = ProfileDialog()
    private val aboutUsDialog = AboutUsDialog()
    val clearCacheDialog = ClearCacheDialog()
    val clearCacheSuccessDialog = ClearCacheSuccessDialog()
    val searchDialog = SearchDialog()
    val progressDialog = ProgressDialog()
    val serverErrorDialog = ServerErrorDialog()
    val connectionErrorDialog = ConnectionErrorDialog()
    val customToast = CustomToast()
    /**
     * Built during construction with this activity. Here only its profile-picture request code is
     * used, to route permission results.
     */
    private val permission = Permissions(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before findNavController and synthetic view properties such
        // as navigation are used below.
        setContentView(R.layout.activity_main)

        // Opens a web link passed in the launch extras, if there is one, before the rest of the
        // screen is set up.
        handleFcm()

        preferences = PreferenceManager.getDefaultSharedPreferences(this)

        // Keeps the layout from resizing or panning when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        val displayMetrics = this.resources.displayMetrics
        // Width in density-independent pixels. For example, 1080 px at density 3.0 gives 360 dp
        // and the small bucket, and 1440 px at 3.5 gives about 411 dp and large.
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        when {
            dpWidth <= 360 -> {
                screenSize = ScreenSize.small
            }
            // Widths strictly between 360 and 400 are medium, so 399.9 dp lands here.
            dpWidth > 360 && dpWidth < 400 -> {
                screenSize = ScreenSize.medium
            }
            // Both ends are inclusive: exactly 400 or 600 dp is large, and anything above 600
            // falls to other.
            dpWidth in 400.0..600.0 -> {
                screenSize = ScreenSize.large
            }
            else -> {
                screenSize = ScreenSize.other
            }
        }
        navController = findNavController(R.id.nav_host_fragment)
        navigation.setupWithNavController(navController)

        // Set after setupWithNavController, so this listener replaces the one that call installed,
        // and every tab selection goes through mOnNavigationItemSelectedListener.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        // The toolbar's left button uses the same back handling as the system back key.
        toolbar_left_component.setOnClickListener {
            onBackPressed()
        }

        setUpEvents()
    }

    private fun handleFcm() {
        // The extra is read as any value and turned into text before parsing, so a value that is
        // not a string is parsed from its toString form.
        if (intent.extras?.get("URL_KEY") != null){
            try {
                intent.extras?.get("URL_KEY")?.let {
                    val webPage: Uri = Uri.parse(intent.extras?.get("URL_KEY").toString())
                    // Only http and https links are opened; other schemes are ignored.
                    if (isWebPage(webPage)) {
                        val intent = Intent(Intent.ACTION_VIEW, webPage)
                        // The browsable category requires the receiving activity to accept
                        // BROWSABLE intents.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        startActivity(intent)
                    }
                }
            }catch (e: android.content.ActivityNotFoundException) {
                // When no activity matches the browsable intent, the same URL is tried again
                // without the category.
                intent.extras?.get("URL_KEY")?.let {
                    val webPage: Uri = Uri.parse(intent.extras?.get("URL_KEY").toString())
                    if (isWebPage(webPage)) {
                        val intent = Intent(Intent.ACTION_VIEW, webPage)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun isWebPage(uri: Uri): Boolean {
        // Case-insensitive, and false when the Uri has no scheme, because a null scheme never
        // equals either text.
        return uri.scheme.equals("https", true) || uri.scheme.equals("http", true)
    }

    private fun setUpEvents() {
        // A launch intent that carries a data Uri is checked for a share link.
        if (intent.data != null) {
            checkIntent(intent)
        }
        // The two string resources are the open and close descriptions that the toggle's
        // constructor requires.
        val toggle =
            object : ActionBarDrawerToggle(this, drawer_container, R.string.exit, R.string.codeNumber) {
                // Closing the drawer discards any pending compressed profile picture, so a later
                // setProfile call takes the branch without a picture.
                override fun onDrawerClosed(drawerView: View) {
                    super.onDrawerClosed(drawerView)
                    if (File(profilePicCompressedPath).exists()) {
                        File(profilePicCompressedPath).delete()
                    }
                    profilePicCompressedPath = ""
                }
            }

        drawer_container.addDrawerListener(toggle)
        // Edit profile, clear cache, sign in and sign out use listener classes that are handed
        // this activity.
        btn_drawer_edit_profile.setOnClickListener(EditProfileClickListener(this))

        btn_drawer_about_us.setOnClickListener {
            // isShow keeps a repeated tap from opening a second copy of the dialog.
            if (!aboutUsDialog.isShow) {
                aboutUsDialog.showDialog(this, this)
            }
        }

        btn_drawer_contact_us.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/#home-contact")));
        }

        btn_drawer_invite_friends.setOnClickListener {
            // Logs the share action, with -1 as the second argument, before the share sheet opens.
            ServerLog.sharedWithFriends(this, -1)
            // A plain-text ACTION_SEND wrapped in a chooser, so the user picks which app sends the
            // invitation.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "سلام. پیشنهاد میکنم این اپلیکیشن کتاب های درسی و ویدئوهای تدریس رو نصب کنی. یه قابلیت عجیب هم داره که اگه دوربین رو بگیری رو کتابت اون صفحه رو توضیح میده 🤓\n" +
                        "\n" +
                        "از اینجا لایوبوک رو به شکل کاملا رایگان نصب کن!👇👇\n" +
                        "\n" +
                        "لینک دانلود از پلی استور:\n" +
                        "https://play.google.com/store/apps/details?id=com.renbevo.vooop&hl=en\n" +
                        "\n" +
                        "لینک دانلود از کافه بازار:\n" +
                        "https://cafebazaar.ir/app/com.renbevo.vooop"
                )
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, "دعوت از دوستان"))
        }

        btn_drawer_clear_cache.setOnClickListener(ClearCacheClickListener(this))
        btn_drawer_sign_in.setOnClickListener(SignInClickListener(this))
        btn_drawer_sign_out.setOnClickListener(SignOutClickListener(this))
    }

    private fun checkIntent(intent: Intent) {
        if (intent.data != null) {
            val data = intent.data
            // Only deep links whose last path segment is "share" are handled. Such links are
            // ignored when they carry no id query parameter.
            if (data!!.lastPathSegment != null) {
                if (data.lastPathSegment == "share") {
                    val shareId = intent.data!!.getQueryParameter("id")
                    if (shareId != null) {
                        getShareData(shareId)
                    }
                }
            }
        }
    }

    private fun getShareData(shareId: String) {
        // Only a successful response is acted on. Its data field carries a JSON string that
        // openShareLink parses.
        ApiAccess.livebookApi.getShareData(EncAndHash.getHeader(this), shareId).enqueue(object : Callback<ShareDataResponse> {
            override fun onResponse(call: Call<ShareDataResponse>, response: Response<ShareDataResponse>) {
                if (response.isSuccessful) {
                    openShareLink(response.body()?.data!!)
                }
            }

            override fun onFailure(call: Call<ShareDataResponse>, t: Throwable) {
            }
        })
    }

    private fun openShareLink(data: String) {
        // ShareData is parsed from the data text, not taken from the Retrofit body directly.
        val shareData = Gson().fromJson(data, ShareData::class.java)

        // When the current destination is labelled ImageTargets, it is left first so the shared
        // item opens from the previous screen.
        if (navController.currentDestination?.label == "ImageTargets") {
            onBackPressed()
        }

        // Book shares open the book page and post shares open a post list; any other share type
        // does nothing.
        when (shareData.shareType) {
            Constants.ShareType.book -> {
                val bundle = Bundle()
                bundle.putString("type", "school")
                bundle.putString("bookParentName", shareData.bookParentName)
                // A missing id becomes the text null through toString, rather than leaving the key
                // out.
                bundle.putString("bookItemId",
                    shareData.tempBook?.data?.id.toString())
                try {
                    navController.navigate(
                        R.id.ABookFragment,
                        bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Constants.ShareType.post -> {
                // isChapter must be present for post shares; a null value throws here before any
                // navigation happens.
                val isChapter = shareData.isChapter!!
                val tempBook = shareData.tempBook
                val bookParentName = shareData.bookParentName
                val post = shareData.post
                //Pages stuff
                val fromPage = shareData.fromPage
                val toPage = shareData.toPage
                val sectionName = shareData.sectionName
                val sectionId = shareData.sectionId
                val pageNumber = shareData.pageNumber

                val bundle = Bundle()
                bundle.putString("type", "school")
                bundle.putParcelable("tempBook", tempBook)
                bundle.putParcelable("post", post)
                bundle.putString("bookParentName", bookParentName)
                bundle.putBoolean("isChapter", isChapter)
                //pages
                bundle.putString("pageNumber", pageNumber)
                bundle.putString("sectionId", sectionId)
                bundle.putString("sectionName", sectionName)
                // chapterId is always sent empty for shared posts.
                bundle.putString("chapterId", "")
                bundle.putString("fromPage", fromPage)
                bundle.putString("toPage", toPage)
                // True only when the shared book's id equals 180.
                bundle.putBoolean("shouldReverseForKanoon", shareData.tempBook?.data?.id == 180)
                // autoPlay is always true for shared posts.
                bundle.putBoolean("autoPlay", true)
                // Any exception from navigate is printed, and the share link is dropped.
                try {
                    navController.navigate(
                        R.id.postListFragment,
                        bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Shows the progress dialog, then fetches the profile for the stored username, or TempUsername
     * when none is stored. GetProfileCallback receives the flag that decides whether the edit
     * dialog opens afterwards.
     */
    fun getProfile(openEditProfileDialog: Boolean) {
        if (!progressDialog.isShow) {
            progressDialog.showDialog(this, this)
        }
        ApiAccess.livebookApi.getProfile(EncAndHash.getHeader(this),
            preferences.getString("username",
                "TempUsername")!!).enqueue(GetProfileCallback(this, openEditProfileDialog))
    }

    /**
     * Sends tempProfileData as a multipart PUT to the profile update path ending in profileId. The
     * two branches differ only in the thumbnail file part and in the handler that receives the
     * reply.
     */
    fun setProfile() {
        if (!progressDialog.isShow) {
            progressDialog.showDialog(this, this)
        }
        // A non-blank path adds the compressed picture as the thumbnail part, and
        // SetProfileWithPicHandler handles the reply.
        if (profilePicCompressedPath.isNotBlank()) {
            try {
                Fuel.upload("https://api.vendor.example/api/mobile/v2/Profile/updateProfile/" + tempProfileData.profileId,

                    Method.PUT,
                    listOf(
                        "name" to tempProfileData.name,
                        "family" to tempProfileData.family,
                        "thumbnailId" to tempProfileData.thumbnailId,
                        "state" to tempProfileData.state,
                        "city" to tempProfileData.city,
                        "grade" to tempProfileData.grade,
                        "major" to tempProfileData.major,
                        "schoolName" to tempProfileData.schoolName))
                    .add(FileDataPart(File(profilePicCompressedPath), name = "thumbnail"))
                    .header(EncAndHash.getHeader(this))
                    .appendHeader("Accept", "application/json")
                    .responseString(SetProfileWithPicHandler(this))

            } catch (e: Exception) {
                // An exception thrown while building or sending the request is printed, and the
                // method returns.
                e.printStackTrace()
            }
        } else {
            // Without a picture only the text fields are sent, and SetProfileHandler handles the
            // reply.
            try {
                Fuel.upload("https://api.vendor.example/api/mobile/v2/Profile/updateProfile/" + tempProfileData.profileId,
                    Method.PUT,
                    listOf(
                        "name" to tempProfileData.name,
                        "family" to tempProfileData.family,
                        "thumbnailId" to tempProfileData.thumbnailId,
                        "state" to tempProfileData.state,
                        "city" to tempProfileData.city,
                        "grade" to tempProfileData.grade,
                        "major" to tempProfileData.major,
                        "schoolName" to tempProfileData.schoolName)).header(
                    EncAndHash.getHeader(this)).appendHeader("Accept",
                    "application/json").responseString(SetProfileHandler(this))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fills the drawer header from preferences and tempProfileData. phoneNumber is shown as given,
     * or as dashes when it is null or blank.
     */
    fun prepareDrawer(phoneNumber: String?) {
        // The profile image is loaded only when a thumbnailId is stored; otherwise the view keeps
        // the image it already shows.
        if (!preferences.getString("thumbnailId", "").isNullOrBlank()) {
            imageManager.newStreamImage(
                this,
                preferences.getString("thumbnailId", ""),
                R.drawable.ic_profile_placeholder,
                img_drawer_profile_pic
            )
        }
        // A stored phoneNumberWithZero marks a signed-in user, so sign out is shown in place of
        // sign in.
        if (preferences.getString("phoneNumberWithZero", "").isNullOrEmpty()) {
            btn_drawer_sign_in.visibility = View.VISIBLE
            btn_drawer_sign_out.visibility = View.GONE
        }
        else {
            btn_drawer_sign_in.visibility = View.GONE
            btn_drawer_sign_out.visibility = View.VISIBLE
        }
        // The placeholder text is used only when both name and family are blank; otherwise the two
        // are joined with a space.
        if (tempProfileData.name.isNullOrBlank() && tempProfileData.family.isNullOrBlank()) {
            tv_drawer_full_name.text = "نام  نام خانوادگی"
        } else {
            tv_drawer_full_name.text = tempProfileData.name + " " + tempProfileData.family
        }
        tv_drawer_phone_number.text = if (phoneNumber.isNullOrBlank()) "----------" else phoneNumber

        tv_version.text = ""
    }

    /**
     * Inflates the search menu and connects its SearchView to this activity's searchable
     * configuration, but leaves both the menu item and the view hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(R.id.search)
        searchView = searchItem!!.actionView as SearchView
        val componentName = componentName
        val searchableInfo = manager.getSearchableInfo(componentName)
        searchView.setSearchableInfo(searchableInfo)
        menu.findItem(R.id.search).isVisible = false
        searchView.visibility = View.GONE
        searchView.setSubmitButtonEnabled(true)
        searchView.setBackgroundResource(R.drawable.edit_text_register)
        searchView.isIconified = true
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Blank queries are ignored. Returning true marks the submit as handled, so SearchView
            // does not launch its own search intent.
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (!query.isNullOrBlank()) {
                    searchQuery = query
                    initSearch(query)
                    // Clearing focus hides the keyboard once the search has started.
                    searchView.clearFocus()
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Returning false lets SearchView apply its default handling to each text change.
                return false
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a signed search request and sends it, and InitSearchCallback receives the result
     * along with this activity.
     */
    fun initSearch(query: String) {
        if (!progressDialog.isShow) {
            progressDialog.showDialog(this, this)
        }
        val search = SearchRequest(EncAndHash.getRequestId(),
            this.let { EncAndHash.getUserName(it) },
            "SHA1",
            "",
            query)
        // authValue is derived from the request already built, so the other fields must be set
        // first.
        search.authValue = this.let { EncAndHash.getAuthValue(search, it) }
        ApiAccess.livebookApi.search(EncAndHash.getHeader(),
            search).enqueue(InitSearchCallback(this))
    }

    /**
     * Handles each bottom-bar tap by comparing the item with the class name of the top fragment in
     * the nav host. Every branch returns false, so this listener never marks the tapped item as
     * selected.
     */
    private val mOnNavigationItemSelectedListener = object : BottomNavigationView.OnNavigationItemSelectedListener {

        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            val navHostFragment = supportFragmentManager.findFragmentById(
                R.id.nav_host_fragment)
            val fxFragment = navHostFragment!!.childFragmentManager
            val fragmentList = fxFragment.fragments
            // The last child fragment of the nav host is taken to be the visible screen.
            val currentFragment =
                fragmentList.last().javaClass.simpleName

            return when (item.itemId) {

                R.id.homeFragment ->
                {
                    // Tapping Home while on HomeFragment scrolls its scroll_container back to the
                    // top instead of navigating again.
                    if (currentFragment != "HomeFragment") {
                        try {
                            navController.navigate(R.id.homeFragment)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val homeReselectFragment =
                            supportFragmentManager.findFragmentById(
                                R.id.nav_host_fragment)
                        homeReselectFragment!!.childFragmentManager.fragments.last()
                            .requireView().findViewById<ScrollView>(
                                R.id.scroll_container).fullScroll(ScrollView.FOCUS_UP)
                    }

                    false
                }
                R.id.categoryFragment -> {
                    // Tapping the tab that is already open does nothing.
                    if (currentFragment != "CategoryFragment") {
                        try {
                            navController.navigate(R.id.categoryFragment)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    false
                }
                R.id.myBooksFragment ->
                {
                    if (currentFragment != "MyBooksFragment") {
                        try {
                            navController.navigate(R.id.myBooksFragment)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    false
                }
                R.id.navigation_drawer_profile ->
                {
                    // The profile item does no navigation; it opens the side drawer.
                    drawer_container.openDrawer(navigationView, true)
                    false
                }

                else -> {
                    false
                }
            }
        }
    }

    override fun onBackPressed() {
        // While noBackPress is set, back presses are ignored completely.
        if (!noBackPress) {
            val navHostFragment = supportFragmentManager.findFragmentById(
                R.id.nav_host_fragment)
            val fxFragment = navHostFragment!!.childFragmentManager
            val fragmentList = fxFragment.fragments
            val currentFragment = fragmentList.last()
            // On the splash, intro and home screens, back closes the activity. Elsewhere the
            // orientation is locked to portrait and the default back handling runs.
            if (currentFragment.javaClass.simpleName != "SplashFragment" && currentFragment.javaClass.simpleName != "IntroFragment" && currentFragment.javaClass.simpleName != "HomeFragment") {
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                super.onBackPressed()
            } else {
                finish()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String?>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the profile-picture request is forwarded, and it goes to the profile dialog.
        if (requestCode == permission.REQUEST_CODE_PERMISSION_PROFILE_PIC) {
            profileDialog.handlePermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request code 256 go to the profile dialog; all others stop after the call to
        // super.
        if (requestCode == 256) {
            profileDialog.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Links delivered to a running instance arrive here instead of in onCreate and follow the same
     * share-link path.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            checkIntent(intent)
        }
    }

    override fun onDestroy() {
        // When either upload dialog's file type is video or image, the temporary compressed and
        // thumbnail files of both dialogs are deleted and their paths are cleared.
        if (UploadDialog.mFileType == "video" || UploadDialog.mFileType == "image" || TypeUploadDialog.mFileType == "video" || TypeUploadDialog.mFileType == "image") {
            if (File(TypeUploadDialog.mCompressedPath).exists()) {
                File(TypeUploadDialog.mCompressedPath).delete()
            }
            if (File(TypeUploadDialog.mThumbnailPath).exists()) {
                File(TypeUploadDialog.mThumbnailPath).delete()
            }
            TypeUploadDialog.mCompressedPath = ""
            TypeUploadDialog.mThumbnailPath = ""
            if (File(UploadDialog.mCompressedPath).exists()) {
                File(UploadDialog.mCompressedPath).delete()
            }
            if (File(UploadDialog.mThumbnailPath).exists()) {
                File(UploadDialog.mThumbnailPath).delete()
            }
            UploadDialog.mCompressedPath = ""
            UploadDialog.mThumbnailPath = ""
        }
        //Analytics
            ServerLog.logout(this, ServerLog.calculateInAppDuration().toString(), -1)
        // Runs after the logout event with the in-app duration is logged, so the activity is still
        // intact while that logging runs.
        super.onDestroy()
    }

}
