/*
 * Records usage events to the Livebook API and measures how long the user has spent in the app,
 * the e-book and the camera view. Each event method builds an AddEventRequest from the device id,
 * a text message (most begin with "v:" and the app version) and a Constants.LogType value. It then
 * enqueues the request asynchronously with a header from EncAndHash, and the outcome of the call
 * is ignored. The three duration helpers subtract start timestamps kept as static state on
 * MainActivity, EbookFragment and ImageTargets, so a result only means something once the matching
 * start time has been recorded. The helpers return Int seconds, while logout, pdfSessionTime and
 * cameraSessionTime take the duration as a String, so the value has to be converted before it is
 * passed on.
 */
package com.renbevo.vooop.utils

import android.content.Context
import com.renbevo.vooop.activities.MainActivity
import com.renbevo.vooop.api.ApiAccess
import com.renbevo.vooop.fragments.EbookFragment
import com.renbevo.vooop.models.AddEventRequest
import com.renbevo.vooop.models.AddEventResponse
import com.renbevo.vooop.vuforia.imageTargets.ImageTargets
import java.util.Calendar
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no fields of its own. Every value it uses is either passed in or read from the callers'
 * static start times, so one call never changes what another call sends or returns.
 */
object ServerLog {

    /**
     * Returns whole seconds since MainActivity.enteredTime. For example, with enteredTime = 1,000
     * ms and a current time of 62,750 ms, the difference is 61,750 ms and the result is 61.
     */
    fun calculateInAppDuration(): Int {
        val eventTime = Calendar.getInstance().timeInMillis
        // Both values are wall-clock milliseconds. If enteredTime is later than now, for instance
        // because the device clock was moved back, the difference is negative and so is the
        // returned duration.
        val calculateMillis = eventTime - MainActivity.enteredTime
        // Converting milliseconds to seconds divides by 1000 and drops the fraction, so 999 ms
        // gives 0 and -1,500 ms gives -1. An Int holds about 68 years of seconds, so toInt does
        // not cut off a realistic duration.
        return TimeUnit.SECONDS.convert(calculateMillis, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * Same calculation as calculateInAppDuration, measured from EbookFragment.eBookEnteredTime.
     * With a start of 10,000 ms and a current time of 130,400 ms, it returns 120.
     */
    fun calculateEBookDuration(): Int {
        val eventTime = Calendar.getInstance().timeInMillis
        val calculateMillis = eventTime - EbookFragment.eBookEnteredTime
        return TimeUnit.SECONDS.convert(calculateMillis, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * Same calculation, measured from ImageTargets.imageTargetEnteredTime. It is the camera
     * counterpart to calculateEBookDuration.
     */
    fun calculateCameraDuration(): Int {
        val eventTime = Calendar.getInstance().timeInMillis
        val calculateMillis = eventTime - ImageTargets.imageTargetEnteredTime
        return TimeUnit.SECONDS.convert(calculateMillis, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * loginDuration is inserted into the message exactly as given. With currentVersion 12 and
     * loginDuration "61", the message reads "v:12 Logout Time of session: 61 seconds".
     */
    fun logout(context: Context, loginDuration: String, currentVersion: Int) {

        // The constructor arguments are positional: device id, then message, then log type. Every
        // event method below builds its request in this same order.
        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Logout Time of session: $loginDuration seconds",
            Constants.LogType.Logout
        )

        // enqueue returns at once and runs the call in the background, and Retrofit on Android
        // delivers the callbacks on the main thread. The method therefore finishes before the
        // server has seen the event.
        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            // A network or parsing failure ends here and nothing happens. The event is not retried
            // or stored, and the caller is never told.
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {

            }

            // Retrofit also calls onResponse for HTTP error statuses. Because the response is not
            // inspected, a server rejection looks exactly like a success from the caller's side.
            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })

    }

    /**
     * Sends a PdfSessionTime event. With version 12, sessionDuration "120", bookType "pdf" and
     * bookId "7", the message is "v:12 Pdf session time:120 seconds bookType: pdf, bookId: 7".
     */
    fun pdfSessionTime(context: Context, sessionDuration: String, bookId: String, bookType: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Pdf session time:$sessionDuration seconds bookType: $bookType, bookId: $bookId",
            Constants.LogType.PdfSessionTime
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })

    }

    /**
     * Matches pdfSessionTime, including the argument order, but uses the "Camera session time"
     * wording and LogType.CameraSessionTime. It is where a camera duration is put into a request.
     */
    fun cameraSessionTime(context: Context, sessionDuration: String, bookId: String, bookType: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Camera session time:$sessionDuration seconds bookType: $bookType, bookId: $bookId",
            Constants.LogType.CameraSessionTime
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })

    }

    /**
     * The book type comes before the id in the message. For example, "v:3 CancelDownloadPdf pdf
     * id:42" is sent under LogType.CancelDownloadPdf.
     */
    fun cancelDownloadPdf(context: Context, bookItemId: String, bookType: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion CancelDownloadPdf $bookType id:$bookItemId",
            Constants.LogType.CancelDownloadPdf
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * Same shape as cancelDownloadPdf. Only the "CancelDownloadZip" keyword and the log type
     * differ, so the server has to tell the two apart by type or by keyword.
     */
    fun cancelDownloadZip(context: Context, bookItemId: String, bookType: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion CancelDownloadZip $bookType id:$bookItemId",
            Constants.LogType.CancelDownloadZip
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * Sends "v:<version> DownloadZip <bookType> id:<bookItemId>" under LogType.DownloadZip. It is
     * the start-of-download counterpart to cancelDownloadZip.
     */
    fun downloadZip(context: Context, bookItemId: String, bookType: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion DownloadZip $bookType id:$bookItemId",
            Constants.LogType.DownloadZip
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * Sends "v:<version> DownloadPdf <bookType> id:<bookItemId>" under LogType.DownloadPdf. It
     * pairs with cancelDownloadPdf.
     */
    fun downloadPdf(context: Context, bookItemId: String, bookType: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion DownloadPdf $bookType id:$bookItemId",
            Constants.LogType.DownloadPdf
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * The parameters take videoCount before audioCount, but the message prints Audio first. With
     * videoCount "2" and audioCount "5", it sends "Audio:5 Video:2", so passing the arguments in
     * the wrong positions swaps the labels.
     */
    fun playMediaCountPdf(context: Context, bookItemId: String, videoCount: String, audioCount: String, bookType: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Play media count pdf, Audio:$audioCount Video:$videoCount $bookType id:$bookItemId",
            Constants.LogType.PlayedMediaCountPdf
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * Same argument order and Audio-first message as playMediaCountPdf. Only the "camera" wording
     * and LogType.PlayedMediaCountCamera differ.
     */
    fun playMediaCountCamera(context: Context, bookItemId: String, videoCount: String, audioCount: String, bookType: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Play media count camera, Audio:$audioCount Video:$videoCount $bookType id:$bookItemId",
            Constants.LogType.PlayedMediaCountCamera
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * The chapter variant of the media-count events. It uses the same videoCount, audioCount order
     * and LogType.PlayedMediaCountChapter.
     */
    fun playMediaCountChapter(context: Context, bookItemId: String, videoCount: String, audioCount: String, bookType: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Play media count chapter, Audio:$audioCount Video:$videoCount $bookType id:$bookItemId",
            Constants.LogType.PlayedMediaCountChapter
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * Unlike the media-count methods, bookType comes before the count here. The count is a String
     * placed after "count:", so it reaches the server as text, exactly as given.
     */
    fun detectionCount(context: Context, bookItemId: String, bookType: String, detectCount: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Camera detection, count:$detectCount bookId:$bookItemId bookType:$bookType",
            Constants.LogType.CameraDetection
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * Sends "Visited Chapter of <bookType> bookId:<id> chapterId:<chapterId>" under
     * LogType.Chapter. chapterShowPosts uses the same three identifiers.
     */
    fun visitChapter(context: Context, bookItemId: String, bookType: String, chapterId: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Visited Chapter of $bookType bookId:$bookItemId chapterId:$chapterId",
            Constants.LogType.Chapter
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * Carries no details about what changed. The message is fixed apart from the version, so the
     * server learns only the device, the time of arrival and the ProfileUpdate type.
     */
    fun updateProfile(context: Context, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Profile Updated",
            Constants.LogType.ProfileUpdate
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * This is the only message here without the "v:" prefix. It uses "cVersion:", "nVersion:" and
     * "e:" instead, so updateApp(ctx, 12, 13, "accepted") sends "cVersion:12 nVersion:13
     * e:accepted" under LogType.ApplicationUpdate.
     */
    fun updateApp(context: Context, currentVersion: Int, newVersion: Int, event: String) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "cVersion:$currentVersion nVersion:$newVersion e:$event",
            Constants.LogType.ApplicationUpdate
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * A fixed message plus the version, sent under LogType.ShareApp. The method has no way to tell
     * whether the share was actually completed.
     */
    fun sharedWithFriends(context: Context, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Shared with friends",
            Constants.LogType.ShareApp
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * itemId and sliderType are Ints, not Strings like the ids in the other methods. They are
     * written into the message as decimal numbers, for example "itemId:5 , sliderType:1".
     */
    fun homeSliderClicked(context: Context, itemId: Int, sliderType: Int, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Slider clicked with itemId:$itemId , sliderType:$sliderType",
            Constants.LogType.SliderClick
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * The argument order is bookType, then bookItemId. That is the reverse of the download
     * methods, which take the item id first.
     */
    fun aBookSceneReached(context: Context, bookType: String, bookItemId: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion ABookScene reached with type:$bookType, bookItemId:$bookItemId",
            Constants.LogType.Abook
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * Logs only that a code was requested, under LogType.SendSmsCode. No phone number or code is
     * passed in or sent.
     */
    fun sendSms(context: Context, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Send sms code requested",
            Constants.LogType.SendSmsCode
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * Adds the current page to the book id and type. The page number is a String and is sent as
     * given, for example "currentPage:14".
     */
    fun cameraButtonAfterDetection(context: Context, bookItemId: String, bookType: String, currentPageNumber: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Camera button after detection clicked, bookId:$bookItemId, bookType:$bookType, currentPage:$currentPageNumber",
            Constants.LogType.CameraButtonAfterDetection
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * This message uses commas with no spaces between fields, for example "v:12,Upload camera
     * click,bookId:7,bookType:pdf,currentPage:3". It differs from the space-separated format of
     * cameraButtonAfterDetection.
     */
    fun uploadButtonCamera(context: Context, bookItemId: String, bookType: String, currentPageNumber: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion,Upload camera click,bookId:$bookItemId,bookType:$bookType,currentPage:$currentPageNumber",
            Constants.LogType.UploadButtonCamera
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * Uses the same comma-only layout as uploadButtonCamera, with "Upload pdf click" and
     * LogType.UploadButtonPdf.
     */
    fun uploadButtonPdf(context: Context, bookItemId: String, bookType: String, currentPageNumber: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion,Upload pdf click,bookId:$bookItemId,bookType:$bookType,currentPage:$currentPageNumber",
            Constants.LogType.UploadButtonPdf
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * Same fields and spacing as cameraButtonAfterDetection. Only the "Pdf show posts" wording and
     * LogType.PdfShowPosts differ.
     */
    fun pdfShowPosts(context: Context, bookItemId: String, bookType: String, currentPageNumber: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Pdf show posts, bookId:$bookItemId, bookType:$bookType, currentPage:$currentPageNumber",
            Constants.LogType.PdfShowPosts
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * The camera counterpart to pdfShowPosts. The bookId, bookType and currentPage fields appear
     * in the same order.
     */
    fun cameraShowPosts(context: Context, bookItemId: String, bookType: String, currentPageNumber: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Camera show posts, bookId:$bookItemId, bookType:$bookType, currentPage:$currentPageNumber",
            Constants.LogType.CameraShowPosts
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    /**
     * Takes a chapterId where the other show-posts methods take a page number. The message ends
     * with "chapterId:<id>" instead of "currentPage:".
     */
    fun chapterShowPosts(context: Context, bookItemId: String, bookType: String, chapterId: String, currentVersion: Int) {

        val addEventRequest = AddEventRequest(
            EncAndHash.getDeviceId(context),
            "v:$currentVersion Chapter show posts, bookId:$bookItemId, bookType:$bookType, chapterId:$chapterId",
            Constants.LogType.ChapterShowPosts
        )

        ApiAccess.getLivebookApi().addEvent(
            EncAndHash.getHeader(context), addEventRequest
        ).enqueue(object : Callback<AddEventResponse> {
            override fun onFailure(call: Call<AddEventResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<AddEventResponse>,
                response: Response<AddEventResponse>
            ) {
            }
        })
    }

    // The following functions intentionally send nothing.

    fun addEvent(context: Context, eventType: String, eventDescription: String) {

    }

    /**
     * The body is empty, so calling it builds no request and makes no network call.
     * cameraSessionTime is the method here that puts a camera duration into a sent event.
     */
    fun cameraDuration(context: Context, bookItemId: String, cameraDuration: String) {

    }
}
