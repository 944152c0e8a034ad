/*
 * Shows a downloaded PDF book with its title, publisher and a description that can be expanded,
 * while hiding the host activity's toolbar and bottom bar. When the view is created it adjusts the
 * window, wires the click handlers, then copies the navigation arguments into postDetail and the
 * related fields. If a file for the post is already in the downloads documents folder, the PDF
 * opens at once. Otherwise DownloadUpload starts a download and later calls resSuccess, and the
 * "finished" type routes to openPdf. postDetail is assigned in initProcess, and the provider
 * button and openPdf both read it.
 */
package com.renbevo.vooop.fragments

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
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
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renbevo.vooop.R
import com.renbevo.vooop.models.ASingleBookResponse
import com.renbevo.vooop.models.PagePostDetail
import com.renbevo.vooop.pdfviewer.PDFView
import com.renbevo.vooop.pdfviewer.listener.OnPageChangeListener
import com.renbevo.vooop.pdfviewer.listener.OnTapListener
import com.renbevo.vooop.pdfviewer.scroll.DefaultScrollHandle
import com.renbevo.vooop.pdfviewer.util.FitPolicy
import com.renbevo.vooop.utils.DownloadUpload
import com.renbevo.vooop.utils.ImageManager
import com.renbevo.vooop.utils.Utils

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

class PdfViewerFragment : Fragment(), DownloadUpload.DownloadUploadResponse, OnPageChangeListener, OnTapListener {
    /**
     * navArgs is a lazy delegate, so the arguments bundle is parsed on first access, inside
     * initProcess.
     */
    private val args: PdfViewerFragmentArgs by navArgs()
    private val utils = Utils()
    /**
     * This fragment is passed as the response listener, so download results come back through
     * resSuccess and resFailure.
     */
    private val downloadUpload = DownloadUpload(this)
    private val imageManager = ImageManager()


    // - defining vars
    private var bookType = ""
    private var bookParentName = ""
    /**
     * Assigned only in initProcess; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var postDetail: PagePostDetail
    private var tempBook: ASingleBookResponse? = null

    // variables
    private var descriptionExpanded = false

    /**
     * Captured in onViewCreated so the download and image helpers get a non-null context and
     * activity.
     */
    private lateinit var mContext : Context
    private lateinit var mActivity : Activity
    private var mainView : View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_pdf_viewer, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView = view
        mContext = requireContext()
        mActivity = requireActivity()
        // Order matters: setupEvents only registers handlers, and the provider handler reads
        // postDetail on click, which is after initProcess has assigned it.
        prepareScreen()
        setupEvents()
        initProcess()
    }

    override fun cancelDownloadUpload(type: String) {

    }

    override fun resSuccess(resString: String, type: String) {
        // Only the type is forwarded; the response string is ignored.
        response(type)
    }

    override fun resFailure(resString: String) {

    }

    private fun prepareScreen() {
        // 5.0+
        if (Build.VERSION.SDK_INT >= 21) {
            val window = activity?.window
            window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.black)
        }

        // leave fullscreen and no-limits layout
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // The views are looked up on the host activity, so a missing view yields null and the safe
        // call skips it.
        val mainToolbar = activity?.findViewById<ConstraintLayout>(R.id.toolbar_main)
        mainToolbar?.visibility = View.GONE

        val bottomBar = activity?.findViewById<BottomNavigationView>(R.id.bottom_nav)
        bottomBar?.visibility = View.GONE

        val drawLayout = activity?.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Leaves the drawer unlocked, so it can still be swiped open over the viewer.
        drawLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    private fun setupEvents() {
        requireView().findViewById<ImageView>(R.id.btn_dropdown).setOnClickListener {
            // When expanded, the panel is hidden and the down arrow shown; when collapsed, the
            // panel is shown with the up arrow.
            if(descriptionExpanded){
                descriptionExpanded = false
                requireView().findViewById<ConstraintLayout>(R.id.ll_description).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.btn_dropdown).setImageResource(R.drawable.ic_down_arrow3)
            } else {
                descriptionExpanded = true
                requireView().findViewById<ConstraintLayout>(R.id.ll_description).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.btn_dropdown).setImageResource(R.drawable.ic_up_arrow3)
            }
        }

        requireView().findViewById<CircleImageView>(R.id.btn_provider).setOnClickListener {
            onProviderButtonClick(postDetail.publisherId.toString())
        }
    }

    private fun initProcess(){
        // Errors while reading arguments are printed instead of being thrown.
        try {
            bookType = args.type
            tempBook = args.tempBook
            bookParentName = args.bookParentName
            postDetail = args.postDetail
        }catch (e: Exception){
            e.printStackTrace()
        }

        // check file exist
        val filePath = utils.checkItemExist(postDetail.postId.toString() + "_" + postDetail.name,
            utils.downloadsDocumentsPath(mContext))
        if(filePath != ""){
            openPdf()
        } else {
            // When the file is absent, the download runs; its "finished" callback opens the PDF
            // through response.
            downloadUpload.initDownloadFile(mContext,
                utils.downloadsDocumentsPath(mContext), bookType, mActivity, postDetail, bookParentName)
        }

        // - set publisher image, title, name and description
        if(postDetail.publisherName == "لایو بوک"){
            Glide.with(this)
                .load(R.drawable.placeholder)
                .into(requireView().findViewById<CircleImageView>(R.id.btn_provider))
        } else {
            imageManager.newStreamImage(mContext,
                postDetail.publisherThumbnailId, R.drawable.placeholder2, requireView().findViewById(R.id.btn_provider))
        }
        requireView().findViewById<TextView>(R.id.tv_title).text = postDetail.name
        // Shows the localized provider label, a colon, then the publisher name.
        requireView().findViewById<TextView>(R.id.tv_provider_name).text = mContext.resources.getString(R.string.provider) + ": " + postDetail.publisherName
        requireView().findViewById<TextView>(R.id.tv_description).text = postDetail.description
    }

    private fun openPdf(){

        try {
            // Loads "<postId>_<name>.pdf" from the downloads folder, starting at page 0 with
            // annotations drawn, a scroll handle, spacing of 10 between pages, and each page
            // fitted to both width and height.
            requireView().findViewById<PDFView>(R.id.pdf_view)
                .fromFile(
                    File(
                        utils.downloadsDocumentsPath(mContext)
                                + "${postDetail.postId}_${postDetail.name}.pdf"
                    )
                )
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .scrollHandle(
                    DefaultScrollHandle(
                        mContext
                    )
                )
                .spacing(10)
                .pageFitPolicy(
                    FitPolicy.BOTH
                ) // mode to fit pages in the view
                .load()

        }catch (e: Exception){
            // Load failures are printed rather than propagated.
            e.printStackTrace()
        }
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
    }

    override fun onTap(e: MotionEvent?): Boolean {
        return true
    }

    private fun response(type: String){
        // Only the "finished" type acts; any other type is ignored.
        when(type){
            "finished" -> {
                openPdf()
            }
        }
    }

    private fun onProviderButtonClick(uID: String) {
    }
}
