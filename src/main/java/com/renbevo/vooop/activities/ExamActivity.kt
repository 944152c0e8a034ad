/*
 * Runs one exam. It fetches the question list for the "examId" intent extra, shows an
 * introduction, steps through the shuffled questions one fragment at a time, then passes the
 * collected answers to a result fragment. questionCount is the shared cursor: introduction resets
 * it to 0, onSubmitButtonClick stores an answer and moves it forward, onBackButtonClick moves it
 * back, and onStartButtonClick shows whichever question it points at. getQuestion must succeed and
 * fill questionList and getExamQuestionListResponse before introduction reads them. Question
 * fragments report back through the NextQuestion interfaces this class implements.
 */
package com.renbevo.vooop.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.renbevo.vooop.R
import com.renbevo.vooop.api.ApiAccess
import com.renbevo.vooop.fragments.exam.ExamResultFragment
import com.renbevo.vooop.fragments.exam.IntroductionFragment
import com.renbevo.vooop.fragments.exam.MultipleChoiceFragment
import com.renbevo.vooop.fragments.exam.MultipleChoiceWithFormulaFragment
import com.renbevo.vooop.fragments.exam.MultipleChoiceWithMediaFragment
import com.renbevo.vooop.models.GetExamQuestionListRequest
import com.renbevo.vooop.models.GetExamQuestionListResponse
import com.renbevo.vooop.models.QuestionDetail
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.Utils
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import kotlinx.android.synthetic.main.activity_exam.*
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.TreeMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExamActivity : AppCompatActivity(), MultipleChoiceFragment.NextQuestion, MultipleChoiceWithFormulaFragment.NextQuestion, MultipleChoiceWithMediaFragment.NextQuestion {
    /**
     * Index of the shown question. It runs from 0 to questionList.size - 1 while answering, equals
     * size once every question is submitted, and briefly becomes -1 when going back from the first
     * question.
     */
    private var questionCount = 0
    /**
     * Assigned only when the server replies with code 200 and "OK", so reading it earlier throws.
     */
    private lateinit var questionList: ArrayList<QuestionDetail>
    /**
     * Keyed by questionId, so answering a question again after going back overwrites the earlier
     * answer. TreeMap keeps keys sorted, which gives the JSON sent to the result screen a fixed
     * order.
     */
    private val answers = TreeMap<String, String>()
    private lateinit var getExamQuestionListResponse: GetExamQuestionListResponse
    /**
     * Full-screen loading overlay. It is inflated once in start, added before each request and
     * removed when the request ends.
     */
    private lateinit var progressBar: View
    private val utils = Utils()
    private val connectionErrorDialog = ConnectionErrorDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.primary)
        }
        start()
    }

    private fun start() {
        val inflater = View.inflate(this, R.layout.progressbar, null)
        progressBar = inflater

        btn_next.setOnClickListener {
            onStartButtonClick()
        }

        iv_back.setOnClickListener {
            onBackButtonClick()
        }

        // A missing extra reads as 0, so an activity started without an exam closes at once.
        if (intent.getIntExtra("examId", 0) != 0)
            getQuestion()
        else
            finish()
    }

    private fun getQuestion() {
        try {
            // onFailure removes the overlay before the retry dialog appears, so tryAgain can add
            // it again without the view already having a parent.
            addContentView(progressBar, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Consumes touches so the content underneath stays blocked while loading
            progressBar.setOnClickListener {}

            val getExamQuestionListRequest = GetExamQuestionListRequest(
                EncAndHash.getRequestId(),
                EncAndHash.getUserName(this@ExamActivity),
                "SHA1",
                "",
                intent.getIntExtra("examId", 0)
            )
            // authValue is computed from the request after it is built and replaces the empty
            // value given to the constructor, so it must be set before the call is created.
            getExamQuestionListRequest.authValue =
                EncAndHash.getAuthValue(getExamQuestionListRequest, this@ExamActivity)
            val getExamQuestionsListCall =
                ApiAccess.getLivebookApi().getExamQuestionsList(
                    EncAndHash.header,
                    getExamQuestionListRequest
                )

            // Retrofit on Android delivers these callbacks on the main thread, so they can touch
            // views directly.
            getExamQuestionsListCall!!.enqueue(object : Callback<GetExamQuestionListResponse?> {
                override fun onResponse(
                    call: Call<GetExamQuestionListResponse?>,
                    response: Response<GetExamQuestionListResponse?>
                ) {
                    (progressBar.parent as ViewGroup?)?.removeView(progressBar)
                    if (response.isSuccessful) {
                        // Success needs both resultCode 200 and message "OK". Code 311 with "Not
                        // Authorized" logs the user out. Any other body, including a null one,
                        // only shows a toast.
                        if (response.body() != null && response.body()!!.resultCode == 200 && response.body()?.resultMessage == "OK") {
                            questionList = response.body()!!.questionList
                            getExamQuestionListResponse = response.body()!!
                            introduction()
                        }else if(response.body()!=null && response.body()!!.resultCode==311 && response.body()?.resultMessage=="Not Authorized")
                            utils.logOut(this@ExamActivity, this@ExamActivity)
                        else
                            Toast.makeText(this@ExamActivity, "Check internet connection", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@ExamActivity, "Check internet connection", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<GetExamQuestionListResponse?>, t: Throwable) {
                    (progressBar.parent as ViewGroup?)?.removeView(progressBar)

                    // Only timeouts and unknown hosts get the retry dialog. Every other failure
                    // only shows a toast.
                    if (t is SocketTimeoutException || t is UnknownHostException) {
                        connectionErrorDialog.showDialog(
                            this@ExamActivity,
                            this@ExamActivity,
                            object : ConnectionErrorDialog.OnClickDialogListener{
                                // Retrying runs the whole request again, overlay included.
                                override fun tryAgain() {
                                    connectionErrorDialog.dismissDialog()
                                    getQuestion()
                                }
                                override fun exit() {
                                    connectionErrorDialog.dismissDialog()
                                    // Closes this activity and every activity below it in the same
                                    // task.
                                    finishAffinity()
                                }
                            }
                        )
                    } else {
                        Toast.makeText(this@ExamActivity, "Check internet connection", Toast.LENGTH_SHORT).show()
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun introduction() {

        // Resetting here means that backing out of the first question and pressing start again
        // begins at index 0.
        questionCount = 0
        btn_next.text = this@ExamActivity.resources.getString(R.string.start)
        btn_next.visibility = View.VISIBLE
        tv_number_of_questions.visibility = View.GONE
        progress_bar.visibility = View.GONE
        pb_question.visibility = View.GONE
        iv_back.visibility = View.GONE
        // The order is shuffled again on each visit to the introduction, so going back past the
        // first question gives a new order.
        questionList = questionList.shuffled() as ArrayList<QuestionDetail>

        try {
            val fragment = IntroductionFragment()
            val args = Bundle()
            args.putString("examTitle", getExamQuestionListResponse.examTitle)
            args.putString("examDescription", getExamQuestionListResponse.examDescription)
            // Counted from the response's list, which has the same size as questionList.
            args.putInt("numberOfQuestions", getExamQuestionListResponse.questionList.size)
            args.putString("providerName", intent.getStringExtra("providerName"))
            args.putString("providerAvatarUrl", intent.getStringExtra("providerAvatarUrl"))

            fragment.arguments = args
            supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out
            ).replace(R.id.fragment_holder, fragment).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onStartButtonClick() {
        try {
            btn_next.visibility = View.GONE
            tv_number_of_questions.visibility = View.VISIBLE
            progress_bar.visibility = View.VISIBLE
            iv_back.visibility = View.VISIBLE
            // For example, questionCount 2 with 5 questions shows "3 / 5".
            tv_number_of_questions.text = "${questionCount + 1} / ${questionList.size}"

            pb_question.max = 100
            pb_question.visibility = View.VISIBLE
            // The float division keeps the fraction. With questionCount 2 of 5, (2 + 1) / 5.0 *
            // 100 gives 60. Integer division would give 0.
            pb_question.progress =
                ((questionCount + 1)/questionList.size.toFloat() * 100).toInt()

            // A question type that matches no branch adds no fragment, so the holder keeps the
            // previous one while the counter and bar still update.
            when (questionList[questionCount].questionType) {
                "radio" -> {
                    val fragment = MultipleChoiceFragment(this@ExamActivity)
                    val args = Bundle()
                    args.putString("questionId", questionList[questionCount].questionId)
                    args.putString("questionTitle", questionList[questionCount].questionTitle)
                    // Options are shuffled each time the question is shown, so going back to a
                    // question reorders its options.
                    args.putString("questionOptions", Gson().toJson(questionList[questionCount].questionOptions.shuffled()))
                    args.putString("answer", questionList[questionCount].answer)
                    args.putString(
                        "answerDetails",
                        questionList[questionCount].answerDetails
                    )
                    // True when the index is size - 1, so the fragment can label its action as the
                    // final one.
                    args.putBoolean("lastQuestion", (questionCount + 1) == questionList.size)

                    fragment.arguments = args
                    supportFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out
                    ).replace(R.id.fragment_holder, fragment).commit()
                }
                "image", "audio", "video" -> {
                    val fragment = MultipleChoiceWithMediaFragment(this@ExamActivity)
                    val args = Bundle()
                    args.putString("questionId", questionList[questionCount].questionId)
                    args.putString("questionTitle", questionList[questionCount].questionTitle)
                    args.putString("questionOptions", Gson().toJson(questionList[questionCount].questionOptions.shuffled()))
                    args.putString("answer", questionList[questionCount].answer)
                    args.putString("answerDetails", questionList[questionCount].answerDetails)
                    args.putBoolean("lastQuestion", (questionCount + 1) == questionList.size)
                    // The media fragment uses the type to decide how to present questionFileUrl as
                    // an image, audio or video.
                    args.putString("questionType", questionList[questionCount].questionType)
                    args.putString("questionFileUrl", questionList[questionCount].questionFileUrl)

                    fragment.arguments = args
                    supportFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out
                    ).replace(R.id.fragment_holder, fragment).commit()
                }
                "radio_formula" -> {
                    val fragment = MultipleChoiceWithFormulaFragment(this@ExamActivity)
                    val args = Bundle()
                    args.putString("questionId", questionList[questionCount].questionId)
                    args.putString("questionTitle", questionList[questionCount].questionTitle)
                    // Formula options keep the server's order, unlike the radio and media
                    // branches, which shuffle them.
                    args.putString("questionOptions", Gson().toJson(questionList[questionCount].questionOptions))
                    args.putString("answer", questionList[questionCount].answer)
                    args.putString(
                        "answerDetails",
                        questionList[questionCount].answerDetails
                    )
                    args.putBoolean("lastQuestion", (questionCount + 1) == questionList.size)

                    fragment.arguments = args
                    supportFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out
                    ).replace(R.id.fragment_holder, fragment).commit()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun questionsFinished() {
        tv_number_of_questions.visibility = View.GONE
        progress_bar.visibility = View.GONE
        pb_question.visibility = View.GONE
        iv_back.visibility = View.GONE

        try {
            val fragment = ExamResultFragment()
            val args = Bundle()

            // The examId is read again from the intent, which start has already checked is
            // non-zero.
            args.putInt("examId", intent.getIntExtra("examId", 0))
            // The whole shuffled question list, with its stored answers, is sent under the key
            // "questionOptions".
            args.putString("questionOptions", Gson().toJson(questionList))
            // Serialized as a JSON object mapping each questionId to the chosen answer.
            args.putString("answers", Gson().toJson(answers))

            fragment.arguments = args
            supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out
            ).replace(R.id.fragment_holder, fragment).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onBackButtonClick() {
        // The decrement comes before the check. From index 0 it reaches -1 and returns to the
        // introduction, which resets the count to 0. Any other index shows the previous question
        // again with its options reshuffled.
        questionCount--
        if (questionCount <= -1) {
            introduction()
        } else {
            onStartButtonClick()
        }
    }

    override fun onSubmitButtonClick(questionId: String, answer: String) {
        // The answer is stored before the count moves forward. After the last question the count
        // equals size, so the result screen is shown and questionList is never indexed past its
        // end.
        answers[questionId] = answer
        questionCount++
        if (questionCount == questionList.size) {
            questionsFinished()
        } else {
            onStartButtonClick()
        }
    }
}
