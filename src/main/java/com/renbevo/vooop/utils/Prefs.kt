/*
 * Wraps two Android SharedPreferences stores in typed Kotlin properties, so callers read and write
 * app settings as plain fields. Each property getter reads from the private "LiveBookPref" file
 * with a fixed default, and each setter writes through the package's edit extension, which applies
 * the change asynchronously. The default preferences store is touched only by clearPref, which
 * wipes both stores. Prefs keeps no cached values of its own, so separate Prefs objects see each
 * other's writes.
 */
package com.renbevo.vooop.utils

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * These key strings, not the constant names, decide which saved data is found, so changing a
 * string value leaves the old stored setting unreachable.
 */
private const val PREF_LOAD_INTRO = "FirstLogin"
private const val PREF_FCM_TOKEN = "FcmToken"
private const val PREF_USER_TYPE_SELECTED = "UserTypeSelected"
private const val PREF_HOME_DETAIL_SELECTED = "HomeDetailSelected"
private const val PREF_USER_TYPE = "UserType"
private const val PREF_FULL_NAME = "FullName"
private const val PREF_PHONE_NUMBER = "PhoneNumber"
private const val PREF_HOME_DETAIL_GRADE_SECTION_ID = "HomeDetailGradeSectionId"
private const val PREF_HOME_DETAIL_MAJOR_ID = "HomeDetailMajorId"
private const val PREF_HOME_DETAIL_GRADE_ID = "HomeDetailGradeId"
private const val PREF_HOME_DETAIL_NAME = "HomeDetailName"
private const val PREF_HAS_UPLOADED_BEFORE = "HasUploadedBefore"
private const val PREF_HAS_PASS = "HasPass"
private const val PREF_PROFILE_GRADE_MAJOR_NAME = "ProfileGradeMajorName"
private const val PREF_PROFILE_THUMBNAIL = "ProfileThumbnail"
private const val PREF_IS_PROFILE_TOKEN = "IsProfileToken"
private const val PREF_TOKEN = "Token"
private const val PREF_TEACHER_SELECTIONS_KEY = "TeacherSelectionsKey"
private const val PREF_STUDENT_SELECTION_KEY = "StudentSelectionKey"
private const val PREF_REACH_FLOW_POST_FROM = "ReachFlowPostFrom"
private const val PREF_IS_FIRST_COMMENT = "IsFirstComment"
private const val PREF_IS_FIRST_SHARE_APP = "IsFirstShareApp"
private const val PREF_IS_FIRST_SHARE_VIDEO = "IsFirstShareVideo"
private const val PREF_IS_FIRST_PLAY_VIDEO = "IsFirstPlayVideo"
private const val PREF_IS_FIRST_DOWNLOAD = "IsFirstDownload"
private const val PREF_SEARCH_HISTORY_LIST = "SearchHistoryList"

class Prefs(context: Context) {

  /**
   * Mode 0 is Context.MODE_PRIVATE, and every property below reads and writes this file only.
   */
  private val preferences = context.getSharedPreferences("LiveBookPref", 0)
  /**
   * Never read here; it is held only so that clearPref can also wipe the app's default
   * preferences.
   */
  private val defaultPref = PreferenceManager.getDefaultSharedPreferences(context)

  /**
   * Reads true on a fresh install or after clearPref, and stays true until something stores false.
   */
  var loadIntro: Boolean
    get() = preferences.getBoolean(PREF_LOAD_INTRO, true)
    set(value) = preferences.edit { putBoolean(PREF_LOAD_INTRO, value) }

  /**
   * Assigning null makes putString remove the key, so the getter returns null again.
   */
  var fcmToken: String?
    get() = preferences.getString(PREF_FCM_TOKEN, null)
    set(value) = preferences.edit { putString(PREF_FCM_TOKEN, value) }

  var userTypeSelected: Boolean
    get() = preferences.getBoolean(PREF_USER_TYPE_SELECTED, false)
    set(value) = preferences.edit { putBoolean(PREF_USER_TYPE_SELECTED, value) }
  var homeDetailSelected: Boolean
    get() = preferences.getBoolean(PREF_HOME_DETAIL_SELECTED, false)
    set(value) = preferences.edit { putBoolean(PREF_HOME_DETAIL_SELECTED, value) }
  /**
   * With the empty-string default, the getter yields "" when the key is absent.
   */
  var userType: String
    get() = preferences.getString(PREF_USER_TYPE, "")!!
    set(value) = preferences.edit { putString(PREF_USER_TYPE, value) }

  /**
   * An absent key yields the fixed placeholder text rather than an empty string, and the elvis
   * fallback applies only if getString itself returns null.
   */
  var fullName: String
    get() = preferences.getString(PREF_FULL_NAME, "نام و نام خانوادگی") ?: ""
    set(value) = preferences.edit { putString(PREF_FULL_NAME, value) }
  var phoneNumber: String
    get() = preferences.getString(PREF_PHONE_NUMBER, "") ?: ""
    set(value) = preferences.edit { putString(PREF_PHONE_NUMBER, value) }

  /**
   * Each of the three id getters returns "-1" until a value is stored.
   */
  var homeDetailGradeSectionId: String
    get() = preferences.getString(PREF_HOME_DETAIL_GRADE_SECTION_ID, "-1") ?: ""
    set(value) = preferences.edit { putString(PREF_HOME_DETAIL_GRADE_SECTION_ID, value) }
  var homeDetailMajorId: String
    get() = preferences.getString(PREF_HOME_DETAIL_MAJOR_ID, "-1") ?: ""
    set(value) = preferences.edit { putString(PREF_HOME_DETAIL_MAJOR_ID, value) }
  var homeDetailGradeId: String
    get() = preferences.getString(PREF_HOME_DETAIL_GRADE_ID, "-1") ?: ""
    set(value) = preferences.edit { putString(PREF_HOME_DETAIL_GRADE_ID, value) }
  var homeDetailName: String
    get() = preferences.getString(PREF_HOME_DETAIL_NAME, "") ?: ""
    set(value) = preferences.edit { putString(PREF_HOME_DETAIL_NAME, value) }

  var hasUploadedBefore: Boolean
    get() = preferences.getBoolean(PREF_HAS_UPLOADED_BEFORE, false)
    set(value) = preferences.edit { putBoolean(PREF_HAS_UPLOADED_BEFORE, value) }
  var hasPass: Boolean
    get() = preferences.getBoolean(PREF_HAS_PASS, false)
    set(value) = preferences.edit { putBoolean(PREF_HAS_PASS, value) }
  var profileGradeMajorName: String
    get() = preferences.getString(PREF_PROFILE_GRADE_MAJOR_NAME, "") ?: ""
    set(value) = preferences.edit { putString(PREF_PROFILE_GRADE_MAJOR_NAME, value) }
  var profileThumbnail: String
    get() = preferences.getString(PREF_PROFILE_THUMBNAIL, "") ?: ""
    set(value) = preferences.edit { putString(PREF_PROFILE_THUMBNAIL, value) }
  var isProfileToken: Boolean
    get() = preferences.getBoolean(PREF_IS_PROFILE_TOKEN, false)
    set(value) = preferences.edit { putBoolean(PREF_IS_PROFILE_TOKEN, value) }

  /**
   * As with fcmToken, null is both the unset state and the state that a null assignment restores.
   */
  var token: String?
    get() = preferences.getString(PREF_TOKEN, null)
    set(value) = preferences.edit { putString(PREF_TOKEN, value) }
  var teacherSelectionsKey: String?
    get() = preferences.getString(PREF_TEACHER_SELECTIONS_KEY, null)
    set(value) = preferences.edit { putString(PREF_TEACHER_SELECTIONS_KEY, value) }
  var studentSelectionKey: String?
    get() = preferences.getString(PREF_STUDENT_SELECTION_KEY, null)
    set(value) = preferences.edit { putString(PREF_STUDENT_SELECTION_KEY, value) }

  /**
   * Returns "None" when nothing has been stored.
   */
  var reachFLowPost: String
    get() = preferences.getString(PREF_REACH_FLOW_POST_FROM, "None") ?: ""
    set(value) = preferences.edit { putString(PREF_REACH_FLOW_POST_FROM, value) }

  /**
   * Each of the five isFirst flags starts true and turns false only once a caller stores false.
   */
  var isFirstComment: Boolean
    get() = preferences.getBoolean(PREF_IS_FIRST_COMMENT, true)
    set(value) = preferences.edit { putBoolean(PREF_IS_FIRST_COMMENT, value) }
  var isFirstShareApp: Boolean
    get() = preferences.getBoolean(PREF_IS_FIRST_SHARE_APP, true)
    set(value) = preferences.edit { putBoolean(PREF_IS_FIRST_SHARE_APP, value) }
  var isFirstShareVideo: Boolean
    get() = preferences.getBoolean(PREF_IS_FIRST_SHARE_VIDEO, true)
    set(value) = preferences.edit { putBoolean(PREF_IS_FIRST_SHARE_VIDEO, value) }
  var isFirstPlayVideo: Boolean
    get() = preferences.getBoolean(PREF_IS_FIRST_PLAY_VIDEO, true)
    set(value) = preferences.edit { putBoolean(PREF_IS_FIRST_PLAY_VIDEO, value) }
  var isFirstTimeDownload: Boolean
    get() = preferences.getBoolean(PREF_IS_FIRST_DOWNLOAD, true)
    set(value) = preferences.edit { putBoolean(PREF_IS_FIRST_DOWNLOAD, value) }

  /**
   * Read back as a string set, so the list comes out in the set's iteration order, not in the
   * order it was written.
   */
  var searchHistory: List<String>
    get() = preferences.getStringSet(PREF_SEARCH_HISTORY_LIST, HashSet())?.toList() ?: emptyList()
    set(value) {
      // Copied into a HashSet before storing, so duplicates collapse: ["a","b","a"] is saved as
      // two items.
      val set = HashSet(value)
      preferences.edit { putStringSet(PREF_SEARCH_HISTORY_LIST, set) }
    }

  /**
   * Clears every key in both stores, after which each getter returns its default, for example
   * loadIntro reads true and token reads null. Both apply calls write asynchronously.
   */
  fun clearPref() {
    preferences.edit().clear().apply()
    defaultPref.edit().clear().apply()
  }
}
