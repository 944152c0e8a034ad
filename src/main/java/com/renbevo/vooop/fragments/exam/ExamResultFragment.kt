/*
 * Shows an exam result screen: it sends the answers passed in the arguments to the server as soon
 * as the view is inflated, then fills in the score, the counts and a per-question summary list
 * when the reply succeeds. A full-screen progress overlay is added to the activity before each
 * request, and each callback removes it before doing anything else. Network-type failures open a
 * retry dialog whose retry calls sendAnswers again, which adds the overlay and builds a fresh
 * request. A 311 "Not Authorized" body logs the user out, and other replies show a toast.
 */
package com.renbevo.vooop.fragments.exam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renbevo.vooop.R
import com.renbevo.vooop.adapters.ExamQuestionSummaryRecyclerViewAdapter
import com.renbevo.vooop.api.ApiAccess
import com.renbevo.vooop.models.QuestionDetail
import com.renbevo.vooop.models.SendExamAnswersRequest
import com.renbevo.vooop.models.SendExamAnswersResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.Utils
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.TreeMap
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExamResultFragment :
    Fragment() {

    /**
     * Used here only to log out on the 311 reply.
     */
    val utils = Utils()

    private lateinit var mainView : View
    /**
     * Inflated once in start and reused by every retry, so it must be detached before it can be
     * added again.
     */
    private lateinit var progressBar : View

    private lateinit var questionList : ArrayList<QuestionDetail>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainView =  inflater.inflate(R.layout.fragment_exam_result, container, false)
        // The request goes out before the view is returned; mainView is already assigned, so the
        // callbacks can write into it.
        start()
        return mainView
    }

    private fun start() {
        progressBar = View.inflate(context!!, R.layout.progressbar, null)
        sendAnswers()
        questionList = Gson().fromJson(
            arguments?.getString("questionOptions"),
            ArrayList<QuestionDetail>().javaClass
        )
        mainView.findViewById<RecyclerView>(R.id.rv_questions_summary).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // An empty placeholder adapter; the success branch replaces it with the real question
        // list.
        mainView.findViewById<RecyclerView>(R.id.rv_questions_summary).adapter = ExamQuestionSummaryRecyclerViewAdapter(context!!, ArrayList())
    }


    fun sendAnswers(){
        // addContentView puts the overlay above the whole activity, not just this fragment, so it
        // covers the screen until a callback removes it.
        activity!!.addContentView(progressBar, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
        // Consume clicks so the views beneath the progress overlay stay inactive
        progressBar.setOnClickListener {

        }
        // The answers JSON is read into a TreeMap, so its string keys come out in sorted string
        // order: keys "2" and "10" are ordered "10", "2".
        val examSendAnswersRequest = SendExamAnswersRequest(
            EncAndHash.requestId,
            EncAndHash.getUserName(context!!),
            "SHA1",
            "",
            arguments!!.getInt("examId"),
            Gson().fromJson(
                arguments?.getString("answers"),
                TreeMap<String, String>().javaClass
            )
        )

        // The auth value is set after construction because it is computed from the finished
        // request object.
        examSendAnswersRequest.authValue = EncAndHash.getAuthValue(examSendAnswersRequest, context!!)

        val request = ApiAccess.livebookApi.sendExamAnswers(
            EncAndHash.getHeader(),
            examSendAnswersRequest
        )

        request.enqueue(object : Callback<SendExamAnswersResponse> {
            override fun onFailure(call: Call<SendExamAnswersResponse>, t: Throwable) {

                // The parent is nullable so the removal is simply skipped if the overlay is not
                // attached.
                val parent = progressBar.parent as ViewGroup?
                parent?.removeView(progressBar)


                // Only these network failures offer a retry, while the screen is attached. Any other failure drops the
                // overlay and shows a short message.
                if (isAdded && (t is UnknownHostException || t is SocketTimeoutException || t is TimeoutException || t is SSLHandshakeException)) {
                    // The same dialog instance is used by both buttons, so each one dismisses it
                    // before retrying or finishing the host activity.
                    connectionErrorDialog.showDialog(activity!! , context!!, object : ConnectionErrorDialog.OnClickDialogListener{
                        override fun tryAgain() {
                            connectionErrorDialog.dismissDialog()
                            sendAnswers()
                        }

                        override fun exit() {
                            connectionErrorDialog.dismissDialog()
                            activity?.finish()

                        }

                    } )
                } else {
                    context?.let { Toast.makeText(it, "Something went wrong, please try again", Toast.LENGTH_SHORT).show() }
                }
            }

            override fun onResponse(
                call: Call<SendExamAnswersResponse>,
                response: Response<SendExamAnswersResponse>
            ) {
                val parent = progressBar.parent as ViewGroup?
                parent?.removeView(progressBar)

                // The overlay was already removed above, so returning here still leaves no overlay
                // behind after the fragment detaches.
                if (!isAdded) {
                    return
                }

                // A non-2xx HTTP reply ends here with no message shown.
                if (!response.isSuccessful) {
                    return
                }


                // Success needs both code 200 and message "OK" in the body. The list is parsed
                // again with a TypeToken so its items are QuestionDetail objects, and the result
                // container becomes visible only on this path.
                if (response.body()?.resultCode == 200 && response.body()?.resultMessage == "OK") {
                    mainView.findViewById<TextView>(R.id.tv_user_score).text = response.body()!!.userScore
                    mainView.findViewById<TextView>(R.id.tv_total_questions).text = response.body()!!.totalQuestions.toString()
                    mainView.findViewById<TextView>(R.id.tv_correct_answers).text = response.body()!!.correctCount.toString()
                    mainView.findViewById<TextView>(R.id.tv_wrong_answers).text = response.body()!!.wrongCount.toString()
                    mainView.findViewById<RecyclerView>(R.id.rv_questions_summary).adapter = ExamQuestionSummaryRecyclerViewAdapter(context!!, Gson().fromJson<ArrayList<QuestionDetail>>(
                        arguments?.getString("questionOptions"),
                        object : TypeToken<ArrayList<QuestionDetail>>() {}.type
                    ))
                    mainView.findViewById<ConstraintLayout>(R.id.cl_exam_result_parent).visibility = View.VISIBLE
                } else if (response.body()?.resultCode == 311 && response.body()?.resultMessage == "Not Authorized") {
                    utils.logOut(context!!, activity!!)
                } else {
                    // Any other body, including a missing one, falls through to this toast.
                    Toast.makeText(context!!, "Check internet connection", Toast.LENGTH_SHORT).show()
                }
            }
        })

    }

    /**
     * Kept as a field so that retries, and the dialog's own buttons, act on one dialog object.
     */
    val connectionErrorDialog = ConnectionErrorDialog()

}
