/*
 * Robolectric UI tests of a book section's content list and of a single post: filters, the
 * user-content badge, playback, likes, comments, reports, downloads, sharing and inviting friends.
 * openSection() signs in, opens the first book on home and goes through the table of contents to a
 * section. openPost() continues from there to one post's detail screen. Rows are found among the
 * children a RecyclerView or ExpandableListView has attached, which the very tall screen set by
 * the config qualifier keeps large enough to hold every row. Results are checked on screen, in
 * points() and in the backend's events and reports, polled with waitUntil or given time with
 * settle().
 */
package com.renbevo.vooop.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renbevo.vooop.AppTest
import com.renbevo.vooop.utils.downloadsDocumentsPath
import com.renbevo.vooop.R
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A section's content, its posts, comments, reports, downloads and sharing. */
@Config(qualifiers = "w411dp-h4000dp")
class ContentJobsTest : AppTest() {

    /** Home → Math 7 → Media → a section of the table of contents. */
    private fun openSection(section: String = "Adding integers") {
        signInGrade7()
        launch()
        waitForDestination(R.id.homeFragment)
        val books = activity.findViewById<RecyclerView>(R.id.rv_home_book_list_h)
        // The horizontal list fills in later, so it is waited on; its first child is the book that
        // is opened.
        waitUntil("books") { books.childCount > 0 }
        books.getChildAt(0).performClick()
        waitForBook()
        click(R.id.btn_media)
        waitForDestination(R.id.indexFragment)
        val index = activity.findViewById<ExpandableListView>(R.id.exp_list_index)
        // Looks through the list's attached rows for one whose view with this id has this text, or
        // returns null.
        fun row(id: Int, text: String) = (0 until index.childCount).map { index.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(id)?.text == text }
        // Only "Expressions" is looked for under Algebra; every other section is looked for under
        // Integers.
        val chapter = if (section == "Expressions") "Algebra" else "Integers"
        // If the wait for chapters fails, the screen's texts are printed before the exception is
        // rethrown.
        try { waitUntil("chapters") { row(R.id.tv_title, chapter) != null } } catch (e: IllegalStateException) { println("IDX " + visibleTexts()); throw e }
        row(R.id.tv_title, chapter)!!.performClick()
        waitUntil("sections") { row(R.id.tv_title_child, section) != null }
        row(R.id.tv_title_child, section)!!.performClick()
        waitForDestination(R.id.contentListFragment)
    }

    private fun postRow(title: String): View? {
        val list = activity.findViewById<RecyclerView>(R.id.rv_content) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text == title }
    }

    private fun openPost(title: String, section: String = "Adding integers") {
        openSection(section)
        waitUntil("post $title") { postRow(title) != null }
        postRow(title)!!.performClick()
        waitForDestination(R.id.contentDetailFragment)
        // The like button appearing is taken as the sign the detail screen has bound its post.
        waitUntil("post view") { activity.findViewById<View>(R.id.iv_like) != null }
    }

    private fun commentRow(body: String): View? {
        val list = activity.findViewById<RecyclerView>(R.id.rv_comment) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_comment_body)?.text == body }
    }

    /**
     * The predicate is never true, so waitUntil runs the app for ms and then fails; runCatching
     * drops that failure, leaving only the pause (1500 ms by default).
     */
    private fun settle(ms: Long = 1500) = runCatching { waitUntil("", ms) { false } }

    /**
     * Kept across calls because nextStartedActivity removes each intent it returns; the last
     * chooser found stays available.
     */
    private var chooser: Intent? = null

    /** The share sheet the app started, if any. */
    private fun sentChooser(): Intent? {
        // Drains every started activity, keeping the latest ACTION_CHOOSER; when the queue is
        // empty it returns the one found before, or null.
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: return chooser
            if (next.action == Intent.ACTION_CHOOSER) chooser = next
        }
    }

    private fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun sectionShowsThreeTabsAndTheMediaFilterNarrowsTheList() {
        openSection()
        waitUntil("posts") { postRow("Signs of integers") != null }
        val texts = visibleTexts()
        // The three tab titles and the section's own texts are all on screen.
        assertTrue(texts.containsAll(listOf("گام به گام", "آزمون", "فیلم و جزوه", "Adding integers", "Integers worksheet")))
        click(R.id.btn_filter)
        val dialog = dialogView()
        // Only the video box is ticked: the number-line post stays, "Signs of integers" leaves,
        // and tv_filter_count reads "1".
        dialog.findViewById<View>(R.id.cb_video).performClick()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil("filtered") { postRow("Signs of integers") == null && postRow("Integers on the number line") != null }
        assertEquals("1", activity.findViewById<TextView>(R.id.tv_filter_count).text.toString())
        assertTrue(activity.findViewById<View>(R.id.btn_clear_filter).isShown)

        click(R.id.btn_clear_filter)
        waitUntil("unfiltered") { postRow("Signs of integers") != null }
        // Clearing the filter hides the count again.
        assertFalse(activity.findViewById<View>(R.id.tv_filter_count).isShown)
    }

    @Test
    fun educationalFilesMarkUserContentWithABadgeThatExplainsIt() {
        openSection("Multiplying integers")
        waitUntil("posts") { postRow("Multiplication of signs") != null }
        // The badge belongs to the user-made post in this section.
        val badge = postRow("Multiplication of signs")!!.findViewById<View>(R.id.iv_badge)
        assertTrue(badge.isShown)
        badge.performClick()
        // Idling the main looper runs the posted work that shows the badge's dialog before it is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(dialogView().findViewById<View>(R.id.dialog_ugc_container) != null)
    }

    @Test
    fun watchingAPostShowsItLikesItAndLogsPlay() {
        openPost("Integers on the number line")
        waitUntil("related posts") { visibleTexts().contains("See all") }
        assertTrue(visibleTexts().containsAll(listOf("Integers on the number line", "4", "1.0 x")))
        // Playing to the end earns 1 point.
        waitUntil("points for playing to the end") { points() == 1 }
        click(R.id.btnChangePlaybackSpeed)
        // One tap on increase moves the speed from 1.0 x to 1.25 x.
        dialogView().findViewById<View>(R.id.btnIncreaseSpeed).performClick()
        assertEquals("1.25 x", activity.findViewById<TextView>(R.id.tvPlaybackSpeed).text.toString())
        click(R.id.iv_like)
        // The like count goes from 4, shown on entry, to 5.
        waitUntil("liked") { activity.findViewById<TextView>(R.id.tv_like_count)?.text == "5" }
        waitUntil("play log") { backend.events().any { it["title"].asString == "playPost" } }
        // The watch log is sent as the screen closes, in the view model scope that closing it cancels, so
        // whether it reaches the server is a race; it is not waited for.
    }

    @Test
    fun aPdfPostOpensInTheReader() {
        openPost("Integers worksheet")
        settle()
        click(R.id.btn_open_doc)
        waitForDestination(R.id.pdfReaderFragment)
        waitUntil("reader") { visibleTexts().containsAll(listOf("Integers worksheet", "Practice sheet on adding integers")) }
    }

    @Test
    fun anImagePostOpensInTheViewer() {
        openPost("Like terms summary", "Expressions")
        settle()
        click(R.id.iv_doc_preview)
        waitForDestination(R.id.imageViewerFragment)
        waitUntil("viewer") { visibleTexts().containsAll(listOf("Like terms summary", "Image summary of algebra like terms")) }
        click(R.id.iv_like)
        waitUntil("liked") { activity.findViewById<TextView>(R.id.tv_like_count).text == "1" }
    }

    @Test
    fun aCommentIsAddedLikedAndReported() {
        openPost("Integers on the number line")
        // Adding a comment is worth 2 points.
        val before = points()
        activity.findViewById<EditText>(R.id.et_comment).setText("Great lesson")
        click(R.id.btn_add_comment)
        waitUntil("comment") { commentRow("Great lesson") != null }
        waitUntil("points") { points() == before + 2 }

        commentRow("Great lesson")!!.findViewById<View>(R.id.btn_like).performClick()
        waitUntil("liked") { commentRow("Great lesson")!!.findViewById<TextView>(R.id.tv_like_count).text == "1" }
        commentRow("Great lesson")!!.findViewById<View>(R.id.btn_more).performClick()
        val reasons = dialogView().findViewById<RecyclerView>(R.id.rv_report_reason)
        // A comment has two report reasons; a post has three.
        waitUntil("reasons") { reasons.childCount == 2 }
        // The first reason is sent as reasonId 1.
        reasons.getChildAt(0).performClick()
        dialogView().findViewById<View>(R.id.btn_send).performClick()
        waitUntil("report") { backend.reports().any { it["type"].asString == "comment" && it["reasonId"].asInt == 1 } }
    }

    @Test
    fun theCommentSheetOpensOnItsInputAndClosesWithItsButton() {
        openPost("Integers on the number line")
        val sheet = activity.findViewById<View>(R.id.bottom_sheet_comment)
        val behavior = BottomSheetBehavior.from(sheet)
        // A single ACTION_UP at (1, 1), with no down event before it, is enough for the input to
        // expand the sheet.
        sheet.findViewById<EditText>(R.id.et_comment).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        settle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        sheet.findViewById<View>(R.id.btn_close).performClick()
        settle()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.state)
    }

    @Test
    fun aBlankCommentIsNotSent() {
        openPost("Integers on the number line")
        // A lambda, so the list is looked up again on each use.
        val list = { activity.findViewById<RecyclerView>(R.id.rv_comment) }
        waitUntil("comments") { (list()?.adapter?.itemCount ?: 0) > 0 }
        val shown = list().adapter!!.itemCount
        // A comment made only of spaces must not add a row.
        activity.findViewById<EditText>(R.id.et_comment).setText("   ")
        click(R.id.btn_add_comment)
        settle()
        assertEquals(shown, list().adapter!!.itemCount)
    }

    @Test
    fun aPostIsReportedWithAReason() {
        openPost("Integers on the number line")
        settle()
        // Opens the post's more menu, gives the dialog 500 ms, and waits until all three reasons
        // are bound.
        fun reasons(): Pair<View, RecyclerView> {
            click(R.id.btn_more)
            settle(500)
            val dialog = dialogView()
            val reasons = dialog.findViewById<RecyclerView>(R.id.rv_report_reason)
            waitUntil("reasons") { reasons.childCount == 3 }
            return dialog to reasons
        }
        reasons().let { (dialog, reasons) -> reasons.getChildAt(0).performClick(); dialog.findViewById<View>(R.id.btn_close).performClick() }
        val (dialog, reasons) = reasons() // a new dialog starts with no reason ticked: send sends nothing
        dialog.findViewById<View>(R.id.btn_send).performClick()
        settle(500)
        // No post report was sent from the dialog with nothing ticked.
        assertTrue(backend.reports().none { it["type"].asString == "post" })
        reasons.getChildAt(1).performClick()
        dialog.findViewById<View>(R.id.btn_send).performClick()
        // The second reason is sent as reasonId 2 for target "1".
        waitUntil("report") { backend.reports().any { it["type"].asString == "post" && it["targetId"].asString == "1" && it["reasonId"].asInt == 2 } }
    }

    @Test
    fun aDownloadedPostIsListedInMyDownloads() {
        openPost("Integers on the number line")
        settle()
        click(R.id.iv_download)
        // The dialog shows once the download ends.
        waitUntil("downloaded") { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialogView().findViewById<View>(R.id.btn_confirm).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        java.io.File(activity.downloadsDocumentsPath(), "brokenSerialized").writeText("not a download") // skipped, not fatal
        dialogView().findViewById<View>(R.id.fl_dialog_content_download).performClick()
        waitForDestination(R.id.myDownloadsFragment)
        // The count "(1)" shows that the unreadable file was left out.
        waitUntil("downloads") { visibleTexts().containsAll(listOf("Integers on the number line", "دانلودهای من  (1)")) }
        click(R.id.iv_dots_menu_item)
        waitForDestination(R.id.downloadMoreMenuFragment)
        click(R.id.tv_click_post_delete)
        waitForDestination(R.id.myDownloadsFragment)
        waitUntil("deleted") { activity.findViewById<View>(R.id.tv_there_is_no_content)?.isShown == true }
    }

    @Test
    fun sharingAPostSendsTheLinkAndTheLinkOpensThePost() {
        openPost("Integers on the number line")
        // Registers one handler for ACTION_CHOOSER, so a package-manager lookup for the share
        // intent finds an activity.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "chat"; name = "chat.Send" } })
        val before = points()
        click(R.id.iv_share)
        waitUntil("share sheet") { sentChooser() != null }
        // The share text is inside the chooser's EXTRA_INTENT. The regex escapes "?" and takes the
        // id up to the first whitespace.
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Regex("https://api.share.example/share/\\?id=\\S+").find(text)!!.value
        // Returning RESULT_OK from the chooser is what earns the 3 points and logs sharePost.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null)
        waitUntil("points") { points() == before + 3 }
        waitUntil("share log") { backend.events().any { it["title"].asString == "sharePost" } }

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8)) // home's delayed permission request
        // The first activity is closed, and MainActivity is launched again with the shared link as
        // an ACTION_VIEW intent; activity is reassigned so the helpers read the new one.
        scenario.close()
        scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(androidx.test.core.app.ApplicationProvider.getApplicationContext(), MainActivity::class.java))
        scenario.onActivity { activity = it }
        // On failure, prints the current destination and the back stack labels before rethrowing.
        try { waitForDestination(R.id.contentDetailFragment) } catch (e: Exception) {
            println("DEST " + activity.resources.getResourceEntryName(nav.currentDestination!!.id) + " " + nav.currentBackStack.value.map { it.destination.label }); throw e }
        waitUntil("shared post") { activity.findViewById<TextView>(R.id.tv_like_count) != null }
        assertTrue(visibleTexts().contains("Integers on the number line"))
    }

    @Test
    fun invitingFriendsSharesTheAppAndEarnsPoints() {
        signInGrade7()
        launch()
        waitForDestination(R.id.homeFragment)
        click(R.id.profileFragment)
        waitForDestination(R.id.profileFragment)
        settle()
        val before = points()
        click(R.id.btn_invite_friends)
        // Read right after the click with no wait, so the chooser must already be started by then.
        assertTrue(sentChooser()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains("https://play.google.com/store/apps/details?id=com.renbevo.vooop"))
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null)
        // Inviting friends is worth 5 points.
        waitUntil("points") { points() == before + 5 }
        waitUntil("share-app log") { backend.events().any { it["title"].asString == "shareApp" } }
    }
}
