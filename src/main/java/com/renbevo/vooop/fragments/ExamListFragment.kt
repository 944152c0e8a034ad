/*
 * Shows the exams for one book item in a vertical RecyclerView, loaded from the network.
 * onCreateView installs an empty adapter, reads pageNumber and bookItemId from the arguments, then
 * calls start(), which may restyle the host toolbar before calling getExamList(). The signed
 * request is enqueued, and its callback either swaps in an adapter holding the returned exams,
 * shows the no-data label, logs out, or offers a retry dialog. Tapping an exam opens ExamActivity
 * with that exam's details.
 */
package com.renbevo.vooop.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbevo.vooop.R
import com.renbevo.vooop.activities.ExamActivity
import com.renbevo.vooop.adapters.ExamListRecyclerViewAdapter
import com.renbevo.vooop.api.ApiAccess
import com.renbevo.vooop.models.ExamDetail
import com.renbevo.vooop.models.ExamListRequest
import com.renbevo.vooop.models.ExamListResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.Utils
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.android.synthetic.main.fragment_exam_list.view.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExamListFragment : Fragment(), ExamListRecyclerViewAdapter.OnExamListClick {

    lateinit var mainView: View
    val utils = Utils()
    val connectionErrorDialog = ConnectionErrorDialog()
    /**
     * Both request parameters are read in onCreateView, before start() runs, so getExamList always
     * builds its request from them.
     */
    private var pageNumber: String = ""
    private lateinit var bookItemId: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_exam_list, container, false)
        mainView.rv_exam_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // An empty adapter is set so the list has one before any response arrives; on success it
        // is replaced rather than updated.
        mainView.rv_exam_list.adapter = ExamListRecyclerViewAdapter(context!!, ArrayList(), this)

        // Requires a non-null arguments bundle; a missing key yields an empty string.
        pageNumber = arguments!!.getString("pageNumber", "")
        bookItemId = arguments?.getString("bookItemId", "")!!

        start()
        return mainView
    }

    private fun start() {

        // The toolbar is restyled only when the "mainActivity" flag is true; an absent key reads
        // as false.
        if (arguments?.getBoolean("mainActivity")!!) {
            activity?.findViewById<Toolbar>(R.id.toolbar_main)?.setTitle(R.string.exams)
            activity?.findViewById<Toolbar>(R.id.toolbar_main)?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.primary))
            activity?.findViewById<Toolbar>(R.id.toolbar_main)?.setTitleTextColor(ContextCompat.getColor(context!!, R.color.black))
            activity?.findViewById<Toolbar>(R.id.toolbar_main)?.setNavigationIcon(R.drawable.ic_menu_back)
            // The navigation icon hands off to the activity's own back handling.
            activity?.findViewById<Toolbar>(R.id.toolbar_main)?.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        getExamList()
    }

    fun getExamList() {
        val examListRequest =
            ExamListRequest(
                EncAndHash.requestId,
                EncAndHash.getUserName(context),
                "SHA1", "",
                bookItemId,
                pageNumber
            )
        // The auth value is computed from the request object after it has been built, then stored
        // on it.
        examListRequest.authValue = EncAndHash.getAuthValue(examListRequest, context!!)

        ApiAccess.getLivebookApi().getExamList(EncAndHash.header, examListRequest)
            .enqueue(object : Callback<ExamListResponse> {
                override fun onFailure(call: Call<ExamListResponse>, t: Throwable) {
                    // The callback can arrive after the fragment is detached; returning early
                    // keeps the context!! and activity!! calls below from throwing.
                    if (!isAdded) return
                    // Only timeouts and unknown hosts show the dialog, and only when
                    // "mainActivity" is true; every other failure leaves the screen as it is.
                    if (t is SocketTimeoutException || t is UnknownHostException) {
                        if (arguments?.getBoolean("mainActivity")!!) {
                            connectionErrorDialog.showDialog(
                                activity!!,
                                context!!,
                                object : ConnectionErrorDialog.OnClickDialogListener {
                                    override fun tryAgain() {
                                        connectionErrorDialog.dismissDialog()
                                        // Retrying reissues the same request with the current
                                        // bookItemId and pageNumber.
                                        getExamList()
                                    }

                                    override fun exit() {
                                        connectionErrorDialog.dismissDialog()
                                        // Exit finishes this activity and those below it in the
                                        // same task.
                                        activity?.finishAffinity()
                                    }
                                })
                        }
                    }
                }

                override fun onResponse(call: Call<ExamListResponse>, response: Response<ExamListResponse>) {
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        // Success needs both code 200 and message "OK"; for example, code 200 with
                        // any other message changes nothing.
                        if (response.body()?.resultCode == 200 && response.body()?.resultMessage == "OK") {
                            // A null or empty exam list shows the no-data label instead of the
                            // list.
                            if (response.body()?.examList != null && !response.body()?.examList.isNullOrEmpty()) {
                                if (response.body()?.examList != null && response.body()?.examList?.size != 0) {
                                    mainView.rv_exam_list.adapter =
                                        ExamListRecyclerViewAdapter(context!!, response.body()?.examList!!, this@ExamListFragment)
                                } else {
                                    mainView.tv_no_data.visibility = View.VISIBLE
                                }
                            } else {
                                mainView.tv_no_data.visibility = View.VISIBLE
                            }
                        } else if (response.body()?.resultCode == 311 && response.body()?.resultMessage == "Not Authorized") {
                            // Only code 311 with "Not Authorized" logs the user out; other codes
                            // and unsuccessful HTTP responses are ignored.
                            utils.logOut(context!!, activity!!)
                        }
                    }
                }
            })
    }

    /**
     * Called by the adapter when an exam row is tapped; passes the exam id, provider name and
     * avatar URL as extras.
     */
    override fun onExamClick(exam: ExamDetail) {
        val intent = Intent(context, ExamActivity::class.java)
        intent.putExtra("examId", exam.examId)
        intent.putExtra("providerName", exam.providerName)
        intent.putExtra("providerAvatarUrl", exam.providerAvatarUrl)
        activity?.startActivity(intent)
    }
}
