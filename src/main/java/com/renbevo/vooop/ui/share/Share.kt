/*
 * Builds plain-text share intents for two cases: inviting friends to the app and sharing a single
 * post. Sharing the app is purely local: it builds a fixed invitation text and opens a chooser.
 * Sharing a post first runs ShareUseCase on a MainScope with the authorize token and the request.
 * On a non-error response it stores the request in MainActivity.sharedData, puts response.result
 * into the share link and opens a chooser. On failure it passes the caller's dialogs and retry
 * callback to ExceptionHandler. Both choosers open only when the given activity is a MainActivity,
 * each tagged with its own request code.
 */
package com.renbevo.vooop.ui.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.models.ShareDataResponse
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.ui.share.args.ShareArgs
import com.renbevo.vooop.ui.share.usecase.ShareUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import com.renbevo.vooop.utils.REQUEST_CODE_SHARE_POST
import com.renbevo.vooop.utils.REQUEST_CODE_SHARE_APP

class Share(private val shareUseCase: ShareUseCase) {
    /**
     * MainScope uses the main dispatcher with a SupervisorJob. Every share request made through
     * this instance runs in this one scope.
     */
    private val coroutineScope: CoroutineScope = MainScope()

    /**
     * Shares a fixed invitation with store links. No server call is made, and nothing happens for
     * an activity that is not a MainActivity.
     */
    fun initShareApp(activity: Activity) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT, "سلام. پیشنهاد میکنم این اپلیکیشن کتاب های درسی و ویدئوهای تدریس رو نصب کنی. یه قابلیت عجیب هم داره که اگه دوربین رو بگیری رو کتابت اون صفحه رو توضیح میده 🤓" +
                        "\n\n" +
                        "از اینجا لایوبوک رو به شکل کاملا رایگان نصب کن!👇👇" +
                        "\n\n" +
                        "\uD83D\uDC48 لینک دانلود از پلی استور:" +
                        "\n" +
                        "https://play.google.com/store/apps/details?id=com.renbevo.vooop&hl=en" +
                        "\n\n" +
                        "\uD83D\uDC48 لینک دانلود از کافه بازار:" +
                        "\n" +
                        "https://cafebazaar.ir/app/com.renbevo.vooop" +
                        "\n\n" +
                        "\uD83D\uDC48 لینک دانلود از مایکت:" +
                        "\n" +
                        "https://myket.ir/app/com.renbevo.vooop" +
                        "\n\n" +
                        "\uD83D\uDC48 لینک دانلود از چارخونه:" +
                        "\n" +
                        "https://www.charkhoneh.com/content/931135741"
            )
            // The text/plain type limits the chooser to apps that accept plain text.
            type = "text/plain"

        }
        if (activity is MainActivity) {
            // (Optional) Here we're passing a title that will be displayed in the dialog
            val shareTitle = "دعوت از دوستان"
            // The request code comes first, so this is MainActivity's own overload, not the
            // platform's startActivityForResult(intent, code).
            activity.startActivityForResult(
                REQUEST_CODE_SHARE_APP,
                Intent.createChooser(shareIntent, shareTitle)
            )

        }
    }


    /**
     * Shares one post after the server registers it. The context, activity, dialogs and
     * retryMethod are used only for error handling and launching the chooser.
     */
    fun initSharePost(
        request: ShareDataRequest,
        context: Context, activity: Activity,
        progressDialog: ProgressDialog,
        connectionErrorDialog: ConnectionErrorDialog,
        serverErrorDialog: ServerErrorDialog,
        expHandler: ExceptionHandler,
        retryMethod: () -> Unit
    ) {
        // Invoking the use case with a scope, arguments and a callback runs the request. Its
        // outcome arrives through onSuccess or onError below.
        shareUseCase(
            coroutineScope,
            ShareArgs(EncAndHash.authorizeToken, request),
            object : UseCaseResponse<ShareDataResponse> {
                override fun onSuccess(response: ShareDataResponse) {
                    // A response can arrive without error and still set isError. That case is
                    // handled as a server error in the else branch.
                    if (!response.isError) {
                        // The request is stored before the chooser opens, so it is already set
                        // when the share result comes back.
                        MainActivity.sharedData = request

                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            // The server's result value goes into the id query parameter of the
                            // link. trimIndent removes the common leading indentation of the raw
                            // string.
                            putExtra(
                                Intent.EXTRA_TEXT,
                                """
                                سلام. من پیشنهاد میکنم این فایل (محتوای آموزشی ) رو حتما ببین! به نکات درسی مهمی اشاره میکنه!👇
                                https://api.share.example/share/?id=${response.result}
    
                                اگه اپلیکیشن لایوبوک رو نداری از اینجا به شکل کاملا رایگان میتونی نصب کنی!👇👇
    
                                👈 لینک دانلود از پلی استور:
                                https://play.google.com/store/apps/details?id=com.renbevo.vooop&hl=en
    
                                👈 لینک دانلود از کافه بازار:
                                https://cafebazaar.ir/app/com.renbevo.vooop
    
                                👈 لینک دانلود از مایکت:
                                https://myket.ir/app/com.renbevo.vooop
                                
                                👈 لینک دانلود از چارخونه:
                                https://www.charkhoneh.com/content/931135741
    
                                💥لایوبوک؛ اپلیکیشن کتاب های درسی با تدریس گام به گام💥
                                """.trimIndent()
                            )
                            // Plain assignment replaces any flags set earlier on this intent.
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            type = "text/plain"
                        }

                        val shareIntentChooser = Intent.createChooser(shareIntent, "اشتراک گذاری این پست با دوستان")

                        // The packageManager lists the activities that can handle the chooser
                        // intent. If the list is empty, nothing is launched and no error is shown.
                        val resInfoList: List<ResolveInfo> =
                            activity.packageManager
                                .queryIntentActivities(
                                    shareIntentChooser,
                                    PackageManager.MATCH_DEFAULT_ONLY
                                )

                        if (resInfoList.isNotEmpty()) {

                            if (activity is MainActivity) {

                                activity.startActivityForResult(
                                    REQUEST_CODE_SHARE_POST,
                                    shareIntentChooser
                                )

                            }
                        }
                    } else {
                        // A flagged error response reaches the handler as a generic
                        // Exception("Server Error"), so retryMethod can still be offered.
                        expHandler.checkException(
                            context,
                            activity,
                            Exception("Server Error"),
                            progressDialog,
                            connectionErrorDialog,
                            serverErrorDialog, retryMethod
                        )
                    }
                }

                // apiError may be null. The Throwable's message is then null too, and the handler
                // still gets the same dialogs and retryMethod.
                override fun onError(apiError: ApiError?) {
                    expHandler.checkException(
                        context,
                        activity,
                        Throwable(apiError?.errorMessage()),
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog, retryMethod
                    )
                }
            }
        )
    }

}
