package com.renbevo.vooop.ui

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.renbevo.vooop.AppTest
import com.renbevo.vooop.R
import com.renbevo.vooop.firebase.FCM
import com.renbevo.vooop.models.IncreaseUserPoint
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.home.SharedViewModel
import com.renbevo.vooop.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Points and gifts, teacher courses, push notifications. */
class GiftCourseNotificationJobsTest : AppTest() {

    /**
     * A getter, so each use reads the application context of the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** A device with a browser for https links. */
    private fun installBrowser() {
        // Registers an activity that answers https ACTION_VIEW intents with the default category,
        // so the package manager can resolve the shop link.
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
    }

    private fun openGiftsFromHome() {
        launch()
        waitForDestination(R.id.homeFragment)
        // The chip's text stays empty until the user's points are loaded.
        waitUntil("points chip") { activity.findViewById<TextView>(R.id.btn_gift_shop).text.isNotEmpty() }
    }

    private fun tapFirstOffer() {
        click(R.id.btn_gift_shop)
        waitForDestination(R.id.giftFragment)
        val list = activity.findViewById<RecyclerView>(R.id.rv_prize_offers)
        // Waits for both offers in the adapter and at least one laid-out row, since getChildAt(0)
        // needs a bound view.
        waitUntil("offers") { list.adapter?.itemCount == 2 && list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.cl_list_item).performClick()
        // Runs the main looper so the click's dialog and requests are handled before the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun earnedPointsBuyADiscountCodeThatIsCopiedAndOpensTheShop() {
        installBrowser()
        signIn()
        openGiftsFromHome()
        // Awards points through the shared view model, which the chip then shows as "10".
        activity.getViewModel<SharedViewModel>().increaseUserPoint(IncreaseUserPoint(actionName = "UploadContent"))
        waitUntil("10 points") { activity.findViewById<TextView>(R.id.btn_gift_shop).text == "10" }

        tapFirstOffer()
        waitUntil("voucher") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_voucher_code)?.text?.startsWith("LBOFF10") == true }
        val voucher = ShadowDialog.getLatestDialog()
        val code = voucher.findViewById<TextView>(R.id.tv_voucher_code).text.toString()
        // Besides opening the shop, this button puts the code on the clipboard, as the next
        // assertions show.
        voucher.findViewById<View>(R.id.btn_limook).performClick()

        val browse = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        // The code must be the first query parameter, with more parameters after the "&".
        assertTrue(browse.dataString!!.startsWith("https://shop.example/?coupon-code=$code&"))
        assertEquals(code, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        // Waits for both the coins text and a usePoints event in the backend log.
        waitUntil("points spent and logged") {
            activity.findViewById<TextView>(R.id.tv_coins_count).text == "10" &&
                backend.events().any { it.get("title").asString == "usePoints" }
        }
    }

    @Test
    fun anOfferAboveThePointsShowsTheNotEnoughPointsWarning() {
        signIn(phone = "09120000002")
        // Counted before the tap, so the last assertion shows that no usePoints event was added.
        val spent = backend.events().count { it.get("title").asString == "usePoints" }
        openGiftsFromHome()
        tapFirstOffer()
        waitUntil("warning") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_custom_notification_title)?.text == "امتیاز شما کافی نمی‌باشد"
        }
        assertEquals(spent, backend.events().count { it.get("title").asString == "usePoints" })
    }

    @Test
    fun aTeacherOpensACourseOfTheListInTheTeacherPanelWithTheToken() {
        // The "Teacher" duty is what makes the course button show on the profile.
        signIn(phone = "09120000003", duty = "Teacher")
        launch()
        waitForDestination(R.id.homeFragment)
        click(R.id.profileFragment)
        waitForDestination(R.id.profileFragment)
        // The button is waited on because it is shown only after the profile loads.
        waitUntil("course button") { activity.findViewById<View>(R.id.btnTeacherCourseList).isShown }
        click(R.id.btnTeacherCourseList)
        waitForDestination(R.id.teacherCourseListFragment)
        val list = activity.findViewById<RecyclerView>(R.id.epoxyRecyclerView)
        waitUntil("courses") { visibleTexts(list).contains("Fractions class") }
        // The first laid-out row is the course; its view button opens the teacher panel.
        list.getChildAt(0).findViewById<View>(R.id.btn_view_course).performClick()

        val browse = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        // The URL carries the course path and the current `prefs.token` as the p parameter.
        assertEquals("https://teachers.example/MyCourses/c3/?p=${prefs.token}", browse.dataString)
    }

    @Test
    fun aStudentsProfileHasNoCourseButton() {
        signIn(phone = "09120000004")
        launch()
        waitForDestination(R.id.homeFragment)
        click(R.id.profileFragment)
        waitForDestination(R.id.profileFragment)
        // Waiting for the profile name ensures the button check below runs after the profile has
        // loaded.
        waitUntil("profile") { visibleTexts().contains("Sara Test") }
        assertFalse(activity.findViewById<View>(R.id.btnTeacherCourseList).isShown)
    }

    @Test
    fun aPushMessageIsShownAndItsLinkOpensAndANewTokenGoesToAttribution() {
        // Notifications need this permission granted before the service can post them.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // setupService creates the service and runs its onCreate, so its callbacks can be called
        // directly.
        val fcm = Robolectric.setupService(FCM::class.java)
        val link = "https://vooop.example/news/1"
        // Builds a message with the same link data and body; only the title changes.
        fun message(title: String) = RemoteMessage(mapOf("link" to link), RemoteMessage.Notification(title, "Read the new lessons"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        fcm.onMessageReceived(message(" ")) // no title: nothing is shown
        assertTrue(notifications.allNotifications.isEmpty())
        fcm.onMessageReceived(message("New lessons"))
        // `single` requires exactly one notification, so the blank-title message added none.
        val shown = notifications.allNotifications.single()
        assertEquals("New lessons", shown.extras.getString("android.title"))
        assertEquals("Read the new lessons", shown.extras.getString("android.text"))
        // The tap intent saved in the notification opens the message's link as its data.
        assertEquals(link, shadowOf(shown.contentIntent).savedIntent.dataString)
        fcm.onMessageReceived(RemoteMessage(mapOf("type" to "news"), RemoteMessage.Notification("Exam week", "Good luck"))) // data without a link
        // Data without a "link" key gives a notification with no tap intent.
        assertNull(notifications.allNotifications.single { it.extras.getString("android.title") == "Exam week" }.contentIntent)

        // a tap while the app is in the background starts the launcher activity with the data
        scenario = ActivityScenario.launch(Intent(app, MainActivity::class.java).putExtra("link", link))
        scenario.onActivity { activity = it }
        // MainActivity turns the "link" extra into an ACTION_VIEW intent for that URL.
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(link, open.dataString)

        fcm.onNewToken("token-42")
        // The new token is stored under "push_token" in the "adtrace" preferences.
        assertEquals("token-42", app.getSharedPreferences("adtrace", Context.MODE_PRIVATE).getString("push_token", null))
    }
}
