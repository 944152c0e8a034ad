package com.renbevo.vooop.vuforia.imageTargets

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.utils.purchasePath
import com.vuforia.CameraDevice
import com.vuforia.DataSet

/**
 * The AR screen: the camera tracks the pages of the book whose AR pack was unzipped into
 * purchasePath() + "school_<bookId>" (data set "school_<bookId>.xml", targets "page_<N>"), and a
 * recognised page opens the content list of that page.
 */
class ImageTargets : BaseFragment(), CameraDevice.Listener {

    private val bookId get() = requireArguments().getString("bookId")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { setBackgroundColor(Color.BLACK) }

    override fun onResume() {
        super.onResume()
        imageTargetEnteredTime = System.currentTimeMillis()
        DataSet.load(requireContext().purchasePath() + "school_$bookId/school_$bookId.xml")?.let {
            CameraDevice.getInstance().start(it, this)
        }
    }

    override fun onPause() {
        CameraDevice.getInstance().stop()
        super.onPause()
    }

    /** Called on the camera's thread; the first page recognised while the screen shows opens. */
    override fun onTargetFound(targetName: String) {
        view?.post {
            if (!isResumed) return@post
            CameraDevice.getInstance().stop()
            val args = requireArguments()
            navigate(
                ImageTargetsDirections.actionImageTargetsToContentListFragment(
                    parentName = args.getString("parentName")!!,
                    bookName = args.getString("bookName")!!,
                    contentListType = "Media",
                    pageNumber = targetName.substringAfterLast('_'),
                    bookId = bookId,
                    sectionId = null,
                    isReversed = bookId == "180"
                )
            )
        }
    }

    companion object {
        /** When the screen was last entered, for the time spent scanning. */
        var imageTargetEnteredTime: Long = 0
    }
}
