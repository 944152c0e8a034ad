package com.renbevo.vooop.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.preference.PreferenceManager
import com.renbevo.vooop.BuildConfig
import com.renbevo.vooop.prefs

/**
 * Request headers, the login token and device ids. The token is the one kept in Prefs.token; the
 * header map is built fresh on every call, so it always carries the current token.
 */
object EncAndHash {

    /**
     * Same map as [getAuthorizeToken].
     */
    @get:JvmName("authorizeTokenMap")
    val authorizeToken: HashMap<String, String>
        get() = getAuthorizeToken()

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

    /**
     * The User-Agent value: app version, Android release and device.
     */
    fun setHeader(): String =
        "Vooop/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE}; ${getDeviceName()})"

    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * The user name the older screens stored in the default preferences.
     */
    fun getUserName(context: Context): String =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getString("username", "TempUsername") ?: "TempUsername"

    private fun bearer(token: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (!token.isNullOrBlank()) map["Authorization"] = "Bearer $token"
        return map
    }
}
