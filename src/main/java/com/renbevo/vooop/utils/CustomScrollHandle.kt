/*
 * Keeps a handle view on the PDFView edge in step with scrolling and lets a drag on it move the
 * document. The PDFView calls setupLayout to attach the handle, setScroll with a 0–1 fraction as
 * the document scrolls, setPageNum as pages change, and hideDelayed when scrolling stops.
 * setPosition clamps the handle inside the PDFView and calculateMiddle updates
 * relativeHandlerMiddle, the value that both drawing and dragging use to turn a handle position
 * into a document offset. Hiding is a Runnable on the main-thread Handler, which touches and
 * scrolls cancel.
 */
package com.renbevo.vooop.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.ScrollHandle

/**
 * Drag handle on the edge of a PDFView: it follows the scroll position, can be dragged to move
 * through the document and hides itself a second after scrolling stops.
 *
 * @param inverted puts the handle on the left (vertical swipe) or the top (horizontal swipe)
 * instead of the right or the bottom.
 * @param showPageNumber shows the current page number on the handle; the readers that show their
 * own printed page numbers pass false.
 */
@SuppressLint("ViewConstructor")
class CustomScrollHandle(
    context: Context,
    private val inverted: Boolean,
    private val showPageNumber: Boolean
) : RelativeLayout(context), ScrollHandle {

    private val textView = TextView(context)
    /**
     * Posting and removing the same hideRunnable instance is what lets a new scroll or touch
     * cancel a pending hide.
     */
    private val hideHandler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { hide() }
    private var pdfView: PDFView? = null
    /**
     * Offset of the handle's middle used when mapping between handle position and document
     * position. It is recalculated after every move.
     */
    private var relativeHandlerMiddle = 0f
    /**
     * Distance from the touch point to the handle's edge at ACTION_DOWN, so the handle does not
     * jump to the finger while dragging.
     */
    private var currentPos = 0f

    init {
        // Starts invisible, and the first setScroll shows it.
        visibility = INVISIBLE
        textView.setTextColor(Color.BLACK)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
    }

    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ).toInt()

    override fun setupLayout(pdfView: PDFView) {
        val vertical = pdfView.isSwipeVertical
        // With a vertical swipe the handle is 65 dp wide and 40 dp tall. With a horizontal swipe
        // the sizes swap.
        val width = if (vertical) HANDLE_LONG else HANDLE_SHORT
        val height = if (vertical) HANDLE_SHORT else HANDLE_LONG
        val align = when {
            vertical && inverted -> ALIGN_PARENT_LEFT
            vertical -> ALIGN_PARENT_RIGHT
            inverted -> ALIGN_PARENT_TOP
            else -> ALIGN_PARENT_BOTTOM
        }
        background = GradientDrawable().apply {
            setColor(Color.LTGRAY)
            // A radius of half the 40 dp short side, 20 dp, gives the handle fully rounded ends.
            cornerRadius = dp(HANDLE_SHORT / 2).toFloat()
        }

        val lp = LayoutParams(dp(width), dp(height))
        lp.setMargins(0, 0, 0, 0)
        lp.addRule(align)

        val tvlp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        tvlp.addRule(CENTER_IN_PARENT, TRUE)
        // The page number view is only added when requested. setPageNum still updates the detached
        // TextView otherwise.
        if (showPageNumber) addView(textView, tvlp)

        // The handle places itself inside the PDFView, and the reference is kept for later
        // position and size reads.
        pdfView.addView(this, lp)
        this.pdfView = pdfView
    }

    override fun destroyLayout() {
        pdfView?.removeView(this)
    }

    override fun setScroll(position: Float) {
        // A scroll either makes the handle appear or cancels the hide queued by the last
        // hideDelayed, so it stays visible while scrolling continues.
        if (!shown()) show() else hideHandler.removeCallbacks(hideRunnable)
        pdfView?.let {
            // The fraction becomes pixels along the scroll axis, e.g. 0.5 on a 2000 px tall view
            // gives 1000.
            setPosition((if (it.isSwipeVertical) it.height else it.width) * position)
        }
    }

    private fun setPosition(pos: Float) {
        val view = pdfView ?: return
        // A zero-sized view can turn the fraction into NaN or infinity; those positions are
        // dropped.
        if (pos.isInfinite() || pos.isNaN()) return
        val vertical = view.isSwipeVertical
        val pdfViewSize = (if (vertical) view.height else view.width).toFloat()
        val handleSize = dp(HANDLE_SHORT)
        var newPos = pos - relativeHandlerMiddle
        // Clamps to [0, pdfViewSize − handleSize]. With 2000 px and a 40 px handle, 1990 becomes
        // 1960.
        if (newPos < 0) newPos = 0f
        else if (newPos > pdfViewSize - handleSize) newPos = pdfViewSize - handleSize
        if (vertical) y = newPos else x = newPos
        calculateMiddle()
        invalidate()
    }

    private fun calculateMiddle() {
        val view = pdfView ?: return
        val vertical = view.isSwipeVertical
        val pos = if (vertical) y else x
        val viewSize = (if (vertical) height else width).toFloat()
        val pdfViewSize = (if (vertical) view.height else view.width).toFloat()
        // New middle = (position + old middle) / PDFView size × handle size. E.g. position 500,
        // old middle 0, PDFView 2000, handle 40 → 10. The guard skips this before layout, when the
        // size is 0.
        if (pdfViewSize > 0) relativeHandlerMiddle = (pos + relativeHandlerMiddle) / pdfViewSize * viewSize
    }

    override fun hideDelayed() {
        hideHandler.postDelayed(hideRunnable, HIDE_DELAY_MS)
    }

    override fun setPageNum(pageNum: Int) {
        val text = pageNum.toString()
        if (textView.text.toString() != text) textView.text = text
    }

    override fun shown(): Boolean = visibility == VISIBLE

    override fun show() {
        visibility = VISIBLE
    }

    override fun hide() {
        visibility = INVISIBLE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val view = pdfView
        // With no view, no pages, or the whole document fitting on screen, there is nothing to
        // drag, so touches go to the default handling.
        if (view == null || view.pageCount <= 0 || view.documentFitsView()) {
            return super.onTouchEvent(event)
        }
        val vertical = view.isSwipeVertical
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // Stops an ongoing fling so it does not fight the drag, and keeps the handle from
                // hiding mid-drag.
                view.stopFling()
                hideHandler.removeCallbacks(hideRunnable)
                currentPos = if (vertical) event.rawY - y else event.rawX - x
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (vertical) {
                    setPosition(event.rawY - currentPos + relativeHandlerMiddle)
                    // Turns the handle's middle into a 0–1 offset of the handle's own height and
                    // scrolls the document there without animation.
                    view.setPositionOffset(relativeHandlerMiddle / height, false)
                } else {
                    setPosition(event.rawX - currentPos + relativeHandlerMiddle)
                    view.setPositionOffset(relativeHandlerMiddle / width, false)
                }
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                // On release, the hide is queued again and the document snaps to a page boundary.
                hideDelayed()
                view.performPageSnap()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private companion object {
        /**
         * The handle sizes are in dp, converted through dp() when used. The hide delay is in
         * milliseconds.
         */
        const val HANDLE_LONG = 65
        const val HANDLE_SHORT = 40
        const val HIDE_DELAY_MS = 1000L
    }
}
