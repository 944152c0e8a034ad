/*
 * Robolectric UI tests that start on the home screen of a signed-in grade 7 student and walk into
 * the book flows: the book list, the book page and its bookmark, the table of contents, the e-book
 * reader with a PDF upload, and the AR path. They check screens, prefs and the test backend's
 * logs. Every test calls home() first, which writes the prefs before launch(). openBook() then
 * goes from home to all books to the book page and waits for its counts to load. Each step waits
 * for the previous screen through waitForDestination or waitUntil, which poll rather than sleep.
 */
package com.renbevo.vooop.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jaiselrahman.filepicker.model.MediaFile
import com.renbevo.vooop.AppTest
import com.renbevo.vooop.R
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.bookList.BookListFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog

/** Book list, book page, bookmarked books, table of contents, e-book reader and the AR path. */
class BookJobsTest : AppTest() {

    /** Home of a signed-in grade 7 student (books "Math 7" and "Science 7"). */
    private fun home(signedIn: Boolean = true) {
        signIn()
        prefs.homeDetailGradeId = "7"
        // Guest mode clears only the token, after signIn() and after the grade is set, so the
        // grade still applies to the guest's home screen.
        if (!signedIn) prefs.token = ""
        launch()
        waitForDestination(R.id.homeFragment)
    }

    /**
     * Returns null when the view is absent or has no text, so callers can compare or null-check
     * without a lookup failing first.
     */
    private fun text(id: Int, root: View = activity.window.decorView) = root.findViewById<TextView>(id)?.text?.toString()

    /** Taps the row of the list [listId] whose texts include [label]. */
    private fun tapItem(listId: Int, label: String) {
        // Assigned only when the predicate below finds a match and returns true, so it is always
        // initialised once waitUntil returns.
        lateinit var item: View
        waitUntil("an item \"$label\"") {
            // Only the list's direct children are searched, which are the rows currently laid out;
            // a row not yet bound is not found. A list that is not on screen yet counts as not
            // ready.
            val list = activity.findViewById<ViewGroup>(listId) ?: return@waitUntil false
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { label in visibleTexts(it) }?.also { item = it } != null
        }
        // check throws IllegalStateException when performClick returns false, that is, when the
        // row has no click listener to handle the tap.
        check(item.performClick())
    }

    private fun openBook(name: String = "Math 7") {
        click(R.id.btn_book_list_all)
        waitForDestination(R.id.bookListFragment)
        tapItem(R.id.rv_book_list, name)
        waitForDestination(R.id.bookFragment)
        // A non-empty test count marks that the book's data has loaded; the name is compared only
        // after that, so it is not read from a blank page.
        waitUntil("the book page") { !text(R.id.tv_test_count).isNullOrEmpty() }
        assertEquals(name, text(R.id.tv_book_name))
    }

    private fun clickWhenShown(id: Int) {
        // isShown needs the view and all its ancestors to be visible, so a button inside a sheet
        // or container that is still hidden is waited for, not tapped.
        waitUntil("view ${activity.resources.getResourceEntryName(id)}") { activity.findViewById<View>(id)?.isShown == true }
        click(id)
    }

    private fun swipeDown(view: View) {
        // All three events share down time t; the finger stays at x 100 while y runs 100, 300, 500
        // at t, t+10 and t+20 ms, a 400 px downward drag in 20 ms.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, action, 100f, 100f + 200f * i, 0))
        }
    }

    /**
     * The texts in the failure message are taken when waitUntil is called, not when it times out.
     */
    private fun waitForText(text: String) = waitUntil("text \"$text\" among ${visibleTexts()}") { text in visibleTexts() }

    @Test
    fun serviceCardListsTheGradesBooksAndTheBookOpensThatService() {
        home()
        // The Q&A service card leads to the same book list but, for a chosen book, skips the book
        // page and goes straight to the table of contents.
        click(R.id.go_qa)
        waitForDestination(R.id.bookListFragment)
        waitForText("Science 7")
        // Only the grade's own books are listed: Science 7 is there and Math 5 is not.
        assertTrue("Math 5" !in visibleTexts())
        tapItem(R.id.rv_book_list, "Math 7")
        waitForDestination(R.id.indexFragment)
        assertEquals("QA", prefs.reachFLowPost)
    }

    @Test
    fun bookPageShowsTheCountsAndLogsTheClick() {
        home()
        openBook()
        // Audio, video, PDF and test counts, in that order, for Math 7.
        assertEquals(listOf("1", "3", "2", "6"), listOf(R.id.tv_audio_count, R.id.tv_video_count, R.id.tv_pdf_count, R.id.tv_test_count).map { text(it) })
        // The log body must contain the quoted id "1", the id the guest test below passes for this
        // book.
        waitUntil("the click log") { backend.events().any { it["title"].asString == "homeBookClick" && "\"1\"" in it["body"].asString } }
    }

    @Test
    fun bookmarkedBookIsListedAndCanBeUnbookmarked() {
        home()
        openBook()
        val mark = activity.findViewById<View>(R.id.iv_bookmark)
        // The icon's tag, not its drawable, is what these checks read as the bookmark state.
        assertEquals("unBooked", mark.tag)
        click(R.id.iv_bookmark)
        waitUntil("bookmarked") { mark.tag == "booked" }

        // The first back press leaves the book page for the list, the second leaves the list for
        // home.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(R.id.homeFragment)
        click(R.id.btn_bookmarked_list_all)
        waitForDestination(R.id.bookmarkedListFragment)
        tapItem(R.id.rv_bookmarked_list, "Math 7")
        waitForDestination(R.id.bookFragment)
        // iv_bookmark is looked up again here because the book page is a new view; mark still
        // points at the old one.
        waitUntil("the bookmarked book page") { activity.findViewById<View>(R.id.iv_bookmark)?.tag == "booked" }
        click(R.id.iv_bookmark)
        waitUntil("unbookmarked") { activity.findViewById<View>(R.id.iv_bookmark).tag == "unBooked" }
    }

    @Test
    fun guestIsAskedToLogInToBookmarkOrScanABook() {
        home(signedIn = false)
        openBook()
        click(R.id.iv_bookmark)
        waitForDestination(R.id.loginFragment)
        // Pops back to the book list and keeps it, then opens the book page with the "AR" flow
        // argument, as the AR card would; a guest is sent to login again.
        nav.popBackStack(R.id.bookListFragment, false)
        nav.navigate(BookListFragmentDirections.actionBookListFragmentToBookFragment("1", prefs.homeDetailName, "AR"))
        waitForDestination(R.id.loginFragment)
    }

    @Test
    fun tableOfContentsOpensTheSectionsContentList() {
        home()
        openBook()
        click(R.id.btn_media)
        waitForDestination(R.id.indexFragment)
        // The first tap expands the chapter so that its section row appears; the second opens the
        // section.
        tapItem(R.id.exp_list_index, "Integers")
        tapItem(R.id.exp_list_index, "Multiplying integers")
        waitForDestination(R.id.contentListFragment)
        waitForText("Multiplication of signs")
        assertEquals("Multiplying integers", text(R.id.tv_content_list_title))
    }

    @Test
    fun ebookIsDownloadedAndReadWithThePagesContent() {
        home()
        openBook()
        click(R.id.btn_download_ebook)
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        check(dialog.findViewById<View>(R.id.btn_download_ebook).performClick())
        val read = dialog.findViewById<View>(R.id.tv_download_the_book)
        // The dialog's text view switches its tag to "read the book" once the download ends, and
        // the same view then opens the reader.
        waitUntil("the download") { read.tag == "read the book" }
        check(read.performClick())
        waitForDestination(R.id.bookReaderFragment)
        clickWhenShown(R.id.btn_explore) // opens printed page 1, the PDF's third page
        // Compared as an exact string, including the triple spaces.
        val page1 = "صفحه   1   از   8"
        waitUntil("printed page 1 of 8") { text(R.id.tv_content_list_title) == page1 }
        // A downward drag moves the reader back before printed page 1, so the first-page button
        // must then bring printed page 1 back.
        swipeDown(activity.findViewById(R.id.pdfView)) // back to the front matter
        clickWhenShown(R.id.btn_first_page)
        waitUntil("printed page 1 again") { text(R.id.tv_content_list_title) == page1 }
        BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottom_sheet_content_list)).state = BottomSheetBehavior.STATE_EXPANDED // dragged up
        // Opening the sheet lists only the current page's content: the number-line post is there
        // and "Signs of integers" is not.
        waitForText("Integers on the number line")
        assertTrue("Signs of integers" !in visibleTexts())

        // upload a PDF from this page: the picker hands back one file
        clickWhenShown(R.id.fab_upload_content)
        // The fab opens a dialog; its add-document button launches the file picker.
        check(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_add_document).performClick())
        val picked = Uri.parse("content://picker/notes.pdf")
        // The resolver is set up before the result is delivered, so the file can be read when the
        // app handles it. The stream starts with a PDF header, and the cursor returns column 0 for
        // any name and "notes.pdf" for any string.
        val resolver = shadowOf(activity.contentResolver)
        resolver.registerInputStream(picked, "%PDF-1.4".byteInputStream())
        resolver.setCursor(picked, object : BaseCursor() {
            override fun getColumnIndex(columnName: String) = 0
            override fun moveToFirst() = true
            override fun getString(columnIndex: Int) = "notes.pdf"
            override fun close() {}
        })
        // Replying with the intent the app started keeps the request code, so the result reaches
        // the same launcher.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("MEDIA_FILES", arrayListOf(MediaFile(picked, "notes.pdf", 8, 0))))
        waitForDestination(R.id.uploadContentFragment)
        val args = nav.currentBackStackEntry!!.arguments!!
        // currentPage is the printed page number "1", not the PDF's third page that the reader
        // shows.
        assertEquals("1", args.getString("currentPage"))
        assertEquals("Pdf", args.getString("fileType"))
    }

    @Test
    fun arBookPageDownloadsTheTargetsAndARecognisedPageOpensItsContent() {
        home()
        // The camera permission is granted before the AR card is opened, so the flow does not stop
        // at a permission prompt.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        click(R.id.go_ar)
        waitForDestination(R.id.bookListFragment)
        tapItem(R.id.rv_book_list, "Math 7")
        waitForDestination(R.id.bookFragment)
        assertEquals("AR", prefs.reachFLowPost)
        // In the AR flow the download dialog opens without a tap. The wait needs a showing dialog
        // with the download button, since the latest dialog may be null or already closed.
        waitUntil("the AR download dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_download_ebook) != null }
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        check(dialog.findViewById<View>(R.id.btn_download_ebook).performClick())
        val scan = dialog.findViewById<View>(R.id.tv_download_the_book)
        waitUntil("the download") { scan.tag == "read the book" }
        check(scan.performClick())
        // The image-targets screen comes first; the content list follows once a page is
        // recognised, and it lists printed page 1's content.
        waitForDestination(R.id.imageTargets)
        waitForDestination(R.id.contentListFragment)
        waitForText("Integers on the number line")
    }
}
