/*
 * Shows the user's saved books from the local database in a vertical list and opens a tapped book.
 * On view creation the fragment stores the view, context and activity, attaches an adapter over an
 * empty list, and sets up the shared toolbar, bottom bar and drawer. It then loads the rows, and
 * reloads them on each swipe-to-refresh. A tap arrives through the adapter's listener and becomes
 * a navigation to the single-book screen.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renbevo.vooop.R
import com.renbevo.vooop.adapters.MyBooksRecyclerViewAdapter
import com.renbevo.vooop.database.DBHandler
import com.renbevo.vooop.database.models.DBMyBook

import kotlinx.android.synthetic.main.fragment_my_books.view.*

class MyBooksFragment : Fragment(), MyBooksRecyclerViewAdapter.OnRecyclerListener {

    // Set in onViewCreated; any use before it throws because the property is uninitialized.
    private lateinit var mainView: View
    private lateinit var mContext: Context
    private lateinit var mActivity: Activity
    // Holds the rows in the order the database returned them; only the adapter receives them
    // reversed.
    private lateinit var myBooks: ArrayList<DBMyBook>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_books, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        mainView = view
        mContext = requireContext()
        mActivity = requireActivity()
        myBooks = ArrayList()
        // The adapter starts on an empty list, so the list is ready before the database read
        // replaces its adapter.
        mainView.recyclerView_myBooks.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mainView.recyclerView_myBooks.adapter = MyBooksRecyclerViewAdapter(
            mContext,
            myBooks,
            this
        )
        // Must run after the lateinit fields above are assigned, since both calls read them.
        prepareScreen()
        initProcess()
        mainView.swipe_container.setOnRefreshListener {
            initProcess()
        }
    }

    // The toolbar, bottom bar and drawer belong to the activity, so this fragment sets them each
    // time its view is created. The safe calls skip any view the activity's layout lacks.
    private fun prepareScreen() {
        // `navigationBarColor` exists only from API 21, so older devices keep their default bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.window?.navigationBarColor =
                ContextCompat.getColor(requireContext(), R.color.black)
        }

        mActivity.findViewById<TextView>(R.id.toolbar_middle_text)?.setText(R.string.my_books)
        mActivity.findViewById<FrameLayout>(R.id.toolbar_right_component)?.visibility = View.GONE
        mActivity.findViewById<FrameLayout>(R.id.toolbar_back_component)?.visibility = View.GONE
        mActivity.findViewById<FrameLayout>(R.id.toolbar_share)?.visibility = View.GONE
        mActivity.findViewById<TextView>(R.id.toolbar_middle_text)?.visibility = View.VISIBLE
        mActivity.findViewById<ImageView>(R.id.toolbar_middle_image)?.visibility = View.GONE
        mActivity.findViewById<ConstraintLayout>(R.id.toolbar_main)?.visibility = View.VISIBLE
        mActivity.findViewById<BottomNavigationView>(R.id.nav_view)?.visibility = View.VISIBLE
        mActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
            ?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    private fun initProcess() {
        getMyBooksData()
    }

    // A new adapter is attached on every load rather than updating the old one. Swipe-to-refresh
    // calls this again, so it also stops the refresh spinner and closes the handler when done.
    private fun getMyBooksData() {
        val dbHandler = DBHandler.getInstance(mContext)
        myBooks = dbHandler.readMyBooksAllData()
        // With no rows, the info text is shown and the adapter gets the empty list.
        if (myBooks.size == 0) {
            mainView.tv_info_my_book.visibility = View.VISIBLE
            mainView.recyclerView_myBooks.adapter = MyBooksRecyclerViewAdapter(
                mContext,
                myBooks,
                this
            )
        } else {
            mainView.tv_info_my_book.visibility = View.GONE
            mainView.recyclerView_myBooks.adapter = MyBooksRecyclerViewAdapter(
                mContext,
                myBooks.reversed(),
                this
            )
        }
        // Clears the spinner in both branches; without it, a pull-to-refresh would keep spinning.
        mainView.swipe_container.isRefreshing = false
        dbHandler.close()
    }

    override fun onMyBooksRecyclerItemClick(myBook: DBMyBook) {
        val action = MyBooksFragmentDirections.actionMyBooksFragmentToABookFragment(
            myBook.summaryName,
            myBook.bookParentName,
            myBook.bookId.substringAfter("_")
        )
        // navigate throws when the action cannot run from the current destination. The exception
        // is printed and the screen stays as it is.
        try {
            findNavController().navigate(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
