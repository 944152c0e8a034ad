/*
 * Drives account flows end to end: each test writes onboarding or signed-in state into prefs,
 * launches the app, clicks views by id and runs the looper until the screen or the backend reaches
 * the expected state. The helpers chain in a fixed order: onboarded or signIn first, then a
 * navigation helper that calls launch, because prefs must be set before the app reads them.
 * backendCall talks to the test backend directly, both to prepare accounts, such as one with a
 * password, and to confirm what the app saved, so tests check server state as well as screens.
 */
package com.renbevo.vooop.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.AppTest
import com.renbevo.vooop.R
import com.renbevo.vooop.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Account jobs: OTP and password login, passwords, profile setup, profile, edit, settings, log out. */
class AccountJobsTest : AppTest() {

    /** Before launch: onboarding done (intro, user type, grade), nobody logged in. */
    private fun onboarded(duty: String = "Student") {
        // Writes straight into the prefs the app reads at start, leaving no token, so once
        // launched the app skips onboarding but still takes the login path.
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        prefs = com.renbevo.vooop.utils.Prefs(app)
        prefs.loadIntro = false
        prefs.userTypeSelected = true
        prefs.homeDetailSelected = true
        prefs.homeDetailGradeSectionId = "1"
        prefs.homeDetailGradeId = "5"
        prefs.homeDetailMajorId = "1"
        prefs.userType = duty
    }

    /**
     * Replaces the whole text at once, like a paste, rather than typing key by key.
     */
    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * False both when the view is missing and when it or any ancestor is hidden, since isShown
     * checks the whole parent chain.
     */
    private fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true

    /** The texts of the dialogs on screen. */
    private fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { visibleTexts(it.window!!.decorView) }

    /**
     * check fails the test if the view has no click listener; idling the main looper afterwards
     * runs whatever the click posted.
     */
    private fun clickInDialog(id: Int) {
        check(ShadowDialog.getLatestDialog().findViewById<View>(id).performClick())
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** A call to the stand-in backend as another client would make it; returns the reply body. */
    private fun backendCall(path: String, token: String?, body: String? = null): String {
        // Bypasses the app and calls the backend at its /gw/ prefix, so a test can set up or
        // inspect server state independently of the UI.
        val c = URL("http://127.0.0.1:${backend.port()}/gw/$path").openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection throws when inputStream is read for a status of 400 or more, so error
        // bodies come from errorStream and callers inspect the text either way.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /**
     * True only when the reply contains a "token" key.
     */
    private fun canLogIn(phone: String, password: String) =
        backendCall("Users/User/LoginUser", null, """{"phoneNumber":"$phone","Password":"$password"}""").contains("\"token\"")

    /**
     * Signs an account up, then sets its password with that account's own token, so the phone step
     * later offers the password panel.
     */
    private fun userWithPassword(phone: String, password: String) {
        val token = backend.signedUpProfile(phone, "Mina Pass", "Student")
        backendCall("Users/User/SetPassword", token, """{"password":"$password","confirmPassword":"$password"}""")
    }

    /** Home → "login / register" → a phone number sent. */
    private fun enterPhone(phone: String) {
        // The caller's number is sent as given; an empty string sends a blank number, which the
        // refusal test relies on.
        launch()
        waitForDestination(R.id.homeFragment)
        click(R.id.btn_login_register)
        waitForDestination(R.id.loginFragment)
        type(R.id.et_phone_number, phone)
        click(R.id.btn_register)
    }

    private fun askCode(phone: String) {
        enterPhone(phone)
        // The OTP panel appears only after the backend answers, hence a wait rather than an
        // immediate check.
        waitUntil("the OTP panel") { shown(R.id.otp_number) }
    }

    private fun openProfile() {
        launch()
        waitForDestination(R.id.homeFragment)
        // Clicks the view on the home screen that carries the same id as the profile destination.
        click(R.id.profileFragment)
        waitForDestination(R.id.profileFragment)
    }

    private fun openSettings() {
        openProfile()
        click(R.id.tv_settings)
        waitForDestination(R.id.settingFragment)
    }

    @Test
    fun existingUserLogsInWithOtpAndTheProfileIsSelected() {
        // The account exists before the code is confirmed, so the app selects its profile instead
        // of opening profile setup.
        backend.signedUpProfile("09121110001", "Reza Old", "Student")
        onboarded()
        askCode("09121110001")
        // lastOtp reads the code the backend issued for that number, as an SMS would deliver it.
        type(R.id.otp_number, backend.lastOtp("09121110001"))
        click(R.id.btn_confirm_otp)
        waitForDestination(R.id.homeFragment)
        // Reaching home can happen before the profile token is stored, so that is awaited
        // separately.
        waitUntil("the profile token") { prefs.isProfileToken }
        assertEquals("Reza Old", prefs.fullName)
        assertEquals("09121110001", prefs.phoneNumber)
        assertFalse(shown(R.id.btn_login_register))
    }

    @Test
    fun aBlankOrMalformedNumberIsRefusedAndAWrongCodeIsFlagged() {
        onboarded()
        // The refusal is checked through the dialog's text, matched exactly.
        enterPhone("")
        assertTrue(dialogTexts().contains("لطفا شماره موبایل را وارد کنید"))
        // Four digits fail the format check with a different message.
        type(R.id.et_phone_number, "0912")
        click(R.id.btn_register)
        assertTrue(dialogTexts().contains("شماره موبایل معتبر نیست"))

        // Ten digits without the leading zero are accepted and shown with the 0 added, as the next
        // assertion checks.
        type(R.id.et_phone_number, "9121110002")
        click(R.id.btn_register)
        waitUntil("the OTP panel") { shown(R.id.otp_number) }
        assertEquals("09121110002", activity.findViewById<android.widget.TextView>(R.id.tv_phone_number).text)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // the user types
        type(R.id.otp_number, "123")
        click(R.id.btn_confirm_otp)
        // Waits until no progress dialog shows, so the short code's attempt is over before the
        // next code is sent.
        waitUntil("the loader to close after a short code") {
            ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.dialog_progress_container) != null }
        }
        val right = backend.lastOtp("09121110002")
        // Always differs from the issued code: 00000, or 11111 when 00000 is the real one.
        type(R.id.otp_number, if (right == "00000") "11111" else "00000")
        click(R.id.btn_confirm_otp)
        waitUntil("the wrong-code warning") { shown(R.id.warning_wrong_code_container) }
        // A token without isProfileToken counts as no login, so either state passes.
        assertNull(prefs.token?.takeIf { prefs.isProfileToken })
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
    }

    @Test
    fun resendOpensAfterSixtySecondsAndChangeNumberGoesBack() {
        onboarded()
        askCode("09121110003")
        val resend = activity.findViewById<View>(R.id.btn_resend)
        // Resend stays disabled while the countdown runs.
        assertFalse(resend.isEnabled)
        // idleFor advances Robolectric's clock, so 62 seconds clear a 60-second countdown with
        // margin and no real time passes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(62))
        assertTrue(resend.isEnabled)
        val first = backend.lastOtp("09121110003")
        click(R.id.btn_resend)
        // A different code on the backend plus a disabled button show both the new request and a
        // restarted countdown.
        waitUntil("a new code and a new countdown") { !resend.isEnabled && backend.lastOtp("09121110003") != first }

        // Change number swaps back to the phone field within the same screen.
        click(R.id.btn_change_number)
        assertTrue(shown(R.id.et_phone_number))
        assertFalse(shown(R.id.otp_number))
    }

    @Test
    fun anAccountWithAPasswordLogsInWithItAndAWrongOneIsRefused() {
        // The password is set on the server before launch, so after the number the app branches to
        // the password panel.
        userWithPassword("09121110004", "secret12")
        onboarded()
        enterPhone("09121110004")
        waitUntil("the password panel") { shown(R.id.et_password) }
        type(R.id.et_password, "wrong123")
        click(R.id.btn_enter_app)
        // The refusal arrives with the backend's reply, hence the wait on the dialog text.
        waitUntil("the wrong-password notice") { dialogTexts().contains("رمز اشتباه می\u200cباشد") }
        type(R.id.et_password, "secret12")
        click(R.id.btn_enter_app)
        waitForDestination(R.id.homeFragment)
        waitUntil("the profile token") { prefs.isProfileToken }
        assertEquals("Mina Pass", prefs.fullName)
    }

    @Test
    fun forgottenPasswordIsReplacedAfterAnOtp() {
        userWithPassword("09121110005", "oldpass1")
        onboarded()
        enterPhone("09121110005")
        waitUntil("the password panel") { shown(R.id.et_password) }
        // Recovery runs a second phone field, an OTP and then the new-password pair.
        click(R.id.btn_forgot_pass)
        type(R.id.et_phone_number_recovery, "09121110005")
        click(R.id.btn_register_recovery)
        waitUntil("the OTP panel") { shown(R.id.otp_number) }
        type(R.id.otp_number, backend.lastOtp("09121110005"))
        click(R.id.btn_confirm_otp)
        type(R.id.et_password_1, "newpass1")
        type(R.id.et_password_2, "newpass1")
        click(R.id.btn_create_password)
        // Success returns to the phone panel and shows a confirmation dialog.
        waitUntil("the phone panel again") { shown(R.id.et_phone_number) }
        assertTrue(dialogTexts().contains("رمز با موفقیت تغییر کرد"))
        // Checked on the backend: the new password logs in and the old one no longer does.
        assertTrue(canLogIn("09121110005", "newpass1"))
        assertFalse(canLogIn("09121110005", "oldpass1"))
    }

    @Test
    fun aPasswordIsSetFromSettings() {
        // signIn sets no password, so settings show the button to create one.
        signIn("09121110006")
        openSettings()
        click(R.id.btn_change_pass)
        waitForDestination(R.id.loginFragment)
        assertTrue(shown(R.id.et_password_1))
        type(R.id.et_password_1, "mypass12")
        type(R.id.et_password_2, "mypass12")
        click(R.id.btn_create_password)
        // Saving returns to settings, where the button is gone once hasPass is true.
        waitForDestination(R.id.settingFragment)
        assertTrue(prefs.hasPass)
        assertFalse(shown(R.id.btn_change_pass))
        assertTrue(canLogIn("09121110006", "mypass12"))
    }

    @Test
    fun aShortOrUnmatchedNewPasswordIsNotSent() {
        signIn("09121110007")
        openSettings()
        click(R.id.btn_change_pass)
        waitForDestination(R.id.loginFragment)
        // An error is recognised by the drawable resource the field's container was given as
        // background.
        fun errorShown(id: Int) = shadowOf(activity.findViewById<View>(id).background).createdFromResId == R.drawable.edit_text_error_bg
        // Three characters fail the length rule, marking the first field's container.
        type(R.id.et_password_1, "abc")
        type(R.id.et_password_2, "abc")
        click(R.id.btn_create_password)
        assertTrue(errorShown(R.id.pass_container_1))
        // Both are long enough but differ, so the second container is marked instead.
        type(R.id.et_password_1, "abcdef1")
        type(R.id.et_password_2, "abcdef2")
        click(R.id.btn_create_password)
        assertTrue(errorShown(R.id.pass_container_2))
        // Neither attempt left the screen, set hasPass or changed the server's password.
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        assertFalse(prefs.hasPass)
        assertFalse(canLogIn("09121110007", "abcdef1"))
    }

    @Test
    fun aNewUserCreatesAStudentProfileAfterTheFirstOtp() {
        // A number the backend has no account for leads to profile setup after the OTP.
        onboarded()
        askCode("09121110008")
        type(R.id.otp_number, backend.lastOtp("09121110008"))
        click(R.id.btn_confirm_otp)
        waitForDestination(R.id.profileSetupFragment)
        // Grade 6 appearing means the grade lists have loaded.
        waitUntil("the grade lists") { findText("Grade 6") != null }
        // Adding without a name is refused in a dialog.
        click(R.id.btn_add_profile)
        assertTrue(dialogTexts().contains("لطفا نام خود را وارد کنید"))
        type(R.id.et_name, "Nima New")
        click(R.id.btn_add_profile)
        waitForDestination(R.id.homeFragment)
        assertTrue(prefs.isProfileToken)
        assertEquals("Nima New", prefs.fullName)
        val profile = backendCall("Users/Profile/GetUserProfile", prefs.token)
        // gradeId 5 comes from the grade stored by onboarded, since no grade was tapped.
        assertTrue(profile, profile.contains("\"name\":\"Nima New\"") && profile.contains("\"duty\":\"Student\"") && profile.contains("\"gradeId\":5"))
    }

    @Test
    fun aTeacherProfileKeepsSeveralGrades() {
        // Grade 5 is preselected by onboarded; tapping Grade 6 adds a second grade rather than
        // replacing it, as the two gradeIds in the profile confirm.
        onboarded("Teacher")
        askCode("09121110009")
        type(R.id.otp_number, backend.lastOtp("09121110009"))
        click(R.id.btn_confirm_otp)
        waitForDestination(R.id.profileSetupFragment)
        waitUntil("the grade lists") { findText("Grade 6") != null }
        tapText("Grade 6")
        type(R.id.et_name, "Tara Teacher")
        click(R.id.btn_add_profile)
        waitUntil("the profile token") { prefs.isProfileToken }
        assertEquals("Teacher", prefs.userType)
        val profile = backendCall("Users/Profile/GetUserProfile", prefs.token)
        assertTrue(profile, profile.contains("\"gradeId\":5") && profile.contains("\"gradeId\":6"))
    }

    @Test
    fun myProfileShowsNameGradePointsAndVersion() {
        signIn("09121110010")
        // A ShareApp action is recorded on the backend so the profile has points to show.
        backendCall("Gamification/UserPoint/IncreaseUserPoint", prefs.token, """{"actionName":"ShareApp"}""")
        openProfile()
        waitUntil("the profile from the server") { visibleTexts().contains("Grade 5 General") }
        val texts = visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Sara Test", "5", "1", "نسخه 2.3.0")))
    }

    private fun openEditProfile() {
        openProfile()
        // Edit opens only after the profile reply has stored a selection key, student or teacher.
        waitUntil("the profile from the server") { (prefs.studentSelectionKey ?: prefs.teacherSelectionsKey) != null }
        click(R.id.tv_edit_profile)
        waitForDestination(R.id.editProfileFragment)
        // The state spinner counts as loaded once it holds more than one entry.
        waitUntil("the states") { activity.findViewById<Spinner>(R.id.sp_state).adapter?.count ?: 0 > 1 }
    }

    @Test
    fun editProfileSavesNameGenderStateAndCity() {
        signIn("09121110011")
        openEditProfile()
        type(R.id.et_name, "Sara Edited")
        click(R.id.btn_female)
        // Picking state position 2 makes the app load that state's cities; the wait checks the
        // city list has switched.
        activity.findViewById<Spinner>(R.id.sp_state).setSelection(2)
        waitUntil("the cities of Isfahan") { activity.findViewById<Spinner>(R.id.sp_city).adapter?.getItem(0)?.toString()?.contains("Isfahan") == true }
        // One more second lets any earlier city reply arrive first, so a late reply cannot replace
        // the list after the city is picked.
        val settled = System.currentTimeMillis() + 1000
        waitUntil("replies in flight") { System.currentTimeMillis() > settled }
        activity.findViewById<Spinner>(R.id.sp_city).setSelection(1)
        waitUntil("Kashan chosen") { activity.findViewById<Spinner>(R.id.sp_city).selectedItem.toString().contains("Kashan") }
        click(R.id.btn_submit_changes)
        waitUntil("the saved notice") { dialogTexts().contains("تغییرات با موفقیت اعمال شد") }
        assertEquals("Sara Edited", prefs.fullName)
        val profile = backendCall("Users/Profile/GetUserProfile", prefs.token)
        // Ids 2 and 4 are the backend's ids for the state and city chosen above.
        assertTrue(profile, profile.contains("\"name\":\"Sara Edited\"") && profile.contains("\"gender\":\"Female\"")
                && profile.contains("\"cityStateId\":2") && profile.contains("\"cityNameId\":4"))
    }

    @Test
    fun aTeacherEditGoesThroughTheTeacherUpdate() {
        // A teacher edit; the profile still holding gradeId 5 shows the grades survived the
        // update.
        signIn("09121110017", "Teacher")
        openEditProfile()
        type(R.id.et_name, "Teacher Edited")
        click(R.id.btn_submit_changes)
        waitUntil("the saved notice") { dialogTexts().contains("تغییرات با موفقیت اعمال شد") }
        val profile = backendCall("Users/Profile/GetUserProfile", prefs.token)
        assertTrue(profile, profile.contains("\"name\":\"Teacher Edited\"") && profile.contains("\"gradeId\":5"))
    }

    @Test
    fun editProfileRefusesAnEmptyName() {
        signIn("09121110012")
        openEditProfile()
        // A lone space is refused like an empty name, and the backend still holds the original
        // name.
        type(R.id.et_name, " ")
        click(R.id.btn_submit_changes)
        assertTrue(dialogTexts().contains("لطفا نام خود را وارد کنید"))
        assertTrue(backendCall("Users/Profile/GetUserProfile", prefs.token).contains("\"name\":\"Sara Test\""))
    }

    @Test
    fun aPickedPhotoIsUploadedAndBecomesTheProfileImage() {
        signIn("09121110013")
        openEditProfile()
        click(R.id.tv_change_profile_photo)
        clickInDialog(R.id.btn_gallery)
        // The gallery button starts an activity for result; the test answers it with a small JPEG
        // file instead of a real picker.
        val picked = shadowOf(activity).nextStartedActivityForResult
        val file = File(activity.cacheDir, "picked.jpg")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // After upload the stored image address ends with the file's name, and the backend profile
        // must then report that same address.
        waitUntil("the new image address") { prefs.profileThumbnail.endsWith("picked.jpg") }
        waitUntil("the profile's new image") { backendCall("Users/Profile/GetUserProfile", prefs.token).contains(prefs.profileThumbnail) }
    }

    @Test
    fun anotherGradeIsPickedAndSaved() {
        signIn("09121110014")
        openEditProfile()
        // The expand control opens the grade screen; its submit returns to edit, whose own submit
        // sends the change.
        click(R.id.iv_expand_more)
        waitForDestination(R.id.editProfileGradeMajor)
        waitUntil("the grade lists") { findText("Grade 6") != null }
        tapText("Grade 6")
        click(R.id.btn_submit_changes)
        waitForDestination(R.id.editProfileFragment)
        click(R.id.btn_submit_changes)
        waitUntil("the saved notice") { dialogTexts().contains("تغییرات با موفقیت اعمال شد") }
        assertTrue(backendCall("Users/Profile/GetUserProfile", prefs.token).contains("\"gradeId\":6"))
    }

    @Test
    fun settingsShowAboutUsOpenThePrivacyPolicyAndClearTheCache() {
        signIn("09121110015")
        openSettings()
        click(R.id.btn_about_us)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_about_us).isShown)
        ShadowDialog.getLatestDialog().dismiss()

        click(R.id.btn_privacy)
        // Takes the last activity started, skipping any started earlier in the test.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.appmaker.example/privacy", opened.dataString)

        // A file under Downloads in app storage must be gone once the cache is cleared.
        val kept = File(activity.filesDir, "Downloads/kept.txt").apply { parentFile!!.mkdirs(); writeText("x") }
        click(R.id.btn_clear_cache)
        clickInDialog(R.id.btn_confirm)
        assertFalse(kept.exists())
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_clear_cache_success).isShown)
    }

    @Test
    fun logOutClearsEverythingButThePushTokenAndGoesBackToSplash() {
        signIn("09121110016")
        // The push token set before log out must survive it, while the token, the profile flag and
        // Downloads are cleared.
        prefs.fcmToken = "fcm-device-2"
        openSettings()
        val file = File(activity.filesDir, "Downloads/mine.txt").apply { parentFile!!.mkdirs(); writeText("x") }
        click(R.id.btn_logout)
        clickInDialog(R.id.btn_exit)
        waitForDestination(R.id.splashFragment)
        assertNull(prefs.token)
        assertFalse(prefs.isProfileToken)
        assertEquals("fcm-device-2", prefs.fcmToken)
        assertFalse(file.exists())
    }
}
