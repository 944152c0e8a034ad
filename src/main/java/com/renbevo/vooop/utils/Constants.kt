/*
 * Holds app-wide shared values: two mutable globals, GPS_AD_ID and screenSize, that any code can
 * read and reassign, and compile-time constants for paging, timeouts, request codes, bundle keys
 * and upload limits.
 */
package com.renbevo.vooop.utils

/**
 * Must be assigned before its first read, or Kotlin throws UninitializedPropertyAccessException.
 */
lateinit var GPS_AD_ID: String
var screenSize: ScreenSize = ScreenSize.small
/**
 * Kept as a String, unlike the Int PREFETCH_DISTANCE.
 */
const val PAGINATION_PAGE_SIZE = "15"
const val PREFETCH_DISTANCE = 12

const val TIMEOUT_DOWNLOAD: Int = 25000
const val TIMEOUT_READ: Int = 90000
const val TIMEOUT_RETROFIT: Long = 30
const val FCM_LINK: String = "link"
const val FILE_SAVED = "fileSaved"
const val FILE_SERIALIZED = "Serialized"
const val MAX_LINE_COLLAPSE = 3
/**
 * Int.MAX_VALUE leaves the line count effectively unbounded.
 */
const val MAX_LINE_EXPAND = Int.MAX_VALUE
const val EXCEPTION_CUSTOM = "Server Error"
const val REQUEST_CODE_PROFILE_PIC = 1100
const val REQUEST_CODE_PICK_VIDEO = 1013
const val REQUEST_CODE_PICK_AUDIO = 1014
const val REQUEST_CODE_PICK_IMAGE = 1015
const val REQUEST_CODE_PICK_FILE = 1016
const val REQUEST_CODE_SHARE_POST = 1017
const val REQUEST_CODE_SHARE_APP = 1018
/**
 * Evaluates to 204800 bytes.
 */
const val MAX_UPLOAD_SIZE: Long = 200L * 1024L // 200 kb limit size
const val MAX_ANSWER_UPLOAD_PIC_COUNT = 4
const val MAX_UPLOAD_ANSWER_SIZE: Long = 5000L

const val BOOK_ID = "BOOK_ID"
const val POST_PARCELED = "POST_PARCELED"
const val BOOKMARK_KEY = "BOOKMARK_KEY"
const val AD_FILE_URL = "https://api.app.example/gw/Files/File/AddFileAndroid"
const val MAJOR_GRADES = "MAJOR_GRADES"
const val GRADE_SECTION_ID = "GRADE_SECTION_ID"
const val IS_MULTI_SELECTION_ENABLED = "IS_MULTI_SELECTION_ENABLED"
const val POST_COUNT = "POST_COUNT"
// 1.4 seconds
const val SEARCH_DELAY_TIMEOUT: Long = 1400L
