package com.renbevo.vooop.models

// Enum for content types in bookmarks
enum class BookmarkContentType {
    /**
     * Without SerializedName, Gson reads and writes these by their declared names.
     */
    POST,
    QUESTION,
    EXAM
}
