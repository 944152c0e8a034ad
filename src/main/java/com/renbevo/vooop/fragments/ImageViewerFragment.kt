/*
 * Shows one post's image in a zoomable view, along with its title, its publisher's name and
 * thumbnail, and a description that can be collapsed. onViewCreated stores the root view, context
 * and activity, then calls three steps in order. prepareScreen adjusts the host activity's window
 * and hides its chrome. setupEvents wires the description toggle. initProcess reads the navigation
 * arguments into postDetail, fills the text views and calls openImage, which reads postDetail to
 * build the URL and headers. Because of this, postDetail must be set before openImage runs.
 */
package com.renbevo.vooop.fragments

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renbevo.vooop.R
import com.renbevo.vooop.models.ASingleBookResponse
import com.renbevo.vooop.models.PagePostDetail
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ImageManager
import de.hdodenhof.circleimageview.CircleImageView

class ImageViewerFragment : Fragment() {

    /**
     * navArgs() parses the fragment's argument Bundle through ImageViewerFragmentArgs.fromBundle
     * on first access, so a missing or null argument throws at that point.
     */
    private val args: ImageViewerFragmentArgs by navArgs()
    /**
     * Set in onViewCreated before any helper runs; setupEvents, initProcess and openImage all look
     * up child views through it with !!.
     */
    private var mainView: View? = null
    private lateinit var mContext: Context
    private lateinit var mActivity: Activity
    private var tempBook: ASingleBookResponse? = null
    private var postDetail: PagePostDetail? = null
    private val imageManager = ImageManager()
    /**
     * Starts false, so the first dropdown tap takes the else branch and shows the description
     * panel.
     */
    private var descriptionExpanded = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_image_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView = view
        mContext = requireContext()
        mActivity = requireActivity()
        // prepareScreen only touches the activity, while the next two calls need mainView and
        // mContext, which are assigned above.
        prepareScreen()
        setupEvents()
        initProcess()
    }

    private fun prepareScreen() {
        // Window.navigationBarColor is only available from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            mActivity.window?.navigationBarColor = ContextCompat.getColor(
                requireContext(), R.color.black
            )
        }
        // Clearing FLAG_FULLSCREEN brings back the status bar, and clearing FLAG_LAYOUT_NO_LIMITS
        // keeps the window inside the screen's normal bounds.
        mActivity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mActivity.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // These views belong to the host activity's layout; the ?. calls leave everything
        // unchanged when findViewById finds no view with that id.
        val toolbar = mActivity.findViewById<ConstraintLayout>(R.id.toolbar_main)
        toolbar?.visibility = View.GONE
        val nav = mActivity.findViewById<BottomNavigationView>(R.id.bnv_main)
        nav?.visibility = View.GONE
        val layoutDrawer =
            mActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
        layoutDrawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    private fun setupEvents() {
        // Each tap flips descriptionExpanded and updates the panel's visibility and the arrow icon
        // together, so the icon always matches whether the panel is shown.
        mainView!!.findViewById<ImageView>(R.id.btn_dropdown).setOnClickListener {
            if (descriptionExpanded) {
                descriptionExpanded = false
                val layout = mainView!!.findViewById<ConstraintLayout>(R.id.ll_description)
                layout.visibility = View.GONE
                mainView!!.findViewById<ImageView>(R.id.btn_dropdown)
                    .setImageResource(R.drawable.ic_down_arrow3)
            } else {
                descriptionExpanded = true
                val layout = mainView!!.findViewById<ConstraintLayout>(R.id.ll_description)
                layout.visibility = View.VISIBLE
                mainView!!.findViewById<ImageView>(R.id.btn_dropdown)
                    .setImageResource(R.drawable.ic_up_arrow3)
            }
        }
        mainView!!.findViewById<CircleImageView>(R.id.btn_provider).setOnClickListener {
            onProviderButtonClick("")
        }
    }

    private fun initProcess() {
        try {
            // Reading args here triggers the Bundle parsing; if it throws, the trace is printed
            // and both fields keep their previous (null) values.
            tempBook = args.tempBook
            postDetail = args.postDetail
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // fileId is either a full URL or a server id; openImage tells them apart using
        // postDetail.fromOutside.
        openImage(postDetail!!.fileId)
        // The app's own publisher has no remote thumbnail, so the bundled placeholder is shown
        if (postDetail!!.publisherName == "لایو بوک") {
            Glide.with(this).load(R.drawable.placeholder)
                .into(mainView!!.findViewById<CircleImageView>(R.id.btn_provider))
        } else {
            imageManager.newStreamImage(
                mContext,
                postDetail!!.publisherThumbnailId,
                R.drawable.placeholder2,
                mainView!!.findViewById(R.id.btn_provider)
            )
        }
        mainView!!.findViewById<TextView>(R.id.tv_title).setText(postDetail!!.name)
        mainView!!.findViewById<TextView>(R.id.tv_provider_name)
            .setText(mContext.resources.getString(R.string.provider) + ": " + postDetail!!.publisherName)
        mainView!!.findViewById<TextView>(R.id.tv_description).setText(postDetail!!.description)
    }

    private fun openImage(imageId: String) {
        // For outside posts, imageId is already the full URL and is used unchanged; for a post
        // that is not from outside with id "abc", the URL becomes the fixed base path followed by
        // "abc".
        var baseUrl = imageId
        // Images hosted by the app's own file server are referenced by id only
        if (!postDetail!!.fromOutside)
            baseUrl = "https://files.media-host.example/api/media/images/" + imageId
        try {
            val headers = LazyHeaders.Builder()
                .addHeader("Content-Type", "application/json")
                .addHeader("User-Agent", EncAndHash.setHeader())
            // The user's token is only sent to the app's own file server
            if (!postDetail!!.fromOutside)
                // The builder is changed in place, so this conditional header is included when
                // headers.build() is called below.
                headers.addHeader("Authorization", "Bearer " + EncAndHash.getToken(mContext))
            // Glide.with(this) ties the request to this fragment's lifecycle, so loading pauses or
            // is cleared along with the fragment.
            Glide.with(this)
                .load(
                    GlideUrl(
                        baseUrl, headers.build()
                    )
                ).into(mainView!!.findViewById<PhotoView>(R.id.image_view))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onProviderButtonClick(providerUserName: String) {
    }
}
