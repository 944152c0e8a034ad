/*
 * Names the AllRecentFiles table and its columns as constants that mirror the CREATE TABLE in
 * DBHandler. DBHandler's queries spell the same names as literals, so renaming a column means
 * changing both places.
 */
package com.renbevo.vooop.database.contracts

object AllRecentFilesContract {

    object Columns {

        /**
         * _id is the AUTOINCREMENT key whose lowest value marks the oldest row for DBHandler's
         * trimming delete.
         */
        const val ID: String = "_id"
        const val ALL_RECENT_FILES_POST_VIEW_COUNT = "PostViewCount"
        const val ALL_RECENT_FILES_BOOK_ID = "BookItemId"
        const val ALL_RECENT_FILES_POST_FILE_NAME = "PostFileName"
        const val ALL_RECENT_FILES_FILE_TYPE = "FileType"
        const val ALL_RECENT_FILES_POST_NAME = "PostName"
        const val ALL_RECENT_FILES_PROVIDER_NAME = "ProviderName"
        const val ALL_RECENT_FILES_PROVIDER_AVATAR_URL = "ProviderAvatarUrl"
        const val ALL_RECENT_FILES_PROVIDER_USERNAME = "ProviderUsername"
        const val ALL_RECENT_FILES_SERVER_ADDRESS = "ServerAddress"
        const val ALL_RECENT_FILES_BOOK_PARENT_NAME = "BookParentName"
        const val All_RECENT_FILES_DESCRIPTION = "Description"
        const val ALL_RECENT_FILES_PAGE_NUMBER= "PageNumber"
        const val ALL_RECENT_FILES_PAGE_INDEX = "PageIndex"
        const val ALL_RECENT_FILES_PRACTICE_NUMBER = "PracticeNumber"
        const val ALL_RECENT_FILES_HAS_THUMBNAIL = "HasThumbnail"
        const val ALL_RECENT_FILES_POST_LIKE_COUNT = "PostLikeCount"
        const val ALL_RECENT_FILES_POST_ID = "PostId"
        const val ALL_RECENT_FILES_LIKE_STATUS = "LikeStatus"
        /**
         * Singular here, while the matching RecentFiles column is PostFileIds, so code handling
         * both tables cannot reuse one constant.
         */
        const val ALL_RECENT_FILES_POST_FILE_ID = "PostFileId"

    }

    const val TABLE_ALL_RECENT_FILES: String = "AllRecentFiles"

}
