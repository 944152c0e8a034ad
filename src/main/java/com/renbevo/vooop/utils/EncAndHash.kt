package com.renbevo.vooop.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.renbevo.vooop.BuildConfig
import com.renbevo.vooop.prefs
import java.security.MessageDigest
import java.util.UUID

/**
 * Request headers, the login token and device ids. The token is the one kept in Prefs.token; the
 * header maps are built fresh on every call, so they always carry the current token.
 */
object EncAndHash {

    /**
     * Same map as [getAuthorizeToken].
     */
    @get:JvmName("authorizeTokenMap")
    val authorizeToken: HashMap<String, String>
        get() = getAuthorizeToken()

    /**
     * Same map as [getHeader].
     */
    @get:JvmName("headerMap")
    val header: HashMap<String, String>
        get() = getHeader()

    /**
     * Same value as [getRequestId].
     */
    @get:JvmName("requestIdValue")
    val requestId: String
        get() = getRequestId()

    /**
     * The Authorization header for the API, "Bearer <token>". Empty while no token is stored, so
     * such requests go out anonymous.
     */
    fun getAuthorizeToken(): HashMap<String, String> = bearer(prefs.token)

    /**
     * null: no token (not logged in); false: a token that is not yet a profile's (profile setup
     * unfinished); true: logged in with a profile.
     */
    fun checkAuthorizeToken(): Boolean? =
        if (prefs.token.isNullOrBlank()) null else prefs.isProfileToken

    fun getHeader(context: Context): HashMap<String, String> = jsonHeader(getToken(context))

    fun getHeader(): HashMap<String, String> = jsonHeader(prefs.token)

    /**
     * The User-Agent value: app version, Android release and device.
     */
    fun setHeader(): String =
        "Vooop/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE}; ${getDeviceName()})"

    fun getToken(context: Context): String = Prefs(context).token ?: ""

    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * The user name the older screens stored in the default preferences.
     */
    fun getUserName(context: Context): String =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getString("username", "TempUsername") ?: "TempUsername"

    fun getRequestId(): String = UUID.randomUUID().toString()

    /**
     * SHA-1, in lower-case hex, of the request as JSON followed by the token.
     */
    fun getAuthValue(request: Any, context: Context): String {
        val digest = MessageDigest.getInstance("SHA-1")
            .digest((Gson().toJson(request) + getToken(context)).toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    private fun bearer(token: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (!token.isNullOrBlank()) map["Authorization"] = "Bearer $token"
        return map
    }

    private fun jsonHeader(token: String?): HashMap<String, String> = bearer(token).apply {
        this["Content-Type"] = "application/json"
        this["User-Agent"] = setHeader()
    }
}
