/*
 * Robolectric UI tests for the exam features: ready-made exams opened in a browser or as a PDF,
 * the exam filter and likes, a guest sent to login, an exam result coming back from the exam site
 * into the profile report, and custom exams built and checked step by step. The AppTest extensions
 * below build each test's path. They set onboarding prefs, sign in and launch, then walk screens
 * by view id and visible text and wait on the nav destination. Hand-offs to the browser are read
 * as started ACTION_VIEW intents. A link coming back is replayed by relaunching MainActivity with
 * it, which replaces `scenario` and `activity`, so later lookups see the new activity.
 */
package com.renbevo.vooop.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.renbevo.vooop.AppTest
import com.renbevo.vooop.R
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Exam jobs: ready-made exams, exam results, making an exam, my created exams. */
class ExamJobsTest : AppTest() {

    @Test
    fun readyMadeExamsOfASectionOpenOnlineAndAsPdf() {
        openExamTab()
        // Starting an exam of this row goes out to the browser; nextBrowserUrl takes that intent
        // off the started-activity queue.
        item("آسان").findViewById<View>(R.id.btnStart).performClick()
        val online = nextBrowserUrl()
        // The URL is the assertion message, so a failure shows what was opened.
        assertTrue(online, online.startsWith("https://exams.example/exam/") && online.contains("examResult"))

        item("Integers test sheet").findViewById<View>(R.id.btnShowPdf).performClick()
        // The peek leaves the intent queued, so the next line's nextStartedActivity still reads
        // it.
        waitUntil("pdf viewer") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.rajat.pdfviewer.PdfViewerActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun examFilterKeepsOnlyPdfExamsAndLikesCount() {
        openExamTab()
        tap(R.id.btn_filter)
        val filter = ShadowDialog.getLatestDialog()
        // Only the radio button is set here; the list changes after the confirm click.
        filter.findViewById<CompoundButton>(R.id.rbSampleQuestion).isChecked = true
        filter.findViewById<View>(R.id.btn_confirm).performClick()
        // Both checks must hold, so a list that has not yet dropped the online exam does not pass
        // early.
        waitUntil("only the pdf exam") { findText("آسان") == null && findText("Integers test sheet") != null }

        val pdf = item("Integers test sheet")
        // The count is read before the click so the expectation is relative: a row showing 4 must
        // come to show "5".
        val likes = pdf.findViewById<TextView>(R.id.tvLikeCount).text.toString().toInt()
        pdf.findViewById<View>(R.id.ivLike).performClick()
        // The row is looked up again on every poll, since the list may bind a new view after the
        // update.
        waitUntil("like counted") { item("Integers test sheet").findViewById<TextView>(R.id.tvLikeCount).text == "${likes + 1}" }
    }

    @Test
    fun aGuestWhoStartsAnExamIsSentToLogin() {
        // Onboarded without signIn, so the app runs as a guest.
        onboarded(grade7 = true)
        launchAndOpenExamTab()
        item("آسان").findViewById<View>(R.id.btnStart).performClick()
        waitForDestination(R.id.loginFragment)
    }

    @Test
    fun examResultIsSavedInProfileAndReportShowsTheScore() {
        openExamTab()
        item("آسان").findViewById<View>(R.id.btnStart).performClick()
        // Parsed so the exam id (last path segment) and the callBack query parameter can be read.
        val online = Uri.parse(nextBrowserUrl())
        // the exam web page: 2 questions, one right (2) and one wrong (3)
        backend.submitExamAnswers(online.lastPathSegment!!.toInt(), 2, 3)
        // The callBack URL is opened as the browser would hand it back, which restarts
        // MainActivity.
        openLink(online.getQueryParameter("callBack")!!)
        waitUntil("saved notice") { dialogTexts().contains("کارنامه آزمون شما در پروفایل ذخیره شد") }
        ShadowDialog.getLatestDialog().dismiss()

        waitForDestination(R.id.homeFragment)
        tap(R.id.profileFragment)
        waitForDestination(R.id.profileFragment)
        tap(R.id.btnExamReport)
        waitForDestination(R.id.myExamsFragment)
        val row = item("Adding integers")
        row.findViewById<View>(R.id.tvScoreDetails).performClick()
        // The score panel of the row only becomes visible after its score-details click.
        waitUntil("score") { row.findViewById<View>(R.id.cl_exam_score).visibility == View.VISIBLE }
        row.findViewById<View>(R.id.btnExamReport).performClick()
        waitForDestination(R.id.examReportFragment)
        // One right answer out of the two submitted gives 1/2 = 50.0 %.
        waitUntil("score") { activity.findViewById<TextView>(R.id.tvScore)?.text?.contains("50.0 %") == true }
        assertEquals("1", activity.findViewById<TextView>(R.id.tvCorrectAnswerCount).text)
        tap(R.id.btnExamDetail)
        // The detail link must carry the same exam code that was in the online exam's path.
        assertTrue(nextBrowserUrl().contains("examCode=${online.lastPathSegment}"))
    }

    @Test
    fun aCustomExamStartsOnlineAndItsLinkComesBackHome() {
        makeExamUpToDetails()
        type(R.id.et_exam_title, "My integers")
        type(R.id.et_exam_time, "30")
        tap(R.id.btn_confirm)
        val url = nextBrowserUrl()
        // Custom exams go to the same exam site, marked by createOnlineExam instead of examResult.
        assertTrue(url, url.startsWith("https://exams.example/exam/") && url.contains("createOnlineExam"))
        openLink(Uri.parse(url).getQueryParameter("callBack")!!)
        waitForDestination(R.id.homeFragment)
    }

    @Test
    fun customExamChecksItsCountsTitleAndTime() {
        // The lambda runs on the hardness screen before the default counts are typed, so the later
        // "1" values let the flow go on.
        makeExamUpToDetails(easy = "1") {
            // more easy questions than the chapter holds
            type(R.id.et_easy_field, "9")
            tap(R.id.btnConfirm)
            // An over-limit count sets an error on the field and keeps the hardness screen.
            assertNotNull(activity.findViewById<EditText>(R.id.et_easy_field).error)
            assertEquals(R.id.examHardnessFragment, nav.currentDestination?.id)
        }
        type(R.id.et_exam_time, "30")
        tap(R.id.btn_confirm)
        // With a time but no title, confirm marks the title field.
        assertNotNull(activity.findViewById<EditText>(R.id.et_exam_title).error)
        type(R.id.et_exam_title, "Exam A")
        type(R.id.et_exam_time, "181")
        tap(R.id.btn_save_exam)
        // 181 minutes is refused on save as well, and the details screen stays.
        assertNotNull(activity.findViewById<EditText>(R.id.et_exam_time).error)
        assertEquals(R.id.takeExamDetailFragment, nav.currentDestination?.id)
    }

    @Test
    fun aSavedCustomExamShowsInMyCreatedExamsAndOpens() {
        makeExamUpToDetails()
        type(R.id.et_exam_title, "Saved integers")
        type(R.id.et_exam_time, "20")
        tap(R.id.btn_save_exam)
        // Waits until the dialog shows and has text, so the button lookup below finds its content.
        waitUntil("save dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts().isNotEmpty() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnMyExams).performClick()
        waitForDestination(R.id.createdExamsFragment)
        item("Saved integers").findViewById<View>(R.id.tvScoreDetails).performClick()
        assertTrue(nextBrowserUrl().startsWith("https://exams.example/exam/"))
    }
}

// --- paths ---------------------------------------------------------------------------------

/** Signed in (or not) on grade 7, whose book "Math 7" has ready-made exams and a question bank. */
internal fun AppTest.onboarded(grade7: Boolean) {
    // A fresh Prefs over the application context replaces the global `prefs`, so every later read
    // goes through it.
    val app = ApplicationProvider.getApplicationContext<android.content.Context>()
    prefs = com.renbevo.vooop.utils.Prefs(app)
    // These flags are set so the paths below can expect launch to reach homeFragment.
    prefs.loadIntro = false
    prefs.userTypeSelected = true
    prefs.homeDetailSelected = true
    if (grade7) {
        // The home grade selection is written only when grade7 is true.
        prefs.homeDetailGradeSectionId = "2"
        prefs.homeDetailGradeId = "7"
        prefs.homeDetailMajorId = "1"
    }
}

/**
 * Signs in first, then sets the grade 7 onboarding prefs.
 */
internal fun AppTest.signInGrade7() {
    signIn()
    onboarded(grade7 = true)
}

/** home → Math 7 → exam → index → "Adding integers": the exam tab of that section. */
internal fun AppTest.openExamTab() {
    signInGrade7()
    launchAndOpenExamTab()
}

/**
 * Kept apart from openExamTab so a guest can take the same path without signing in.
 */
internal fun AppTest.launchAndOpenExamTab() {
    launch()
    openBookSection(R.id.btn_exam)
    // The exam list counts as loaded once the first exam row's text appears.
    waitUntil("exam list") { findText("آسان") != null }
}

/** From home: Math 7 → the book's [service] button → chapter "Integers" → [section]. */
internal fun AppTest.openBookSection(service: Int, section: String = "Adding integers") {
    waitForDestination(R.id.homeFragment)
    tapText("Math 7")
    waitForBook()
    tap(service)
    waitForDestination(R.id.indexFragment)
    tapText("Integers")
    tapText(section)
    waitForDestination(R.id.contentListFragment)
}

/** home's make-exam card → Math 7 → whole chapter "Integers" → 1 easy, 1 medium question. */
internal fun AppTest.makeExamUpToDetails(easy: String = "1", onHardness: () -> Unit = {}) {
    signInGrade7()
    launch()
    waitForDestination(R.id.homeFragment)
    tap(R.id.makeExam)
    waitForDestination(R.id.bookListFragment)
    tapText("Math 7")
    waitForDestination(R.id.makeExamListFragment)
    // Ticks the chapter's select-all box, which picks every section of "Integers".
    item("Integers").findViewById<View>(R.id.checkBoxSelectAll).performClick()
    // Runs the main looper so the selection is applied before confirm is pressed.
    idle()
    tap(R.id.btnConfirm)
    waitForDestination(R.id.examHardnessFragment)
    // The chapter's question counts must be shown before the hardness limits can be checked.
    waitUntil("counts") { activity.findViewById<TextView>(R.id.tv_easy_count).text.isNotBlank() }
    onHardness()
    type(R.id.et_easy_field, easy)
    type(R.id.et_medium_field, "1")
    tap(R.id.btnConfirm)
    waitForDestination(R.id.takeExamDetailFragment)
}

// --- small helpers -------------------------------------------------------------------------

internal fun AppTest.idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * setText then idle, so text watchers and other queued main-thread work run before the next step.
 */
internal fun AppTest.type(id: Int, text: String) {
    activity.findViewById<EditText>(id).setText(text)
    idle()
}

/** The next started activity, as the browser would get it. */
internal fun AppTest.nextBrowserUrl(): String {
    // Waits for a started activity; the assertion then requires an ACTION_VIEW, and the `!!` fails
    // when it has no data URL.
    waitUntil("browser intent") { shadowOf(activity).peekNextStartedActivity() != null }
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, intent.action)
    return intent.dataString!!
}

/** A link that the browser hands back to the app, which starts its activity with it. */
internal fun AppTest.openLink(url: String) {
    // The current scenario is closed first, so only the relaunched activity is alive.
    val app = ApplicationProvider.getApplicationContext<android.content.Context>()
    scenario.close()
    // setClass sends the VIEW intent straight to MainActivity rather than through intent
    // resolution.
    scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(app, MainActivity::class.java))
    scenario.onActivity { activity = it }
    // The relaunched activity must accept the link rather than finish at once.
    assertFalse(activity.isFinishing)
}

/**
 * Returns an empty list when there is no latest dialog or it is not showing.
 */
internal fun AppTest.dialogTexts(): List<String> =
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { visibleTexts(it) } ?: emptyList()

/** The list row that shows this text, scrolled to. */
internal fun AppTest.item(text: String): View {
    // `step` counts failed polls and picks the next scroll position.
    var step = 0
    waitUntil("row $text") {
        findText(text) != null || false.also {
            // Runs only when the text is missing: every shown RecyclerView scrolls to step mod
            // itemCount, so with 3 items the polls visit 0, 1, 2, 0. maxOf(1, ...) keeps an empty
            // list from dividing by zero.
            recyclers().forEach { it.scrollToPosition(step % maxOf(1, it.adapter?.itemCount ?: 1)) }
            step++
        }
    }
    var v: View = findText(text)!!
    // Climbs from the text view to the direct child of its RecyclerView. Outside any list it stops
    // at the topmost View ancestor.
    while (v.parent is View && v.parent !is RecyclerView) v = v.parent as View
    return v
}

/**
 * Walks the view tree depth first and skips subtrees that are not shown, so hidden lists are never
 * scrolled.
 */
private fun AppTest.recyclers(root: View = activity.window.decorView): List<RecyclerView> =
    if (!root.isShown) emptyList()
    else listOfNotNull(root as? RecyclerView) +
        (if (root is ViewGroup) (0 until root.childCount).flatMap { recyclers(root.getChildAt(it)) } else emptyList())

/** Taps a view once its screen shows it. */
internal fun AppTest.tap(id: Int) {
    // The wait names the view by its resource entry name, so a timeout message says which view
    // never showed.
    waitUntil("view ${activity.resources.getResourceEntryName(id)}") { activity.findViewById<View>(id)?.isShown == true }
    click(id)
}
