package com.renbevo.vooop.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renbevo.vooop.AppTest
import com.renbevo.vooop.R
import com.renbevo.vooop.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Exam jobs: ready-made exams, exam results, making an exam, my created exams. */
class ExamJobsTest : AppTest() {

    /** Signed in on grade 7, whose book "Math 7" has ready-made exams and a question bank. */
    private fun signInGrade7() {
        signIn()
        prefs.homeDetailGradeSectionId = "2"
        prefs.homeDetailGradeId = "7"
    }

    @Test
    fun readyMadeExamOfASectionOpensInTheBrowser() {
        signInGrade7()
        launch()
        waitForDestination(R.id.homeFragment)
        tapText("Math 7")
        waitForDestination(R.id.bookFragment)
        click(R.id.btn_exam)
        waitForDestination(R.id.indexFragment)
        tapText("Integers")
        tapText("Adding integers")
        waitForDestination(R.id.contentListFragment)
        waitUntil("exam list") { visibleTexts().any { it.contains("Adding integers") && it != "Adding integers" } || findByText("آسان") != null }
        val easy = findByText("آسان")!!.rootOfItem()
        easy.findViewById<View>(R.id.btnStart).performClick()
        waitUntil("browser intent") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!, intent.dataString!!.contains("examResult"))
    }

    // --- small helpers -------------------------------------------------------------------------

    private fun findByText(text: String, root: View = activity.window.decorView): TextView? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findByText(text, root.getChildAt(i))?.let { return it }
        return null
    }

    /** The RecyclerView/list item that holds this view. */
    private fun View.rootOfItem(): View {
        var v = this
        while (v.parent is View && v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    /** Taps the nearest clickable view around the visible text, as a finger on it would. */
    private fun tapText(text: String) {
        waitUntil("text $text") { findByText(text) != null }
        var v: View = findByText(text)!!
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: error("nothing clickable around $text")
        v.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
