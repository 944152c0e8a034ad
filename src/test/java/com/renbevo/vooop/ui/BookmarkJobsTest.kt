/*
 * Robolectric UI tests of bookmarking exams and questions into folders, and of the folder screens
 * reached from the profile. A bookmark tap on a content item opens the folder picker
 * (bookmarkContentFragment). Tapping a folder there adds the item, or takes it out if the folder
 * already holds it, then returns to the content list with a notice dialog. Creating, renaming and
 * deleting a folder all go through newFolderFragment, reached from My folders or from a folder's
 * more menu. bookmarkTheEasyExam() and openMyFolders() are the shared entry points;
 * openMyFolders() launches the app itself unless launched is true.
 */
package com.renbevo.vooop.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.renbevo.vooop.AppTest
import com.renbevo.vooop.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Bookmark jobs: content into folders, managing folders, a folder's contents. */
class BookmarkJobsTest : AppTest() {

    @Test
    fun anExamIsBookmarkedIntoAFolderAndTheResultComesBack() {
        bookmarkTheEasyExam()
        waitUntil("bookmark log") { backend.events().any { it["title"].asString == "bookmarkPost" } }
        // Each bookmarkPost log body is parsed as JSON and reduced to its bookId and sectionId
        // pair. toSet() collapses repeats of the same pair, so only a different pair fails the
        // check.
        val logged = backend.events().filter { it["title"].asString == "bookmarkPost" }
            .map { JsonParser.parseString(it["body"].asString).asJsonObject.let { b -> b["bookId"].asString to b["sectionId"].asString } }
        assertEquals(setOf("1" to "1"), logged.toSet()) // Math 7, "Adding integers"

        // again: the folder is marked, and a tap takes the exam out of it
        item("آسان").findViewById<View>(R.id.ivBookmark).performClick()
        // The same icon tapped again reopens the picker, where Default now shows as already
        // holding the exam.
        waitForDestination(R.id.bookmarkContentFragment)
        waitUntil("the folders") { findText("Default") != null }
        tap(R.id.tv_add_folder) // a folder made on the way: the screen comes back
        waitForDestination(R.id.newFolderFragment)
        // A name alone is not enough: a colour must be picked too, or confirm shows an error (see
        // foldersAreCreatedRenamedAndDeleted).
        type(R.id.et_folder_name, "Physics")
        activity.findViewById<View>(R.id.rb_green).performClick()
        tap(R.id.btn_confirm)
        waitForDestination(R.id.bookmarkContentFragment)
        // Default already holds the exam, so this tap takes it out and the removed notice appears.
        tapText("Default")
        waitUntil("removed notice") { dialogTexts().contains("از پوشه حذف شد") }
        waitForDestination(R.id.contentListFragment)
        // The icon is back to the unfilled resource once the exam has left its only folder.
        waitUntil("empty bookmark icon") { bookmarkIcon() == R.drawable.ic_bookmark }
    }

    @Test
    fun aQuestionInAFolderIsTakenOutOfItAgain() {
        signInGrade7()
        launch()
        openBookSection(R.id.btn_qa)
        // The same question is bookmarked into Default twice: the first pass adds it and the
        // second removes it.
        repeat(2) {
            item("Exercise 1: add -3 and 5").findViewById<View>(R.id.iv_preview).performClick()
            // The preview dialog shows after a delay, so the wait is for its bookmark button to be
            // shown, not only created.
            waitUntil("preview") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_bookmark)?.isShown == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_bookmark).performClick()
            waitForDestination(R.id.bookmarkContentFragment)
            tapText("Default")
            waitForDestination(R.id.contentListFragment)
        }
        // the second time the folder was marked, so the tap took the question out
        assertTrue(dialogTexts().contains("از پوشه حذف شد"))
    }

    @Test
    fun foldersAreCreatedRenamedAndDeleted() {
        signInGrade7()
        openMyFolders()
        tap(R.id.tv_new_folder)
        waitForDestination(R.id.newFolderFragment)
        type(R.id.et_folder_name, "Physics")
        tap(R.id.btn_confirm)
        // a colour is needed too
        assertTrue(dialogTexts().contains("نام پوشه و رنگ پوشه انتخاب شود"))
        // The error dialog is dismissed so that later dialogTexts() checks do not read it again.
        ShadowDialog.getLatestDialog().dismiss()
        activity.findViewById<View>(R.id.rb_green).performClick()
        tap(R.id.btn_confirm)
        // With a colour picked, confirm saves the folder and goes back to My folders.
        waitForDestination(R.id.myFoldersFragment)

        tapText("Physics")
        waitForDestination(R.id.folderFragment)
        tap(R.id.iv_more_menu)
        waitForDestination(R.id.folderMoreMenuFragment)
        // tv_folder_delete opens the same edit screen, used both to rename and to delete the
        // folder.
        tap(R.id.tv_folder_delete)
        waitForDestination(R.id.newFolderFragment)
        type(R.id.et_folder_name, "Optics")
        activity.findViewById<View>(R.id.rb_red).performClick()
        tap(R.id.btn_confirm)
        // Saving an edit returns to the more menu, so the test pops to My folders to see the
        // renamed list.
        waitForDestination(R.id.folderMoreMenuFragment)
        nav.popBackStack(R.id.myFoldersFragment, false)
        waitUntil("renamed") { findText("Optics") != null && findText("Physics") == null }

        tapText("Optics")
        waitForDestination(R.id.folderFragment)
        tap(R.id.iv_more_menu)
        tap(R.id.tv_folder_delete)
        waitForDestination(R.id.newFolderFragment)
        // tv_delete_folder on the edit screen deletes the folder; the wait ends once the app
        // leaves that screen.
        tap(R.id.tv_delete_folder)
        waitUntil("deleted") { nav.currentDestination?.id != R.id.newFolderFragment }
        nav.popBackStack(R.id.myFoldersFragment, false)
        // Default must still be listed while Optics is gone.
        waitUntil("folder gone") { findText("Default") != null && findText("Optics") == null }
    }

    @Test
    fun theDefaultFolderCannotBeChanged() {
        signInGrade7()
        openMyFolders()
        tapText("Default")
        waitForDestination(R.id.folderFragment)
        tap(R.id.iv_more_menu)
        tap(R.id.tv_folder_delete)
        assertTrue(dialogTexts().contains("پوشه پیش‌فرض قابلیت حذف یا تغییر ندارد"))
        // Both the notice and staying on the more menu show the edit was refused.
        assertEquals(R.id.folderMoreMenuFragment, nav.currentDestination?.id)
    }

    @Test
    fun aFolderShowsItsExamWhichOpensAndIsRemovedFromTheMenu() {
        bookmarkTheEasyExam()
        item("سخت").findViewById<View>(R.id.ivBookmark).performClick()
        waitForDestination(R.id.bookmarkContentFragment)
        tapText("Default")
        waitForDestination(R.id.contentListFragment)
        // Pops to home and keeps it, so openMyFolders(launched = true) continues in the running
        // app instead of launching again.
        nav.popBackStack(R.id.homeFragment, false)
        openMyFolders(launched = true)
        tapText("Default")
        waitForDestination(R.id.folderFragment)
        // Both exams, easy and hard, are in Default, so the title counts 2.
        assertEquals("Default (2)", activity.findViewById<TextView>(R.id.tv_folder_title).text)
        // The second tab lists the folder's exams; idle() lets it lay out before its rows are
        // read.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()

        item("سخت").findViewById<View>(R.id.btnStart).performClick()
        // Starting an exam opens an exams URL in the browser rather than a screen in the app.
        assertTrue(nextBrowserUrl().startsWith("https://exams.example/exam/"))

        // Each round first leaves the menu without removing anything, then removes the exam: the
        // title goes from Default (2) to Default (1), then to Default (0).
        listOf("سخت" to "Default (1)", "آسان" to "Default (0)").forEach { (exam, title) ->
            val before = activity.findViewById<TextView>(R.id.tv_folder_title).text.toString()
            item(exam).findViewById<View>(R.id.iv_dots_menu_item).performClick() // a menu left without a removal keeps the count
            waitForDestination(R.id.postMoreMenuFragment)
            idle()
            // Going back from the menu without tapping delete must leave the title as it was.
            nav.popBackStack()
            waitForDestination(R.id.folderFragment)
            idle()
            assertEquals(before, activity.findViewById<TextView>(R.id.tv_folder_title).text.toString())
            item(exam).findViewById<View>(R.id.iv_dots_menu_item).performClick()
            waitForDestination(R.id.postMoreMenuFragment)
            tap(R.id.tv_delete_item)
            waitForDestination(R.id.folderFragment)
            waitUntil(title) { activity.findViewById<TextView>(R.id.tv_folder_title).text == title }
        }
    }

    private fun bookmarkTheEasyExam() {
        openExamTab()
        item("آسان").findViewById<View>(R.id.ivBookmark).performClick()
        waitForDestination(R.id.bookmarkContentFragment)
        tapText("Default")
        waitUntil("added notice") { dialogTexts().contains("به پوشه اضافه شد") }
        waitForDestination(R.id.contentListFragment)
        waitUntil("filled bookmark icon") { bookmarkIcon() == R.drawable.ic_bookmark_fill }
    }

    private fun bookmarkIcon(): Int =
        shadowOf(item("آسان").findViewById<ImageView>(R.id.ivBookmark).drawable).createdFromResId

    private fun openMyFolders(launched: Boolean = false) {
        if (!launched) {
            launch()
            waitForDestination(R.id.homeFragment)
        }
        // The profile tab's view id is the same as its destination id.
        tap(R.id.profileFragment)
        waitForDestination(R.id.profileFragment)
        tap(R.id.btn_my_folders)
        waitForDestination(R.id.myFoldersFragment)
    }
}
