/*
 * Binds a home screen's LiveData streams to its views and to a HomeObserverListener. Construction
 * registers the object on the given Lifecycle, and observe() must then be called to subscribe
 * every stream with viewLifecycleOwner. Success streams fill RecyclerViews, toggle container
 * visibility or pass data to the listener. Error streams go through ExceptionHandler with a retry
 * lambda that calls the listener's loading methods again. Book clicks and dynamic button clicks
 * return here as adapter callbacks; the update check opens a VersionUpdateDialog that can finish
 * the activity and set the static MainActivity.checkForUpdateBool.
 */
package com.renbevo.vooop.ui.home.observer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import com.renbevo.vooop.databinding.FragmentHomeBinding
import com.renbevo.vooop.models.Book
import com.renbevo.vooop.models.DynamicButtons
import com.renbevo.vooop.models.DynamicButtonsResponse
import com.renbevo.vooop.ui.book.BookViewModel
import com.renbevo.vooop.ui.home.DynamicButtonsAdapter
import com.renbevo.vooop.ui.home.GradeMajorRecyclerViewAdapter
import com.renbevo.vooop.ui.home.HomeViewModel
import com.renbevo.vooop.ui.home.SharedViewModel
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.VersionUpdateDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationError

/**
 * isAdded is a value stored when the object is built, and checkException reads that stored value
 * rather than the fragment's current state. hideLoading is called only from the bookList observer.
 */
class HomeObservers(
    lifecycle: Lifecycle,
    private val activity: FragmentActivity,
    private val context: Context,
    private val binding: FragmentHomeBinding,
    private val viewLifecycleOwner: LifecycleOwner,
    private val homeViewModel: HomeViewModel,
    private val bookViewModel: BookViewModel,
    private val sharedViewModel: SharedViewModel,
    private val listener: HomeObserverListener,
    private val isAdded: Boolean,
    private val hideLoading: () -> Unit
) :
    DefaultLifecycleObserver, GradeMajorRecyclerViewAdapter.OnRecyclerListener,
    DynamicButtonsAdapter.DynamicButtonListener {

    init {
        // Self-registration on the passed Lifecycle means the caller needs no separate addObserver
        // call.
        lifecycle.addObserver(this)
    }

    /**
     * Each of the four section builders reassigns this field, so after a dynamicButtons emission
     * it holds the adapter of the last non-empty section handled, in the order top, midTop,
     * midDown, down.
     */
    private lateinit var dynamicButtonsAdapter: DynamicButtonsAdapter

    private val versionUpdateDialog: VersionUpdateDialog = VersionUpdateDialog()
    /**
     * One handler and one set of progress, connection-error and server-error dialogs serve every
     * error observer below, so they all reuse the same dialog instances.
     */
    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()

    /**
     * Each observer is bound to viewLifecycleOwner, so LiveData removes them all when that view
     * lifecycle is destroyed.
     */
    fun observe() {
        homeViewModel.checkForUpdate.observe(viewLifecycleOwner) { checkForUpdateResponse ->
            if (MainActivity.checkForUpdateBool && checkForUpdateResponse.result != null) {
                // The dialog appears only if the MainActivity flag is set, a result exists and
                // versionCode is above 85: 86 shows it, 85 does not. isForce becomes the "1" or
                // "0" string that decline() compares against.
                if (checkForUpdateResponse.result.versionCode > 85) {
                    showUpdateDialog(
                        if (checkForUpdateResponse.result.isForce) "1" else "0",
                        checkForUpdateResponse.result.url,
                        checkForUpdateResponse.result.versionCode,
                        checkForUpdateResponse.result.description
                    )
                }
            }
        }

        homeViewModel.errorCheckForUpdate.observe(viewLifecycleOwner) {
            if (it.isError) {
                // The private checkException does nothing while the activity is finishing or when
                // isAdded was false, so this retry can only start if both checks pass.
                checkException(Throwable(it.throwable)) {
                    // Retry methods
                    listener.onInitApis()
                }
            }
        }

        homeViewModel.sliderList.observe(viewLifecycleOwner) {
            listener.onSetupSliderAdapter(it)
        }

        homeViewModel.errorSliderList.observe(viewLifecycleOwner) {
            if (it.isError) {
                checkException(Throwable(it.throwable)) {
                    // Retry methods
                    listener.onInitApis()
                }
            }
        }

        homeViewModel.bookList.observe(viewLifecycleOwner) {
            // A null or empty list hides the book section. In both branches homeContainer is then
            // shown and loading hidden, so the screen leaves its loading state after the first
            // emission even when there are no books.
            if (it == null || it.size == 0) {
                binding.homeBookListContainer.visibility = View.GONE
            } else {
                binding.homeBookListContainer.visibility = View.VISIBLE
                // A new adapter is built on every emission with the "school" type and this object
                // as listener, so item taps reach onGradeMajorBooksRecyclerItemClick.
                binding.rvHomeBookListH.adapter =
                    GradeMajorRecyclerViewAdapter(
                        context,
                        it,
                        "school",
                        this
                    )
                binding.rvHomeBookListH.setHasFixedSize(true)
            }
            binding.homeContainer.visibility = View.VISIBLE
            hideLoading()
        }

        homeViewModel.errorBookList.observe(viewLifecycleOwner) {
            if (it.isError) {
                // The !! throws NullPointerException if an error state carries no throwable.
                checkException(it.throwable!!) {
                    // Retry methods
                    listener.onInitApis()
                }
            }
        }

        bookViewModel.bookmarkBooks.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the listener only ever receives a non-null list.
            it?.let {
                listener.onInitBookmarkedBooks(it)
            }
        }

        bookViewModel.moreBookmarkBooks.observe(viewLifecycleOwner) {
            it?.let {
                listener.onMoreBookmarkBooks(it)
            }
        }

        bookViewModel.errorBookmarkedBooks.observe(viewLifecycleOwner) {
            if (it.isError) {
                // This calls expHandler.checkException directly instead of the private
                // checkException, so the isFinishing and isAdded guards are not applied here.
                expHandler.checkException(
                    context,
                    activity,
                    it.throwable!!,
                    progressDialog,
                    connectionErrorDialog,
                    serverErrorDialog
                ) {
                    // Retry methods
                    listener.onCheckBookmarkedBooks()
                    listener.onCheckLoginStatus()
                    // The home APIs are reloaded only when bookList has never held a value.
                    // Bookmarks and login status are checked again on every retry.
                    if (homeViewModel.bookList.value == null)
                        listener.onInitApis()
                }
            }
        }

        homeViewModel.dynamicButtons.observe(viewLifecycleOwner) {
            // A section is shown only if its list is non-null and non-empty. A skipped section
            // keeps the visibility it already had.
            if (it != null && !it.isError) {
                it.buttons?.let { stb ->
                    stb.top?.let { stbt ->
                        if (stbt.isEmpty().not()) topDynamicButtonAdapter(
                            stbt
                        )
                    }
                    stb.midTop?.let { smt ->
                        if (smt.isEmpty().not()) midTopDynamicButtonAdapter(
                            smt
                        )
                    }
                    stb.midDown?.let { smd ->
                        if (smd.isEmpty().not()) midDownDynamicButtonAdapter(
                            smd
                        )
                    }
                    stb.down?.let { sd ->
                        if (sd.isEmpty().not()) downDynamicButtonAdapter(
                            sd
                        )
                    }
                }
            }
        }

        homeViewModel.errorDynamicButtons.observe(viewLifecycleOwner) {
            if (it.isError) {
                // Unlike the other retries, this one requests only the dynamic buttons again.
                expHandler.checkException(
                    context,
                    activity,
                    it.throwable!!,
                    progressDialog,
                    connectionErrorDialog,
                    serverErrorDialog
                ) {
                    // Retry methods
                    homeViewModel.dynamicButtons()
                }
            }
        }

        homeViewModel.shouldRetrieveBooks.observe(viewLifecycleOwner) {
            // A false emission does nothing; only true triggers a book retrieval.
            if (it)
                listener.onShouldRetrieveBooks()
        }

        sharedViewModel.userPoints.observe(viewLifecycleOwner) {
            // The points value is written as text into the gift shop button.
            binding.btnGiftShop.text = it.toString()
        }
    }

    /**
     * A force value of "1" changes only decline(); update() behaves the same for forced and
     * optional updates.
     */
    private fun showUpdateDialog(force: String, url: String, newVersion: Int, description: String?) {
        versionUpdateDialog.showDialog(
            activity,
            context,
            force,
            description,
            object : VersionUpdateDialog.OnClickDialogListener {
                override fun update() {
                    MainActivity.checkForUpdateBool = true
                    versionUpdateDialog.dismissDialog()
                    // The flag is set and the dialog closed before the URL is checked, so an
                    // invalid URL just closes the dialog and leaves the app running. A valid one
                    // is opened and the activity finishes.
                    if (URLUtil.isValidUrl(url)) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            activity.startActivity(intent)
                            activity.finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            NotificationDialog.Builder(activity)
                                .title("خطا در خواندن آدرس")
                                .background(NotificationError)
                                .build()
                        }
                    }
                }

                override fun decline() {
                    // Declining a forced update sets the flag and closes the activity. Declining
                    // an optional update only dismisses the dialog and leaves checkForUpdateBool
                    // unchanged.
                    if (force == "1") {
                        MainActivity.checkForUpdateBool = true
                        versionUpdateDialog.dismissDialog()
                        activity.finish()
                    } else {
                        versionUpdateDialog.dismissDialog()
                    }
                }
            }
        )
    }

    private fun checkException(t: Throwable, retryMethod: () -> Unit) {
        if (!activity.isFinishing && isAdded)
            // When the user taps retry, the handler calls onTryAgain, which runs the caller's
            // retry lambda.
            expHandler.handleException(
                context,
                activity,
                t,
                progressDialog,
                connectionErrorDialog,
                serverErrorDialog,
                object : ExceptionHandler.IExceptionHandler {
                    override fun onTryAgain() {
                        retryMethod()
                    }
                })
    }

    override fun onGradeMajorBooksRecyclerItemClick(
        bookList: List<Book>,
        position: Int,
        type: String
    ) {
        // Forwards the click unchanged, so the listener decides what to open for the tapped book
        // and list type.
        listener.onGradeMajorBooksItemClick(bookList, position, type)
    }

    /**
     * The four builders differ only in item type, target views and, for midDown, the extra true
     * flag passed to the adapter. Each one makes its section's container visible.
     */
    private fun topDynamicButtonAdapter(shop: List<DynamicButtonsResponse.Buttons.Top>) {
        dynamicButtonsAdapter = DynamicButtonsAdapter(this)
        dynamicButtonsAdapter.submitList(shop)
        binding.llDynamicButtonTop.visibility = View.VISIBLE
        binding.rvDynamicButtonTop.apply {
            adapter = dynamicButtonsAdapter
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
        }
    }

    private fun midTopDynamicButtonAdapter(shop: List<DynamicButtonsResponse.Buttons.MidTop>) {
        dynamicButtonsAdapter = DynamicButtonsAdapter(this)
        dynamicButtonsAdapter.submitList(shop)
        binding.llDynamicButtonMidTop.visibility = View.VISIBLE
        binding.rvDynamicButtonMidTop.apply {
            adapter = dynamicButtonsAdapter
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
        }
    }

    private fun midDownDynamicButtonAdapter(shop: List<DynamicButtonsResponse.Buttons.MidDown>) {
        // midDown is the only section whose adapter gets this second argument.
        dynamicButtonsAdapter = DynamicButtonsAdapter(this, true)
        dynamicButtonsAdapter.submitList(shop)
        binding.llDynamicButtonMidDown.visibility = View.VISIBLE
        binding.rvDynamicButtonMidDown.apply {
            adapter = dynamicButtonsAdapter
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
        }
    }

    private fun downDynamicButtonAdapter(shop: List<DynamicButtonsResponse.Buttons.Down>) {
        dynamicButtonsAdapter = DynamicButtonsAdapter(this)
        dynamicButtonsAdapter.submitList(shop)
        binding.llDynamicButtonDown.visibility = View.VISIBLE
        binding.rvDynamicButtonDown.apply {
            adapter = dynamicButtonsAdapter
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
        }
    }

    override fun onDynamicButtonClick(dynamicButton: DynamicButtons) {
        // This is the one handler for taps in all four sections, whichever adapter the tapped
        // button came from.
        openWebPage(dynamicButton.url)
    }

    private fun openWebPage(url: String) {
        val webPage = Uri.parse(url)
        val intent = Intent(
            Intent.ACTION_VIEW,
            if (url.startsWith("http://").not() && url.startsWith("https://").not()) {
                Uri.parse("http://$url")
            } else {
                webPage
            }
        )
        activity.startActivity(intent)
    }

}
