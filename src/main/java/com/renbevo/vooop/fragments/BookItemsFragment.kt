/*
 * Shows the book items under a parent chosen on the previous screen, using navigation arguments,
 * an activity-scoped view model and a list. onViewCreated runs four steps in order: it sets up the
 * host activity's toolbar, navigation bar and drawer, gives the list a vertical layout manager,
 * attaches a BookItemsObserver to the view model's value, then shows the progress dialog and
 * starts the request. The view model is handed to ApiCalls, and the observer, which holds the
 * list, empty-state text, refresh layout and progress dialog, renders what arrives. Only failures
 * return through the callback, where ExceptionHandler shows error dialogs and can retry.
 */
package com.renbevo.vooop.fragments

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renbevo.vooop.R
import com.renbevo.vooop.adapters.BookItemsRecyclerViewAdapter
import com.renbevo.vooop.api.ApiCalls
import com.renbevo.vooop.observers.BookItemsObserver
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.viewmodel.BookItemsViewModel

class BookItemsFragment : Fragment(), BookItemsRecyclerViewAdapter.OnRecyclerListener {

    private lateinit var mContext: Context
    private lateinit var mActivity: Activity

    private lateinit var mainView: View
    private lateinit var bookItemsObserver: BookItemsObserver

    /**
     * Set by initProcess; gradeId and majorId stay empty unless type is "school", and getBookItems
     * sends them as they are.
     */
    private var type: String = ""
    private var gradeId: String = ""
    private var majorId: String = ""

    private val args : BookItemsFragmentArgs by navArgs()
    private val apiCalls: ApiCalls = ApiCalls()
    val expHandler = ExceptionHandler()
    val progressDialog: ProgressDialog = ProgressDialog()
    val connectionErrorDialog: ConnectionErrorDialog = ConnectionErrorDialog()
    val serverErrorDialog: ServerErrorDialog = ServerErrorDialog()

    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with other
     * fragments in the same activity that ask for it.
     */
    private val bookItemsViewModel: BookItemsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_book_items, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContext = requireContext()
        mActivity = requireActivity()

        mainView = view

        // Order matters: the lateinit fields above must be set first, and the observer must be
        // attached before initProcess fires the first request, so that the result reaches the
        // list.
        prepareScreen()
        initAdapter()
        setupObservers()
        initProcess()
    }

    private fun prepareScreen(){
        // Setting the navigation bar colour needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            val window: Window? = mActivity.window
            window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.black)
        }

        // These views live in the activity's layout, not this fragment's; the ?. calls skip any
        // that are missing instead of throwing.
        mActivity.findViewById<TextView>(R.id.toolbar_middle_text)?.text = args.bookParentName
        mActivity.findViewById<FrameLayout>(R.id.toolbar_right_component)?.visibility = View.GONE
        mActivity.findViewById<FrameLayout>(R.id.toolbar_right)?.visibility = View.VISIBLE
        mActivity.findViewById<FrameLayout>(R.id.toolbar_share)?.visibility = View.GONE
        mActivity.findViewById<TextView>(R.id.toolbar_middle_text)?.visibility = View.VISIBLE
        mActivity.findViewById<ImageView>(R.id.toolbar_middle_image)?.visibility = View.GONE
        mActivity.findViewById<ConstraintLayout>(R.id.toolbar_main)?.visibility = View.VISIBLE
        mActivity.findViewById<BottomNavigationView>(R.id.bottom_nav)?.visibility = View.VISIBLE
        mActivity.findViewById<DrawerLayout>(R.id.drawer_layout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    private fun initAdapter(){
        mainView.findViewById<RecyclerView>(R.id.rv_book_items_v).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false)
    }

    private fun setupObservers(){
        // Read from args because the type field is only assigned later, in initProcess.
        val type = args.type

        val tvNoData = mainView.findViewById<TextView>(R.id.tv_no_data)
        val rvBookItems = mainView.findViewById<RecyclerView>(R.id.rv_book_items_v)
        val swipeContainer = mainView.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        bookItemsObserver = BookItemsObserver(mContext, type, tvNoData, rvBookItems, swipeContainer, progressDialog, this@BookItemsFragment)
        // Registered against the view lifecycle, so this observer is removed when this fragment's
        // view goes away.
        bookItemsViewModel.value.observe(viewLifecycleOwner, bookItemsObserver)
    }

    private fun initProcess(){
        type = args.type
        // Keeps a second dialog from opening if one is already showing.
        if (!progressDialog.isShow()){
            progressDialog.showDialog(mActivity, mContext)
        }
        // For any type other than "school", both ids keep their initial empty values.
        when(type){
            "school" -> {
                gradeId = args.gradeId
                majorId = args.majorId
            }
        }

        // Pull-to-refresh repeats the same request with the same ids.
        mainView.findViewById<SwipeRefreshLayout>(R.id.swipe_container).setOnRefreshListener {
            getBookItems()
        }

        getBookItems()
    }

    internal fun getBookItems(){
        apiCalls.getBookItems(mContext, gradeId, majorId,bookItemsViewModel, object: ApiCalls.IApiCallback{
            override fun onFailure(t: Throwable) {
                // Stops the refresh spinner here, since a failure never reaches the observer that
                // handles the success case.
                mainView.findViewById<SwipeRefreshLayout>(R.id.swipe_container)?.isRefreshing = false
                expHandler.handleException(mContext, mActivity, t, progressDialog, connectionErrorDialog, serverErrorDialog, object :ExceptionHandler.IExceptionHandler{
                    override fun onTryAgain() {
                        // Retrying calls getBookItems again, which builds a fresh callback, so
                        // repeated failures can be retried indefinitely.
                        getBookItems()
                    }
                })
            }
        })
    }

    override fun onRecyclerItemClick(bookItemId: String) {
        // Uses the type field set in initProcess and passes the parent name through unchanged.
        val action = BookItemsFragmentDirections.actionBookItemsFragmentToABookFragment(type, args.bookParentName, bookItemId)
        try {
            findNavController().navigate(action)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
