/*
 * Builds the NavDirections objects that a NavController follows for the app's global navigation
 * actions. Each companion factory returns either a plain ActionOnlyNavDirections, which carries
 * only an action id for destinations that take no arguments, or a private data class that holds
 * the call's parameters. That class's arguments getter packs the parameters into a new Bundle
 * under fixed string keys, and the destination reads its arguments back under those same keys.
 * Because the wrappers are data classes, two directions built from equal parameters compare equal.
 * A fresh Bundle is built on every read of arguments and is never cached.
 */
package com.renbevo.vooop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examReport.ExamReportData
import com.renbevo.vooop.ui.search.args.SearchArgs
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so callers reach the actions
 * only through the companion.
 */
class NavigationGraphDirections private constructor() {

    companion object {

        fun actionGlobalSplashFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_splashFragment)

        fun actionGlobalHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_homeFragment)

        fun actionGlobalHomeDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_homeDetailFragment)

        fun actionGlobalProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_profileFragment)

        /**
         * Even with the default, the bundle always holds a "modifyPass" entry, false unless the
         * caller passes true.
         */
        fun actionGlobalLoginFragment(modifyPass: Boolean = false): NavDirections =
            ActionGlobalLoginFragment(modifyPass)

        fun actionGlobalProfileSetupFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_profileSetupFragment)

        /**
         * The default bookId is a four-character string with literal quote marks around -1, not
         * the bare text -1. The data class repeats the same default, so a direct construction and
         * this factory produce the same bundle.
         */
        fun actionGlobalContentDetailFragment(
            post: Post,
            bookId: String = "\"-1\"",
            contentType: BookmarkContentType = BookmarkContentType.POST,
            isExam: Boolean = false
        ): NavDirections = ActionGlobalContentDetailFragment(post, bookId, contentType, isExam)

        /**
         * bookId, itemId and sectionId have no defaults and must always be supplied. The exam type
         * falls back to EASY and isExamFile to false.
         */
        fun actionGlobalBookmarkContentFragment(
            bookId: String,
            itemId: String,
            sectionId: String,
            bookmarkContentType: BookmarkContentType,
            examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
            isExamFile: Boolean = false
        ): NavDirections = ActionGlobalBookmarkContentFragment(
            bookId,
            itemId,
            sectionId,
            bookmarkContentType,
            examBookmarkType,
            isExamFile
        )

        fun actionGlobalGiftFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_giftFragment)

        fun actionGlobalMyDownloadsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_myDownloadsFragment)

        fun actionGlobalSearchFragment(searchArgs: SearchArgs): NavDirections =
            ActionGlobalSearchFragment(searchArgs)

        fun actionGlobalMyFoldersFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_myFoldersFragment)

        fun actionGlobalQuestionFragment(questionId: String): NavDirections =
            ActionGlobalQuestionFragment(questionId)

        /**
         * Unlike the other actions, bookId here is an Int and is stored with putInt, so the
         * receiver must read it as an int and not as a string.
         */
        fun actionGlobalExclusiveVideoFragment(questionId: String, bookId: Int): NavDirections =
            ActionGlobalExclusiveVideoFragment(questionId, bookId)

        fun actionGlobalExamReportFragment(examReportData: ExamReportData): NavDirections =
            ActionGlobalExamReportFragment(examReportData)
    }

    private data class ActionGlobalLoginFragment(val modifyPass: Boolean = false) : NavDirections {
        /**
         * The id is fixed when the object is created, whereas the other wrappers return it from a
         * getter on each read. The value is the same either way.
         */
        override val actionId = R.id.action_global_loginFragment
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, so changes a caller makes to a returned
                // bundle never reach later reads.
                val result = Bundle()
                result.putBoolean("modifyPass", modifyPass)
                return result
            }
    }

    private data class ActionGlobalContentDetailFragment(
        val post: Post,
        val bookId: String = "\"-1\"",
        val contentType: BookmarkContentType = BookmarkContentType.POST,
        val isExam: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_contentDetailFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check runs on the declared class, not the runtime instance, so the same
                // branch is taken on every call. A Parcelable is preferred over a Serializable
                // when a type implements both.
                if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
                    bundle.putParcelable("post", post as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
                    bundle.putSerializable("post", post as Serializable)
                } else {
                    // The failure surfaces only when arguments is read, usually during navigate(),
                    // and not when the direction object is built.
                    throw UnsupportedOperationException(
                        Post::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // bookId goes in as a string, which is also the form the default value takes.
                bundle.putString("bookId", bookId)
                // contentType uses the same Parcelable-then-Serializable order as post. Its chain
                // has no throwing else, unlike the one in the bookmark action below.
                if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
                    bundle.putParcelable("contentType", contentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
                    bundle.putSerializable("contentType", contentType as Serializable)
                }
                // isExam is always written, so the receiver sees false unless a caller sets it.
                bundle.putBoolean("isExam", isExam)
                return bundle
            }
    }

    private data class ActionGlobalBookmarkContentFragment(
        val bookId: String,
        val itemId: String,
        val sectionId: String,
        val bookmarkContentType: BookmarkContentType,
        val examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
        val isExamFile: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_bookmarkContentFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The three id strings are stored as they are given.
                bundle.putString("bookId", bookId)
                bundle.putString("itemId", itemId)
                bundle.putString("sectionId", sectionId)
                // The bookmarkContentType key is chosen by the same class-level test, and a type
                // that is neither Parcelable nor Serializable throws here.
                if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
                    bundle.putParcelable("bookmarkContentType", bookmarkContentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
                    bundle.putSerializable(
                        "bookmarkContentType",
                        bookmarkContentType as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        BookmarkContentType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // examBookmarkType always has a value because of its EASY default, so one of these
                // branches writes it whenever the type is Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
                    bundle.putParcelable("examBookmarkType", examBookmarkType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
                    bundle.putSerializable("examBookmarkType", examBookmarkType as Serializable)
                }
                // isExamFile is written last. The key order does not matter, since a Bundle is
                // looked up by key.
                bundle.putBoolean("isExamFile", isExamFile)
                return bundle
            }
    }

    private data class ActionGlobalSearchFragment(val searchArgs: SearchArgs) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_searchFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // searchArgs is the only argument of this action, so a type that is neither
                // Parcelable nor Serializable makes the whole navigation fail with the exception
                // below.
                if (Parcelable::class.java.isAssignableFrom(SearchArgs::class.java)) {
                    bundle.putParcelable("searchArgs", searchArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SearchArgs::class.java)) {
                    bundle.putSerializable("searchArgs", searchArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        SearchArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    private data class ActionGlobalQuestionFragment(val questionId: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_questionFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The question id is passed as it is, with no check for an empty value.
                bundle.putString("questionId", questionId)
                return bundle
            }
    }

    private data class ActionGlobalExclusiveVideoFragment(
        val questionId: String,
        val bookId: Int
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_exclusiveVideoFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The question id is stored as a string and bookId as an int, under keys that the
                // content-detail and bookmark actions also use but with String values there.
                bundle.putString("questionId", questionId)
                bundle.putInt("bookId", bookId)
                return bundle
            }
    }

    private data class ActionGlobalExamReportFragment(val examReportData: ExamReportData) :
        NavDirections {
        override val actionId: Int
            get() = R.id.action_global_examReportFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // examReportData is handled like searchArgs: Parcelable first, then Serializable,
                // and an exception if it is neither.
                if (Parcelable::class.java.isAssignableFrom(ExamReportData::class.java)) {
                    bundle.putParcelable("examReportData", examReportData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExamReportData::class.java)) {
                    bundle.putSerializable("examReportData", examReportData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ExamReportData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }
}
