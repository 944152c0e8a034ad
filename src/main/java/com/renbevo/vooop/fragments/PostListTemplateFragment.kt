/*
 * Shows a vertical list of posts and passes share and play taps on to a listener. The init block
 * copies the constructor values into the arguments Bundle, and onCreate reads them back from
 * there. This way, a fragment re-created through the no-argument constructor gets its list and
 * sharing flag from the restored arguments. Taps go from the adapter to this fragment through
 * OnRecyclerListener, then on to listener.
 */
package com.renbevo.vooop.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.adapters.PostListRecyclerViewAdapter
import com.renbevo.vooop.models.PagePostDetail
import kotlinx.android.synthetic.main.fragment_post_list_template.view.*

// The defaults give the no-argument constructor that the system uses to re-create the fragment.
// The list and the sharing flag are kept in the arguments for that, and the parent fragment, which
// hands in the listener, is then the listener.
class PostListTemplateFragment(private val onPostList: OnPostList? = null, var postList: List<PagePostDetail> = emptyList(), var allowSharing: Boolean = false) : Fragment(), PostListRecyclerViewAdapter.OnRecyclerListener {
    private lateinit var mContext: Context
    private lateinit var mainView: View
    // Resolved on every call and never cached; if no listener was passed in and the parent
    // fragment does not implement OnPostList, the cast throws at tap time.
    val listener: OnPostList get() = onPostList ?: parentFragment as OnPostList

    // Runs during construction, before the fragment is attached; ArrayList(postList) makes the
    // copy that putParcelableArrayList needs.
    init {
        arguments = Bundle().apply {
            putParcelableArrayList("POST_LIST", ArrayList(postList))
            putBoolean("ALLOW_SHARING", allowSharing)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if "POST_LIST" is missing, which cannot happen after init unless the
        // arguments are replaced without that key.
        postList = requireArguments().getParcelableArrayList<PagePostDetail>("POST_LIST")!!
        allowSharing = requireArguments().getBoolean("ALLOW_SHARING")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_post_list_template, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        mainView = view
        view.rv_post_list.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // The adapter gets the list read in onCreate, and the sharing flag decides whether share
        // is offered.
        view.rv_post_list.adapter = PostListRecyclerViewAdapter(mContext, postList, this, allowSharing)
        // An empty list shows the no-data text; INVISIBLE rather than GONE keeps the list's layout
        // space.
        if(postList.isEmpty()){
            mainView.tv_no_data_2.visibility = View.VISIBLE
            mainView.rv_post_list.visibility = View.INVISIBLE
        }else{
            mainView.tv_no_data_2.visibility = View.INVISIBLE
            mainView.rv_post_list.visibility = View.VISIBLE
        }
    }

    // Despite its name, the parameter is a single post and is passed on unchanged.
    override fun onShareButtonClick(postList: PagePostDetail) {
        listener.onShareClick(postList)
    }

    override fun onPlayButtonClick(postList: PagePostDetail) {
        listener.onPlayClick(postList)
    }

    // The parent fragment implements this when it relies on the fallback in listener.
    interface OnPostList{
        fun onShareClick(postList: PagePostDetail)
        fun onPlayClick(postList: PagePostDetail)
    }
}
