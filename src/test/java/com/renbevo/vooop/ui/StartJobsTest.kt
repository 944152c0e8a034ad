/*
 * Robolectric tests of the app's start: which destination a launch opens depending on stored
 * preferences, what each onboarding step stores, what home shows to a guest and to a signed-in
 * user, the delayed notification permission request, and the update dialog. onboarded replaces
 * prefs with a fresh Prefs and marks the intro as done, and optionally the user type and a grade 5
 * choice as well, so each test starts at the step it needs. Three tests close the scenario and
 * launch again to prove that a stored choice decides where the next launch opens. Backend data
 * arrives asynchronously, so most checks poll with waitUntil.
 */
package com.renbevo.vooop.ui

import android.Manifest
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renbevo.vooop.AppTest
import com.renbevo.vooop.R
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The start path: first run, user type, grade and major, home, the update check. */
class StartJobsTest : AppTest() {

    /**
     * userType and grade decide how far the start path is already done: with both false the launch
     * opens the user-type choice, with only grade false it opens the grade choice, and with both
     * true it opens home.
     */
    private fun onboarded(userType: Boolean = true, grade: Boolean = true) {
        prefs = Prefs(ApplicationProvider.getApplicationContext<Context>())
        prefs.loadIntro = false
        prefs.userTypeSelected = userType
        if (grade) {
            prefs.homeDetailSelected = true
            prefs.homeDetailGradeSectionId = "1"
            prefs.homeDetailGradeId = "5"
            prefs.homeDetailMajorId = "1"
            prefs.homeDetailName = "Grade 5 General"
        }
    }

    @Test
    fun firstRunShowsTheIntroRegistersAGuestAndIsNotShownAgain() {
        launch()
        waitForDestination(R.id.introFragment)
        // Three taps page through the slides that come before the last one.
        repeat(3) { click(R.id.tv_next_intro) }
        click(R.id.tv_next_intro) // the last slide's "start" registers the guest
        waitForDestination(R.id.userTypeFragment)
        // The intro flag is cleared by now, so the relaunch below skips the intro and opens the
        // user-type choice again, since no type was chosen.
        assertFalse(prefs.loadIntro)

        scenario.close()
        launch()
        waitForDestination(R.id.userTypeFragment)
    }

    @Test
    fun choosingTheUserTypeIsStoredAndTheNextStartGoesOnToTheGradeChoice() {
        // With the intro done but neither user type nor grade stored, the launch must open the
        // user-type step.
        onboarded(userType = false, grade = false)
        launch()
        waitForDestination(R.id.userTypeFragment)
        click(R.id.btn_teacher)
        waitForDestination(R.id.homeDetailFragment)
        // The chosen type is stored as text, and the relaunch must go on to the grade step instead
        // of asking for the type again.
        assertEquals("Teacher", prefs.userType)

        scenario.close()
        launch()
        waitForDestination(R.id.homeDetailFragment)
    }

    @Test
    fun choosingGradeAndMajorIsStoredLoggedAndOpensItsHome() {
        onboarded(grade = false)
        launch()
        waitForDestination(R.id.homeDetailFragment)
        tapText("Grade 5")
        waitForDestination(R.id.homeFragment)
        // Tapping Grade 5 must store grade section 1, grade 5 and major 1, in the order of this
        // list.
        assertEquals(listOf("1", "5", "1"), listOf(prefs.homeDetailGradeSectionId, prefs.homeDetailGradeId, prefs.homeDetailMajorId))
        // The grade change is logged as a backend event titled changeGrade; the event is sent
        // asynchronously, so it is polled for.
        waitUntil("change-grade log") { backend.events().any { it.get("title").asString == "changeGrade" } }
        waitUntil("books of grade 5") { visibleTexts().contains("Math 5") }

        scenario.close()
        launch()
        waitForDestination(R.id.homeFragment)
    }

    @Test
    fun homeShowsTheGuestTheBooksOfTheGradeAndAServiceCardOpensTheBookList() {
        // There is no signIn, so home is seen as a guest.
        onboarded()
        launch()
        waitForDestination(R.id.homeFragment)
        waitUntil("books") { visibleTexts().contains("Math 5") }
        val texts = visibleTexts()
        // The shown texts serve as the failure message, so a failed check reports what was on
        // screen.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.welcome_client)))
        assertTrue(texts.contains("کتاب های Grade 5 General"))
        assertTrue(activity.findViewById<View>(R.id.btn_login_register).isShown)
        assertFalse(texts.contains("Olympiad")) // dynamic buttons only when logged in
        assertEquals(3, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_banner).adapter!!.count)

        click(R.id.go_media)
        waitForDestination(R.id.bookListFragment)
        // The service card hands the service name and the stored grade id to the book list as
        // navigation arguments, read back from the current back stack entry.
        assertEquals("Media", nav.currentBackStackEntry!!.arguments!!.getString("homeService"))
        assertEquals("5", nav.currentBackStackEntry!!.arguments!!.getString("gradeId"))
    }

    @Test
    fun homeOfALoggedInUserGreetsAndShowsButtonsPointsAndBookmarkedBooks() {
        signIn()
        launch()
        waitForDestination(R.id.homeFragment)
        // waitUntil's timeout is caught as an IllegalStateException and rethrown with the texts
        // and point count actually shown, so a failure explains itself.
        try { waitUntil("dynamic buttons and points") {
            visibleTexts().containsAll(listOf("سلام  Sara Test", "Olympiad", "Summer class", "Support", "Math 5")) &&
                activity.findViewById<TextView>(R.id.btn_gift_shop).text == "0"
        } } catch (e: IllegalStateException) { throw IllegalStateException("shown: ${visibleTexts()} ${activity.findViewById<TextView>(R.id.btn_gift_shop).text}") }
        // No book is bookmarked yet, so the bookmarked row stays hidden until one is added below.
        assertFalse(activity.findViewById<View>(R.id.home_bookmarked_list_container).isShown)
        waitUntil("FCM token sent") { !prefs.fcmToken.isNullOrBlank() } // stored once the backend took it
        tapText("Olympiad")
        // The dynamic button starts an activity for its link; the shadow records that intent
        // instead of launching it.
        assertEquals("https://teachers.example/olympiad", shadowOf(activity).nextStartedActivity.dataString)

        tapText("Math 5")
        waitForDestination(R.id.bookFragment)
        waitUntil("book page") { activity.findViewById<View>(R.id.iv_bookmark)?.isShown == true }
        click(R.id.iv_bookmark)
        // The bookmark view's tag becomes booked once saving succeeds, and polling the tag waits
        // for that.
        waitUntil("bookmark saved") { activity.findViewById<View>(R.id.iv_bookmark).tag == "booked" }
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(R.id.homeFragment)
        // Back on home, the bookmarked row must now appear and list the book.
        waitUntil("bookmarked row") { activity.findViewById<View>(R.id.home_bookmarked_list_container).isShown }
        assertTrue(visibleTexts(activity.findViewById(R.id.rv_home_bookmarked_list)).contains("Math 5"))
    }

    @Test
    fun homeRecreatedBeforeItsNotificationRequestIsDueAsksFromTheNewScreen() {
        onboarded()
        launch()
        waitForDestination(R.id.homeFragment)
        scenario.recreate() // a rotation within the 7 s
        // recreate gives a new activity instance, so the test's reference is updated before any
        // view or shadow is read.
        scenario.onActivity { activity = it }
        waitForDestination(R.id.homeFragment)
        // Eight seconds of looper time pass the 7 s delay, so the permission request must have
        // come from the recreated activity, whose shadow is the one checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }

    @Test
    fun changingTheGradeFromHomeToOneWithNoBooksShowsNoBooks() {
        onboarded()
        launch()
        waitForDestination(R.id.homeFragment)
        waitUntil("books of grade 5") { visibleTexts().contains("Math 5") }
        click(R.id.btn_change_home_detail)
        waitForDestination(R.id.homeDetailFragment)
        tapText("Grade 6")
        waitForDestination(R.id.homeFragment)
        // Choosing a grade from home must return to home without finishing the activity.
        assertFalse(activity.isFinishing)
        assertEquals("6", prefs.homeDetailGradeId)
        waitUntil("new grade's name") { visibleTexts().contains("Grade 6 General") }
        // Grade 6 has no books, so the container must be hidden; with the safe call, a container
        // that is not found gives null, which is not false, so the poll keeps waiting.
        waitUntil("grade 6 has no books") { activity.findViewById<View>(R.id.home_book_list_container)?.isShown == false }
        assertFalse(visibleTexts().toString(), visibleTexts().contains("Math 5"))
    }

    @Test
    fun aNewerVersionShowsTheUpdateDialogAndADeclinedForcedUpdateClosesTheApp() {
        // The finally block restores the released version and the update flag, so later tests do
        // not meet an update.
        try {
            // With 86 as the latest version and 80 as the least allowed, the app's 85 may update
            // but need not.
            backend.releaseVersion("CafeBazar", 86, 80) // optional
            onboarded()
            launch()
            waitForDestination(R.id.homeFragment)
            waitUntil("update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val optional = ShadowDialog.getLatestDialog()
            val decline = optional.findViewById<TextView>(R.id.btn_decline)
            assertEquals(activity.getString(R.string.decline), decline.text.toString())
            decline.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(optional.isShowing)
            // Declining an optional update only closes the dialog; the activity keeps running.
            assertFalse(activity.isFinishing)

            scenario.close()
            MainActivity.checkForUpdateBool = true // a new process starts with it set
            backend.releaseVersion("CafeBazar", 86, 86) // this app's 85 is no longer allowed
            launch()
            waitForDestination(R.id.homeFragment)
            // The poll skips the first launch's dialog, which ShadowDialog may still report as the
            // latest, and waits for a new one that is showing.
            waitUntil("forced update dialog") { ShadowDialog.getLatestDialog().let { it !== optional && it?.isShowing == true } }
            val forced = ShadowDialog.getLatestDialog()
            // For a forced update the same button reads exit instead of decline, and clicking it
            // finishes the activity.
            assertEquals(activity.getString(R.string.exit), forced.findViewById<TextView>(R.id.btn_decline).text.toString())
            forced.findViewById<View>(R.id.btn_decline).performClick()
            assertTrue(activity.isFinishing)
        } finally {
            // 85 and 80 leave the app on the latest version, so no update is offered.
            backend.releaseVersion("CafeBazar", 85, 80)
            MainActivity.checkForUpdateBool = true
        }
    }
}
