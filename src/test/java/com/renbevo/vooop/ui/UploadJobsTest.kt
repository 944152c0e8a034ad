/*
 * Robolectric tests of uploading the user's own file from a book section's content list.
 * openContentListMediaTab walks from home through the media service, the first book, its index,
 * the first chapter and its first section, then selects the third tab of the content list; the
 * upload button there opens a dialog whose image button starts the file picker. pickImage builds
 * the picker's result for a PNG registered with the shadow content resolver, so the app can read
 * its name, size and bytes without a real document provider. The first test fills the upload form
 * step by step, checking its messages for missing fields, and checks the post and the points event
 * on the backend; the second shows that a user without a profile goes to profile setup instead.
 */
package com.renbevo.vooop.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.jaiselrahman.filepicker.model.MediaFile
import com.renbevo.vooop.AppTest
import com.renbevo.vooop.R
import com.renbevo.vooop.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

/** Upload my own content to a book section, from the content list. */
class UploadJobsTest : AppTest() {

    /**
     * A missing or hidden list gives an empty list, so polls can run before the list exists; only
     * attached children count.
     */
    private fun rows(rv: RecyclerView?): List<View> =
        if (rv == null || !rv.isShown) emptyList() else (0 until rv.childCount).map { rv.getChildAt(it) }

    /**
     * Only a dialog that is still showing is searched, so a view of a dismissed dialog gives null.
     */
    private fun dialogView(id: Int): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)

    /** Home, Media, the grade's book, its index, the first section: the media tab of the content list. */
    private fun openContentListMediaTab() {
        waitForDestination(R.id.homeFragment)
        click(R.id.go_media)
        waitForDestination(R.id.bookListFragment)
        waitUntil("books") { rows(activity.findViewById(R.id.rv_book_list)).isNotEmpty() }
        rows(activity.findViewById(R.id.rv_book_list))[0].performClick()
        waitForBook()
        click(R.id.btn_media)
        waitForDestination(R.id.indexFragment)
        val list = activity.findViewById<ExpandableListView>(R.id.exp_list_index)
        waitUntil("chapters") { list.childCount > 0 }
        // Clicking the first group row expands the first chapter, whose sections then appear as
        // the following rows.
        list.getChildAt(0).performClick()
        openFirstSection(list)
        waitForDestination(R.id.contentListFragment)
        waitUntil("tabs") { activity.findViewById<TabLayout>(R.id.tab_content_list)?.tabCount == 3 }
        // Index 2 is the third of the three tabs, the media tab; idling lets its content load.
        activity.findViewById<TabLayout>(R.id.tab_content_list).getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openFirstSection(list: ExpandableListView) {
        // The second row is clicked only once it contains the child title view, that is, once it
        // is a section row and not a group row.
        waitUntil("sections") { list.childCount > 1 && list.getChildAt(1).findViewById<View>(R.id.tv_title_child) != null }
        list.getChildAt(1).performClick()
    }

    /** A picked image as a document provider hands it over: a content Uri with a name and bytes. */
    private fun pickImage(): Intent {
        // This content Uri resolves only through the shadow content resolver set up below.
        val uri = Uri.parse("content://picked.documents/photo1")
        val bytes = ByteArrayOutputStream().also {
            // A 320 by 240 bitmap compressed to PNG at quality 100 gives real image bytes; their
            // count is reported both as the cursor's SIZE and as the MediaFile size.
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val resolver = shadowOf(activity.contentResolver)
        resolver.registerInputStream(uri, bytes.inputStream())
        // The cursor answers the display name and size queries with a single row: photo1.png and
        // the byte count.
        resolver.setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
            setResults(arrayOf(arrayOf<Any>("photo1.png", bytes.size.toLong())))
        })
        // The picker's result carries the picked files as a parcelable list under its MEDIA_FILES
        // key.
        return Intent().putParcelableArrayListExtra(
            FilePickerActivity.MEDIA_FILES, arrayListOf(MediaFile(uri, null, bytes.size.toLong(), 0))
        )
    }

    /**
     * Every visible text of the showing dialog's window, or an empty list when none shows, so a
     * check for a message simply fails.
     */
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { visibleTexts(it.window!!.decorView) }.orEmpty()

    @Test
    fun uploadAnImageFromTheContentListStoresItGivesPointsAndListsIt() {
        signIn()
        prefs.homeDetailGradeId = "7" // Math 7: its first section has two tags
        launch()
        openContentListMediaTab()
        click(R.id.fab_upload_content)
        dialogView(R.id.btn_add_image)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FilePickerActivity::class.java.name, picker.intent.component!!.className)
        // The image button starts the picker for a result; the picked image is fed back through
        // receiveResult instead of running the picker.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, pickImage())
        waitForDestination(R.id.uploadContentFragment)
        // Two chips are expected, one for each tag of the section.
        waitUntil("tags") { activity.findViewById<ChipGroup>(R.id.tags_container).childCount == 2 }

        click(R.id.btn_send) // no subsection yet
        assertTrue("زیربخش را مشخص کنید" in dialogTexts())
        // Each refused send shows a message dialog, which is dismissed before the next step.
        ShadowDialog.getLatestDialog().dismiss()
        click(R.id.btn_choose_subsection)
        val subs = dialogView(R.id.rv_subsections) as RecyclerView
        // Two subsections are expected; the second is chosen, and the post is later expected to
        // carry subSections [2].
        waitUntil("subsections") { rows(subs).size == 2 }
        rows(subs)[1].performClick()
        dialogView(R.id.btn_confirm)!!.performClick()
        click(R.id.btn_send) // no title yet
        assertTrue("عنوان محتوا را مشخص کنید" in dialogTexts())
        ShadowDialog.getLatestDialog().dismiss()

        activity.findViewById<EditText>(R.id.et_content_title).setText("My number line photo")
        activity.findViewById<ChipGroup>(R.id.tags_container).getChildAt(1).performClick() // "addition"
        click(R.id.btn_send)
        // Sending uploads the file before returning to the list, so this poll allows 20 s.
        waitUntil("back at the content list", 20_000) { nav.currentDestination?.id == R.id.contentListFragment }
        // The upload log runs in the upload screen's view model scope, which closing the screen cancels; it may
        // not reach the server, so only the points (in the activity's view model) are waited for.
        waitUntil("points") {
            backend.events().any { it["title"].asString == "getPoints" && "UploadContent" in it["body"].toString() }
        }

        // The last post on the backend is this upload: its title, its one chosen tag and its
        // subsection are checked, and fileType is expected to be jpg even though PNG bytes were
        // picked.
        val post = backend.posts().last()
        assertEquals("My number line photo", post["title"].asString)
        assertEquals("[\"addition\"]", post["tags"].toString())
        assertEquals("[2]", post["subSections"].toString())
        assertEquals("jpg", post["fileType"].asString)
        // The thumbnail address must point at an uploaded file under /files/upload_.
        assertTrue(post["thumbnailAddress"].asString.contains("/files/upload_"))
        click(R.id.btn_back)
        waitForDestination(R.id.indexFragment)
        val list = activity.findViewById<ExpandableListView>(R.id.exp_list_index)
        // The chapter row is not clicked again, so the test relies on it staying expanded on the
        // index.
        openFirstSection(list)
        waitForDestination(R.id.contentListFragment)
        waitUntil("tabs") { activity.findViewById<TabLayout>(R.id.tab_content_list)?.tabCount == 3 }
        activity.findViewById<TabLayout>(R.id.tab_content_list).getTabAt(2)!!.select()
        val files = activity.findViewById<RecyclerView>(R.id.rv_content)
        // The list must be shown and hold items before its texts are read.
        waitUntil("the section's files") { files.isShown && files.adapter?.itemCount ?: 0 > 0 }
        assertTrue("My number line photo" in itemTexts(files))
    }

    @Test
    fun aUserWithoutAProfileIsSentToProfileSetupInsteadOfUploading() {
        signIn()
        // With isProfileToken false before launch, the upload button must lead to profile setup
        // instead of the upload dialog.
        prefs.isProfileToken = false
        launch()
        openContentListMediaTab()
        click(R.id.fab_upload_content)
        waitForDestination(R.id.profileSetupFragment)
    }
}
