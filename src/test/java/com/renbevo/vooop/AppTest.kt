package com.renbevo.vooop

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.utils.ServerConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Base of the app's tests: the stand-in backend runs on loopback for the class, the app's one
 * server setting points at it, and each test starts the app from its launcher activity.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = StubBackend.start(0)
            System.setProperty(ServerConfig.BASE_URL_PROPERTY, "http://127.0.0.1:${backend.port()}")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }

    lateinit var scenario: ActivityScenario<MainActivity>
    lateinit var activity: MainActivity

    @After
    fun closeApp() {
        try {
            if (::scenario.isInitialized) scenario.close()
        } finally {
            stopKoin()
        }
    }

    fun launch(): MainActivity {
        // a device has an id; Robolectric's starts empty
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { activity = it }
        return activity
    }

    /**
     * Before launch: the state that onboarding and a login with profile selection leave behind
     * (intro seen, user type and grade chosen, a profile token in prefs), for jobs behind the login.
     */
    fun signIn(phone: String = "09120000001", duty: String = "Student") {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        prefs = com.renbevo.vooop.utils.Prefs(app)
        prefs.loadIntro = false
        prefs.userTypeSelected = true
        prefs.homeDetailSelected = true
        prefs.homeDetailGradeSectionId = "1"
        prefs.homeDetailGradeId = "5"
        prefs.homeDetailMajorId = "1"
        prefs.phoneNumber = phone
        prefs.userType = duty
        prefs.fullName = "Sara Test"
        prefs.isProfileToken = true
        prefs.token = backend.signedUpProfile(phone, "Sara Test", duty)
    }

    val nav: NavController get() = activity.navController

    /** Runs the main looper (its clock too) and lets the backend's replies arrive until [done]. */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    fun waitForDestination(id: Int) = try {
        waitUntil("destination ${activity.resources.getResourceEntryName(id)}") { nav.currentDestination?.id == id }
    } catch (e: IllegalStateException) {
        val at = nav.currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }
        throw IllegalStateException("${e.message}; at $at, finishing ${activity.isFinishing}, showing ${visibleTexts()}")
    }

    /** The book screen once its book has arrived: its buttons hand on the loaded book's id. */
    fun waitForBook() {
        waitForDestination(R.id.bookFragment)
        waitUntil("the book") {
            val book = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .lastOrNull { it is com.renbevo.vooop.ui.book.BookFragment }?.view
            book?.isAttachedToWindow == true && book.findViewById<TextView>(R.id.tv_book_name).text.isNotBlank()
        }
    }

    /** The visible text view (not a field) that shows exactly [text]. */
    fun findText(text: String, root: View = activity.window.decorView): TextView? {
        if (!root.isShown) return null
        if (root is TextView && root !is EditText && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(text, root.getChildAt(i))?.let { return it }
        return null
    }

    /** Taps the nearest clickable view around [text] once [root] shows it, as a finger on it would. */
    fun tapText(text: String, root: () -> View = { activity.window.decorView }) {
        try { waitUntil("text \"$text\"") { findText(text, root()) != null } }
        catch (e: IllegalStateException) { throw IllegalStateException("${e.message}; shown: ${visibleTexts(root())}") }
        var v: View = findText(text, root())!!
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: error("nothing clickable around $text")
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the visible TextViews, in layout order. */
    /** The signed-in user's points on the backend. */
    fun points(): Int {
        val c = URL(backend.baseUrl() + "Gamification/UserPoint/GetUserPoints").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer ${prefs.token}")
        val body = c.inputStream.bufferedReader().readText()
        return Regex("\"points\":(\\d+)").find(body)!!.groupValues[1].toInt()
    }

    fun visibleTexts(root: View = activity.window.decorView): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun click(id: Int) {
        val v = activity.findViewById<View>(id) ?: error("no view ${activity.resources.getResourceEntryName(id)}")
        check(v.performClick()) { "view ${activity.resources.getResourceEntryName(id)} has no click listener" }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
