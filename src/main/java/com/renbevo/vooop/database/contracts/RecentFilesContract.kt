/*
 * Table and column names for RecentFiles, the per-book post history that DBHandler filters by
 * BookItemId and trims by lowest _id. The names must match the literals in DBHandler's CREATE
 * TABLE and queries.
 */
package com.renbevo.vooop.database.contracts

object RecentFilesContract {

    object Columns {

        const val ID: String = "_id"
        const val RECENT_FILES_BOOK_ID = "BookItemId"
        const val RECENT_FILES_FILE_TYPE = "FileType"
        const val RECENT_FILES_POST_NAME = "PostName"
        const val RECENT_FILES_PROVIDER_NAME = "ProviderName"
        const val RECENT_FILES_SERVER_ADDRESS = "ServerAddress"
        /**
         * MetaData exists in this post table but not in AllRecentFiles, and insertToRecentFiles
         * does not set it, so it stays NULL.
         */
        const val RECENT_FILES_METADATA = "MetaData"
        const val RECENT_FILES_PAGE_NUMBER = "PageNumber"
        const val RECENT_FILES_BOOK_PARENT_NAME = "BookParentName"
        const val RECENT_FILES_HAS_THUMBNAIL = "HasThumbnail"
        const val RECENT_FILES_PAGE_INDEX= "PageIndex"
        const val RECENT_FILES_PROVIDER_USERNAME = "ProviderUsername"
        const val RECENT_FILES_POST_LIKE_COUNT = "PostLikeCount"
        const val RECENT_FILES_POST_ID = "PostId"
        const val RECENT_FILES_POST_VIEW_COUNT = "PostViewCount"
        const val RECENT_FILES_POST_FILE_NAME = "PostFileName"
        const val RECENT_FILES_POST_FILE_ID = "PostFileIds" // This is plural, the others don't have it
        const val RECENT_FILES_LIKE_STATUS = "LikeStatus"
        const val RECENT_FILES_DESCRIPTION = "Description"
        const val RECENT_FILES_PRACTICE_NUMBER = "PracticeNumber"
        const val RECENT_FILES_PROVIDER_AVATAR_URL = "ProviderAvatarUrl"

    }

    /**
     * Kept apart from AllRecentFiles, which holds posts from every book in one table.
     */
    const val TABLE_RECENT_FILES = "RecentFiles"

}
