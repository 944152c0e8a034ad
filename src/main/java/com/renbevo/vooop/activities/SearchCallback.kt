/*
 * Handles the Retrofit result of a search request for MainActivity, dismissing the progress dialog
 * first in both outcomes. Any 2xx response is then checked by body code and message. Code 200 with
 * "OK" clears the stored query and shows the results in the search dialog. Code 311 with "Not
 * Authorized" logs the user out, and 310 with "IP Blocked" shows a toast. Network-level failures
 * offer a retry of the stored query or exit.
 */
package com.renbevo.vooop.activities

import com.renbevo.vooop.R
import com.renbevo.vooop.models.SearchDetail
import com.renbevo.vooop.models.SearchResponse
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.SearchDialog
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchCallback(private val activity: MainActivity) : Callback<SearchResponse> {

    override fun onFailure(call: Call<SearchResponse>, t: Throwable) {
        if (activity.progressDialog.isShow)
            activity.progressDialog.dismissDialog()

        // Only unknown host, timeout and TLS handshake failures are handled; a retry reads
        // activity.searchQuery, which still holds the query because it is cleared only on success.
        when (t) {
            is UnknownHostException, is SocketTimeoutException, is TimeoutException, is SSLHandshakeException -> {
                activity.connectionErrorDialog.showDialog(activity, activity, object : ConnectionErrorDialog.OnClickDialogListener {
                    override fun tryAgain() {
                        activity.connectionErrorDialog.dismissDialog()
                        activity.initSearch(activity.searchQuery)
                    }

                    override fun exit() {
                        activity.connectionErrorDialog.dismissDialog()
                        activity.finish()
                    }
                })
            }
        }
    }

    override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>) {
        if (activity.progressDialog.isShow)
            activity.progressDialog.dismissDialog()
        // isSuccessful accepts any HTTP code from 200 to 299, unlike the exact 200 check in
        // GetProfileCallback.
        if (response.isSuccessful) {
            // The code and the exact message text must both match; for example, resultCode 200
            // with a different message matches none of these branches.
            if (response.body()?.resultCode == 200 && response.body()?.resultMessage == "OK") {
                activity.searchQuery = ""
                activity.searchDialog.showDialog(activity, activity, response.body()?.searchList, object : SearchDialog.OnClickDialogListener {
                    override fun onSearchRecyclerItemClick(searchItem: SearchDetail) {
                        activity.searchDialog.dismissDialog()
                        when (searchItem.itemType) {
                            "Book Item" -> {
                            }
                            "Course" -> {
                            }
                        }
                    }
                })
            } else if (response.body()?.resultCode == 311 && response.body()?.resultMessage == "Not Authorized") {
                activity.utils.logOut(activity, activity)
            } else if (response.body()?.resultCode == 310 && response.body()?.resultMessage == "IP Blocked") {
                activity.customToast.showToast(activity, activity, activity.findViewById(R.id.container), "بعد از 5 دقیقه تلاش کنید", 0)
            }
        }
    }

}
