/*
 * Robolectric UI tests of the search screen, built on the shared AppTest helpers (signIn, launch,
 * waitUntil, visibleTexts, click) and the test backend. Each test signs in, launches the activity,
 * reaches the search destination from home or from a book, and types a keyword. Results arrive
 * asynchronously, so most checks poll with waitUntil rather than asserting at once. rows reads
 * only the children a shown RecyclerView has attached, while itemTexts scrolls through every
 * adapter position so that items not yet laid out are seen too.
 */
package com.renbevo.vooop.ui

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.AppTest
import com.renbevo.vooop.R
import com.renbevo.vooop.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The texts of all items of a list, scrolled through one by one. */
internal fun AppTest.itemTexts(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).flatMap {
    // Scrolling to each position makes the list bind that item, and idling the main looper lets
    // the layout pass run before its texts are read, so items below the first screen are included.
    // The texts of everything visible at each step are collected, so one text can appear more than
    // once; callers only test membership.
    list.scrollToPosition(it)
    shadowOf(Looper.getMainLooper()).idle()
    visibleTexts(list)
}

/** Search: keyword, categories, per-service tabs, history, paged results that open the item. */
class SearchJobsTest : AppTest() {

    /**
     * A getter, so the field is looked up in the activity on every access instead of being cached
     * before the search screen exists.
     */
    private val field get() = activity.findViewById<EditText>(R.id.et_search_field)

    /**
     * A missing or hidden list gives an empty list instead of failing, so waitUntil can poll on
     * isNotEmpty() before the list exists; only attached children count.
     */
    private fun rows(id: Int): List<View> {
        val rv = activity.findViewById<RecyclerView>(id) ?: return emptyList()
        return if (rv.isShown) (0 until rv.childCount).map { rv.getChildAt(it) } else emptyList()
    }

    /**
     * Both the destination and the button are awaited, so the click is not tried on a home screen
     * whose view does not yet hold the button.
     */
    private fun openSearchFromHome() {
        waitForDestination(R.id.homeFragment)
        waitUntil("home") { activity.findViewById<View>(R.id.btn_search) != null }
        click(R.id.btn_search)
        waitForDestination(R.id.searchFragment)
    }

    @Test
    fun searchFromHomeShowsCategoriesAndOpensAResult() {
        signIn()
        launch()
        openSearchFromHome()
        field.setText("integers")
        // Typing alone is enough to start this search; no keyboard action is sent.
        waitUntil("categories") { rows(R.id.rv_category).isNotEmpty() }
        val media = rows(R.id.rv_category)[0]
        assertEquals(listOf("integers", " در  Media ", "3"), visibleTexts(media))
        media.performClick()
        waitUntil("media results") { rows(R.id.rv_media).isNotEmpty() }
        assertTrue("Integers on the number line" in visibleTexts(rows(R.id.rv_media)[0]))
        rows(R.id.rv_media)[0].performClick()
        waitForDestination(R.id.contentDetailFragment)
        // The comments arriving show the detail screen has loaded; only then is the loading dialog
        // checked.
        waitUntil("the post's comments") { (activity.findViewById<RecyclerView>(R.id.rv_comment)?.adapter?.itemCount ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the loader closes 500 ms after its last hide
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun aSubmittedKeywordIsKeptInHistoryAndSearchesAgainWhenTapped() {
        signIn()
        launch()
        openSearchFromHome()
        field.setText("fractions")
        // The keyboard's search action records the keyword; searchHistory is read right after
        // without waiting, so it must be written on that action itself.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("fractions"), prefs.searchHistory)
        waitUntil("categories") { rows(R.id.rv_category).isNotEmpty() }

        activity.onBackPressedDispatcher.onBackPressed() // categories -> history
        // The field is cleared on the history screen, so the later tap on a history entry is what
        // fills it again.
        field.setText("")
        activity.onBackPressedDispatcher.onBackPressed() // history -> home
        openSearchFromHome()
        // Reopening search from home shows the stored history, and tapping its first entry must
        // restore the keyword and search again.
        waitUntil("history") { rows(R.id.rv_history).isNotEmpty() }
        rows(R.id.rv_history)[0].performClick()
        assertEquals("fractions", field.text.toString())
        waitUntil("categories") { rows(R.id.rv_category).isNotEmpty() }
        assertTrue(" در  Media " in visibleTexts(rows(R.id.rv_category)[0]))
    }

    @Test
    fun searchFromABookIsLimitedToThatBookAndOpensOnTheMediaTab() {
        signIn()
        // Grade 7 is set before launch, so the book list shows that grade's books and its first
        // row is expected to be Math 7.
        prefs.homeDetailGradeId = "7"
        launch()
        waitForDestination(R.id.homeFragment)
        click(R.id.go_media)
        waitForDestination(R.id.bookListFragment)
        waitUntil("books") { rows(R.id.rv_book_list).isNotEmpty() }
        rows(R.id.rv_book_list)[0].performClick() // Math 7
        waitForDestination(R.id.bookFragment)
        // The book screen counts as ready once its media button exists; the search button clicked
        // next belongs to that screen.
        waitUntil("book") { activity.findViewById<View>(R.id.btn_media) != null }
        click(R.id.btn_search)
        waitForDestination(R.id.searchFragment)
        field.setText("video")
        waitUntil("media results") { rows(R.id.rv_media).isNotEmpty() }
        val results = activity.findViewById<RecyclerView>(R.id.rv_media)
        // Science 7's "States of matter" matches too, but is not in this book
        assertEquals(2, results.adapter!!.itemCount)
        // itemTexts is needed because the two results may not both be attached; the count above
        // comes from the adapter for the same reason.
        assertTrue(itemTexts(results).containsAll(listOf("Integers on the number line", "Multiplication of signs")))
    }

    @Test
    fun aShortKeywordDoesNotSearchAndAnUnmatchedOneShowsNoData() {
        signIn()
        launch()
        openSearchFromHome()
        field.setText("in")
        // Nothing should happen, so there is no event to wait for: the looper clock is advanced by
        // 30 steps of 100 ms, 3 s in all, with short real sleeps for background work, before
        // categories and the no-data text are checked to be absent.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        assertTrue(rows(R.id.rv_category).isEmpty())
        assertFalse(activity.findViewById<View>(R.id.tv_no_data).isShown)

        // A keyword long enough to search but matching nothing must end in the no-data text.
        field.setText("zebra")
        waitUntil("no data") { activity.findViewById<View>(R.id.tv_no_data).isShown }
    }

    @Test
    fun moreThanAPageOfResultsKeepsThemAllWhenTheNextPageLoads() {
        signIn()
        repeat(16) { // sixteen uploaded videos in Math 5: the stand-in's pages hold fifteen
            // Each post goes straight over HTTP to the backend's local port with the signed-in
            // user's token; requiring 200 makes a failed post fail the test here rather than in
            // the paging checks.
            val post = java.net.URL("http://127.0.0.1:${backend.port()}/gw/Posts/Post/AddPostUser").openConnection() as java.net.HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            post.setRequestProperty("Authorization", "Bearer ${prefs.token}")
            post.setRequestProperty("Content-Type", "application/json")
            // Titles run from Paging video 0 to Paging video 15, and all of them contain the
            // lowercase keyword searched below.
            post.outputStream.use { out -> out.write("""{"title":"Paging video $it","fileAddress":"v$it.mp4","bookId":4,"sectionIds":6}""".toByteArray()) }
            assertEquals(200, post.responseCode)
        }
        launch()
        openSearchFromHome()
        field.setText("paging")
        waitUntil("categories") { rows(R.id.rv_category).isNotEmpty() }
        rows(R.id.rv_category)[0].performClick()
        waitUntil("first page") { rows(R.id.rv_media).isNotEmpty() }
        val results = activity.findViewById<RecyclerView>(R.id.rv_media)
        waitUntil("second page") {
            // Scrolling to the last loaded item on each poll asks for the next page; the poll ends
            // once the sixteenth title, Paging video 15, is visible.
            results.scrollToPosition(results.adapter!!.itemCount - 1)
            "Paging video 15" in visibleTexts(results)
        }
        val texts = itemTexts(results)
        // Sixteen items means the second page was appended to the first instead of replacing it.
        assertEquals(16, results.adapter!!.itemCount)
        // Comparing the missing titles with an empty list makes a failure name exactly the titles
        // that were lost.
        assertEquals(emptyList<String>(), (0 until 16).map { "Paging video $it" }.filter { it !in texts })
    }
}
