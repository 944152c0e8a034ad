/*
 * Robolectric UI tests for questions and answers: a section's question list with preview, like,
 * share and bookmark; the unanswered filter; a question's likes, votes, reports and next question;
 * answers with pictures; an answer's reply thread; and a question's exclusive video. Each test
 * signs in, reaches the section's QA tab, then changes the backend by tapping and checks its
 * question, answer, report and event records. The private item, dialogWith and clickIn helpers
 * scroll one list, find the showing dialog that holds a view, and click inside a given root. This
 * file's own dialogTexts reads every showing dialog and trims its texts. `sheet` keeps the share
 * chooser intent, so the test can later return a result for it.
 */
package com.renbevo.vooop.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.jaiselrahman.filepicker.model.MediaFile
import com.renbevo.vooop.AppTest
import com.renbevo.vooop.R
import com.renbevo.vooop.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.util.Random
import javax.imageio.ImageIO

/** Questions and answers: a section's question list, a question, answering, answer threads, exclusive videos. */
class QaJobsTest : AppTest() {

    /** Signed in with grade 7, home → Math 7 → QA → Integers → Adding integers: the QA tab. */
    private fun openSectionQuestions() {
        // 1000000..9999999 gives seven digits, so each run signs in as a new eleven-digit number.
        signIn(phone = "0912" + (1000000..9999999).random()) // likes and votes are per user
        // Only the grade id is set here, unlike onboarded in the exam tests.
        prefs.homeDetailGradeId = "7"
        launch()
        // Makes ACTION_CHOOSER resolvable, so the app's share sheet can start under Robolectric.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), ResolveInfo())
        openBookSection(R.id.btn_qa)
        waitUntil("the section's questions") { findText("Exercise 1: add -3 and 5", root()) != null }
    }

    private fun openQuestion(title: String = "Exercise 1: add -3 and 5") {
        openSectionQuestions()
        // performClick returns false when the row has no click listener, and `check` then fails.
        check(item(R.id.rv_question_list, title).performClick())
        waitForDestination(R.id.questionFragment)
        // The upload button exists only on the question screen, and the title confirms that the
        // right question loaded.
        waitUntil("the question") { activity.findViewById<View>(R.id.btn_upload) != null && title in visibleTexts() }
    }

    private fun root(): View = activity.window.decorView

    /** The root of the showing dialog that holds the view [id], once there is one. */
    private fun dialogWith(id: Int): View {
        // Takes the last dialog that is showing and holds [id]; find is called again after the
        // wait to return it.
        fun find() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
        waitUntil("a dialog with ${activity.resources.getResourceEntryName(id)}") { find() != null }
        return find()!!.window!!.decorView
    }

    private fun clickIn(root: View, id: Int) {
        val v = root.findViewById<View>(id)
        // A CompoundButton toggles itself even when performClick reports no listener, so radio
        // buttons pass the check.
        check(v.performClick() || v is CompoundButton) { "no click listener" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The item view of the RecyclerView [rvId] whose texts include [text], scrolled into sight. */
    private fun item(rvId: Int, text: String, root: View = root()): View {
        val rv = root.findViewById<RecyclerView>(rvId)
        for (p in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(p)
            shadowOf(Looper.getMainLooper()).idle()
            for (i in 0 until rv.childCount) if (findText(text, rv.getChildAt(i)) != null) return rv.getChildAt(i)
        }
        error("no item \"$text\" in ${activity.resources.getResourceEntryName(rvId)}")
    }

    /** The text of the share sheet the app opened, once the backend has made the link. */
    private fun sharedText(): String {
        // nextStartedActivity takes the intent off the queue, so it is kept in `sheet` for the
        // checks and a later receiveResult.
        waitUntil("the share sheet") { sheet = shadowOf(activity).nextStartedActivity; sheet != null }
        assertEquals(Intent.ACTION_CHOOSER, sheet!!.action)
        // The chooser wraps the real share intent in EXTRA_INTENT; the link is that intent's
        // EXTRA_TEXT.
        return sheet!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /**
     * Holds the last chooser intent, which is reused to send a result back for it.
     */
    private var sheet: Intent? = null

    /**
     * Reads the backend's record of the question; the `!!` fails when the question is unknown.
     */
    private fun answers(questionId: String) = backend.question(questionId)!!.getAsJsonArray("answers").map { it.asJsonObject }

    private fun votes(questionId: String, answerId: String) =
        answers(questionId).first { it["id"].asString == answerId }["voteCount"].asInt

    private fun likes(questionId: String) = backend.question(questionId)!!.get("likeCount").asInt

    @Test
    fun browsesASectionsQuestionsPreviewsAndLikesOne() {
        openSectionQuestions()
        // Fails unless the second exercise is also in the list.
        item(R.id.rv_question_list, "Exercise 2: subtract 4 from -1")

        clickIn(item(R.id.rv_question_list, "Exercise 1: add -3 and 5"), R.id.iv_preview)
        val preview = dialogWith(R.id.dialog_qa_preview_container)
        assertTrue(visibleTexts(preview).toString(), "Use the number line." in visibleTexts(preview))
        // The expected like count is taken before the click, e.g. 2 likes must become 3.
        val liked = likes("q1") + 1
        clickIn(preview, R.id.btn_like)
        waitUntil("the like to reach the backend") { likes("q1") == liked }
        // The preview must show the same new count.
        assertTrue("$liked" in visibleTexts(preview))

        val before = points()
        clickIn(preview, R.id.btn_share)
        assertTrue(sharedText().contains("/share/?id="))
        shadowOf(activity).receiveResult(sheet, Activity.RESULT_OK, null) // shared: points, and no post-share log
        // A completed share is worth 3 points.
        waitUntil("the share points") { points() == before + 3 }
        assertTrue(backend.events().none { it["title"].asString == "sharePost" })
        clickIn(preview, R.id.btn_bookmark)
        waitForDestination(R.id.bookmarkContentFragment)
    }

    @Test
    fun aSectionWhoseOnlyQuestionIsNotFromTheBookShowsNoData() {
        signIn()
        prefs.homeDetailGradeId = "7"
        launch()
        openBookSection(R.id.btn_qa, "Multiplying integers")
        // This section's only question is not from the book, so the list shows its no-data view.
        waitUntil("the empty list") { activity.findViewById<View>(R.id.tv_no_data).isShown }
        assertTrue(findText("Why is minus times minus plus?", root()) == null)
    }

    @Test
    fun theOrderFilterListsOnlyUnansweredQuestionsAndClearingRestoresAll() {
        openSectionQuestions()
        click(R.id.btn_filter)
        val filter = dialogWith(R.id.dialog_filter_qa_container)
        clickIn(filter, R.id.rb_without_answer)
        clickIn(filter, R.id.btn_confirm)
        // Both parts must hold, so the old list cannot pass before the filter is applied.
        waitUntil("the unanswered questions only") {
            val rv = activity.findViewById<RecyclerView>(R.id.rv_question_list)
            findText("Exercise 2: subtract 4 from -1", rv) != null && findText("Exercise 1: add -3 and 5", rv) == null
        }

        click(R.id.btn_filter)
        clickIn(dialogWith(R.id.dialog_filter_qa_container), R.id.btn_clear_filters)
        // Clearing the filters brings the answered first exercise back.
        waitUntil("the whole list again") { findText("Exercise 1: add -3 and 5", activity.findViewById(R.id.rv_question_list)) != null }
    }

    @Test
    fun aQuestionWithItsAnswersIsLikedVotedReportedAndLeadsToTheNext() {
        openQuestion()
        assertTrue("The answer is 2" in visibleTexts())

        // Both expected values are taken before the clicks.
        val (liked, voted) = likes("q1") + 1 to votes("q1", "a1") + 1
        click(R.id.btn_like)
        waitUntil("the question's like") { likes("q1") == liked }
        // The vote button sits inside the included best-answer view, so the click is scoped to it.
        clickIn(activity.findViewById(R.id.includeQuestionItem), R.id.btn_like_answer)
        waitUntil("the best answer's vote") { votes("q1", "a1") == voted }
        waitUntil("the new vote count") { "$voted" in visibleTexts(activity.findViewById(R.id.includeQuestionItem)) }

        click(R.id.iv_more_menu)
        val report = dialogWith(R.id.dialog_report_content_container)
        clickIn(report, R.id.btn_send) // no reason chosen: nothing is sent
        // The lambda gives tapText the report dialog as the root to search.
        tapText("Wrong book question") { report }
        clickIn(report, R.id.btn_send)
        // The backend must record a report on q1 with reason id 5.
        waitUntil("the report") { backend.reports().any { it["targetId"].asString == "q1" && it["reasonId"].asInt == 5 } }
        // Exactly one report on q1, so the send without a reason added none.
        assertEquals(1, backend.reports().count { it["targetId"].asString == "q1" })

        clickIn(activity.findViewById(R.id.includeQuestionItem), R.id.iv_ba_more_menu)
        val answerReport = dialogWith(R.id.dialog_report_content_container)
        tapText("Wrong book answer") { answerReport }
        clickIn(answerReport, R.id.btn_send)
        // The answer's report targets a1 with reason id 6.
        waitUntil("the answer's report") { backend.reports().any { it["targetId"].asString == "a1" && it["reasonId"].asInt == 6 } }

        click(R.id.btn_go_next_question)
        waitUntil("the next question") { "Exercise 2: subtract 4 from -1" in visibleTexts() }
        click(R.id.btn_like) // the question on screen is liked, not the one first opened
        // q2 is expected to go from no likes to 1 for this new user.
        waitUntil("the next question's like") { likes("q2") == 1 }
        // q1 keeps the count from the first like.
        assertEquals(liked, likes("q1"))
    }

    @Test
    fun answersWithTextAndPicturesTheBigOneCompressedFirst() {
        openQuestion()
        click(R.id.btn_upload)
        // The upload button starts the file picker for a result.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FilePickerActivity::class.java.name, picker.intent.component!!.className)
        val small = picture("small.png", 100)
        val big = picture("big.png", 1500) // over 5000 KB: compressed before it is offered
        // Wraps each file as the picker's MediaFile with its URI, path and size.
        val picked = arrayListOf(small, big).map { MediaFile(Uri.fromFile(it), it.path, it.length(), 0) }
        // The picker's result returns the chosen files in the "MEDIA_FILES" list extra.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("MEDIA_FILES", ArrayList(picked)))
        waitUntil("both pictures ready") { activity.findViewById<TextView>(R.id.tv_selected_pics_count).text == "2" }

        activity.findViewById<EditText>(R.id.et_user_answer).setText("It is -5")
        click(R.id.btn_send)
        waitUntil("the answer") { answers("q1").any { it["title"].asString == "It is -5" } }
        val answer = answers("q1").first { it["title"].asString == "It is -5" }
        val files = answer.getAsJsonArray("fileAddresses").map { it.asString }
        // The small picture is sent as PNG, and the big one arrives under a .jpg name once
        // compressed.
        assertTrue(files.toString(), files.size == 2 && files.any { it.endsWith("small.png") } && files.any { it.endsWith(".jpg") })

        waitUntil("the answer on the screen") { activity.findViewById<TextView>(R.id.tv_answer_count).text == "1" }
        click(R.id.btn_more_answers)
        // The new answer must also be in the list of more answers.
        item(R.id.rv_more_about_answers, "It is -5")
    }

    @Test
    fun aPictureThatCannotBeSentStopsTheAnswerWithAWarning() {
        openQuestion()
        // The answer count is taken first, to show later that nothing was added.
        val before = backend.question("q1")!!.getAsJsonArray("answers").size()
        click(R.id.btn_upload)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val gone = picture("gone.png", 50)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("MEDIA_FILES", arrayListOf(MediaFile(Uri.fromFile(gone), gone.path, gone.length(), 0))))
        waitUntil("the picture") { activity.findViewById<TextView>(R.id.tv_selected_pics_count).text == "1" }
        // The file is deleted after it was picked, so sending it cannot read it.
        gone.delete()

        click(R.id.btn_send)
        waitUntil("the warning") { "خطا در بارگذاری فایل رخ داده" in dialogTexts() }
        // The failed upload stops the answer, so the backend's answers are unchanged.
        assertEquals(before, backend.question("q1")!!.getAsJsonArray("answers").size())
    }

    @Test
    fun anAnswersThreadShowsRepliesTakesANewOneAVoteAndAReport() {
        openQuestion()
        // The replies button is inside the included best-answer view.
        clickIn(activity.findViewById(R.id.includeQuestionItem), R.id.btn_answers_of_answer)
        waitForDestination(R.id.answerFragment)
        waitUntil("the replies") { activity.findViewById<TextView>(R.id.tv_reply_count).text == "1" }
        item(R.id.rv_answers_of_answer, "Thanks, clear now")

        click(R.id.btn_submit) // a blank reply is not sent
        activity.findViewById<EditText>(R.id.et_user_answer).setText("Me too")
        click(R.id.btn_submit)
        waitUntil("the new reply") { activity.findViewById<TextView>(R.id.tv_reply_count).text == "2" }
        item(R.id.rv_answers_of_answer, "Me too")
        // The input is emptied once the reply is sent.
        assertEquals("", activity.findViewById<EditText>(R.id.et_user_answer).text.toString())

        val voted = votes("q1", "a1") + 1
        click(R.id.btn_like_answer)
        // The vote must show on screen and be stored in the backend.
        waitUntil("the vote") { activity.findViewById<TextView>(R.id.tv_vote_count).text == "$voted" }
        assertEquals(voted, votes("q1", "a1"))

        // Counted first, so exactly one new report is expected, and it must target a1.
        val reported = backend.reports().size
        click(R.id.btn_more)
        val report = dialogWith(R.id.dialog_report_content_container)
        tapText("Wrong book answer") { report }
        clickIn(report, R.id.btn_send)
        waitUntil("the report") { backend.reports().size == reported + 1 && backend.reports().last()["targetId"].asString == "a1" }
        waitUntil("the report's notice") { "گزارش شما ثبت شد" in dialogTexts() }
    }

    @Test
    fun aQuestionsExclusiveVideoPlaysAndIsLikedSharedReportedAndBookmarked() {
        openQuestion()
        click(R.id.btn_exclusive_video)
        waitForDestination(R.id.exclusiveVideoFragment)
        waitUntil("the video") { "Solution of exercise 1" in visibleTexts() }
        val player = activity.findViewById<PlayerView>(R.id.player_view).player!!
        // The player's media comes from the local test backend's /files/ path.
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().startsWith("http://127.0.0.1:${backend.port()}/files/"))
        // playWhenReady shows the video is set to play as soon as it can.
        assertTrue(player.playWhenReady)

        // The video is backend post 8, and its like count must go up by one.
        val liked = backend.post(8)!!["likeCount"].asInt + 1
        click(R.id.iv_like)
        waitUntil("the like") { backend.post(8)!!["likeCount"].asInt == liked }
        click(R.id.iv_share)
        assertTrue(sharedText().contains("/share/?id="))

        click(R.id.iv_more_menu)
        val report = dialogWith(R.id.dialog_report_content_container)
        tapText("Wrong content") { report }
        clickIn(report, R.id.btn_send)
        // A post report must name post 8 as its target.
        waitUntil("the report") { backend.reports().any { it["type"].asString == "post" && it["targetId"].asString == "8" } }

        click(R.id.iv_bookmark)
        waitForDestination(R.id.bookmarkContentFragment)
    }

    /** The texts of the dialogs on the screen. */
    private fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { visibleTexts(it.window!!.decorView) }.map { it.trim() }

    /** A PNG of [side]² random pixels (noise does not shrink: 1500² is over 5 MB). */
    private fun picture(name: String, side: Int): File {
        // side × side pixels, e.g. 100 gives 10,000 and 1500 gives 2,250,000.
        val image = BufferedImage(side, side, BufferedImage.TYPE_INT_RGB)
        // Seeded with the side, so pictures of the same size always get the same pixels.
        val random = Random(side.toLong())
        for (x in 0 until side) for (y in 0 until side) image.setRGB(x, y, random.nextInt())
        // Written as PNG into the activity's cache directory under [name].
        return File(activity.cacheDir, name).also { ImageIO.write(image, "png", it) }
    }
}
