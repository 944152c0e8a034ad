/*
 * Carries the upload-content navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write each property under a key equal to its
 * name. fromBundle and fromSavedStateHandle read the same keys back, so a key renamed in one
 * writer must also be renamed in the matching reader. The readers require every key to be present,
 * even for the nullable thumbnailPath and currentPage, and throw IllegalArgumentException at the
 * first missing key or forbidden null. sectionInfo is stored as Parcelable or Serializable,
 * depending on which of the two SectionInfo implements.
 */
package com.renbevo.vooop.ui.uploadContent

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renbevo.vooop.models.SectionInfo
import java.io.Serializable

/**
 * thumbnailPath and currentPage may hold null, but their keys must still be written, because both
 * readers throw when a key is absent. fileSize and duration are non-null Long, so any reader must
 * produce a real number for them.
 */
data class UploadContentFragmentArgs(
    val bookId: String,
    val bookName: String,
    val parentName: String,
    val fileType: String,
    val filePath: String,
    val thumbnailPath: String?,
    val fileSize: Long,
    val duration: Long,
    val sectionInfo:SectionInfo,
    val currentPage:String?
) : NavArgs {
    /**
     * Builds a new Bundle on each call. putString accepts null, so a null thumbnailPath or
     * currentPage is stored as a present key with a null value, which fromBundle accepts.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        result.putString("bookName", this.bookName)
        result.putString("parentName", this.parentName)
        result.putString("fileType", this.fileType)
        result.putString("filePath", this.filePath)
        result.putString("thumbnailPath", this.thumbnailPath)
        result.putLong("fileSize", this.fileSize)
        result.putLong("duration", this.duration)
        // The check runs on SectionInfo's class at run time, so every call takes the same branch.
        // Parcelable is tested first, so a class implementing both interfaces is written as
        // Parcelable. If SectionInfo implements neither, the call throws
        // UnsupportedOperationException after the earlier keys were already put, and the partly
        // filled Bundle is never returned.
        if (Parcelable::class.java.isAssignableFrom(SectionInfo::class.java)) {
            result.putParcelable("sectionInfo", this.sectionInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SectionInfo::class.java)) {
            result.putSerializable("sectionInfo", this.sectionInfo as Serializable)
        } else {
            throw UnsupportedOperationException(SectionInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("currentPage", this.currentPage)
        return result
    }

    /**
     * Mirrors toBundle key for key, but into a new SavedStateHandle. There the Long fields are
     * stored boxed, which is why fromSavedStateHandle reads them as Long? and checks them for
     * null.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["bookId"] = this.bookId
        result["bookName"] = this.bookName
        result["parentName"] = this.parentName
        result["fileType"] = this.fileType
        result["filePath"] = this.filePath
        result["thumbnailPath"] = this.thumbnailPath
        result["fileSize"] = this.fileSize
        result["duration"] = this.duration
        // Same branch order as in toBundle. The cast only chooses which set overload applies; the
        // same sectionInfo object is stored either way.
        if (Parcelable::class.java.isAssignableFrom(SectionInfo::class.java)) {
            result["sectionInfo"] = this.sectionInfo as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(SectionInfo::class.java)) {
            result["sectionInfo"] = this.sectionInfo as Serializable
        } else {
            throw UnsupportedOperationException(SectionInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["currentPage"] = this.currentPage
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadContentFragmentArgs {
            // The class loader is set before any read so that the Bundle can unmarshal a
            // Parcelable SectionInfo using this app's classes. Without it, lazy unparcelling of
            // that value may fail to find the class.
            bundle.classLoader = UploadContentFragmentArgs::class.java.classLoader
            // Every argument follows one pattern: a missing key throws, and for non-null types a
            // present key holding null throws as well. Checks run in declaration order, so if both
            // bookId and fileType are missing, the error names bookId.
            val __bookId : String?
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId")
                if (__bookId == null) {
                    throw IllegalArgumentException(
                            "Argument \"bookId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            val __bookName : String?
            if (bundle.containsKey("bookName")) {
                __bookName = bundle.getString("bookName")
                if (__bookName == null) {
                    throw IllegalArgumentException(
                            "Argument \"bookName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"bookName\" is missing and does not have an android:defaultValue")
            }
            val __parentName : String?
            if (bundle.containsKey("parentName")) {
                __parentName = bundle.getString("parentName")
                if (__parentName == null) {
                    throw IllegalArgumentException(
                            "Argument \"parentName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"parentName\" is missing and does not have an android:defaultValue")
            }
            val __fileType : String?
            if (bundle.containsKey("fileType")) {
                __fileType = bundle.getString("fileType")
                if (__fileType == null) {
                    throw IllegalArgumentException(
                            "Argument \"fileType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"fileType\" is missing and does not have an android:defaultValue")
            }
            val __filePath : String?
            if (bundle.containsKey("filePath")) {
                __filePath = bundle.getString("filePath")
                if (__filePath == null) {
                    throw IllegalArgumentException(
                            "Argument \"filePath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"filePath\" is missing and does not have an android:defaultValue")
            }
            // thumbnailPath is nullable, so only an absent key is rejected; a stored null passes
            // through to the constructor.
            val __thumbnailPath : String?
            if (bundle.containsKey("thumbnailPath")) {
                __thumbnailPath = bundle.getString("thumbnailPath")
            } else {
                throw IllegalArgumentException(
                        "Required argument \"thumbnailPath\" is missing and does not have an android:defaultValue")
            }
            val __fileSize : Long
            // getLong returns 0 for a missing key, so this containsKey check is what tells an
            // absent fileSize apart from a real size of 0.
            if (bundle.containsKey("fileSize")) {
                __fileSize = bundle.getLong("fileSize")
            } else {
                throw IllegalArgumentException(
                        "Required argument \"fileSize\" is missing and does not have an android:defaultValue")
            }
            val __duration : Long
            if (bundle.containsKey("duration")) {
                __duration = bundle.getLong("duration")
            } else {
                throw IllegalArgumentException(
                        "Required argument \"duration\" is missing and does not have an android:defaultValue")
            }
            val __sectionInfo : SectionInfo?
            if (bundle.containsKey("sectionInfo")) {
                // Applies the same Parcelable-or-Serializable test as the writers, then casts the
                // raw value. A stored object of another class ends in ClassCastException rather
                // than IllegalArgumentException.
                if (Parcelable::class.java.isAssignableFrom(SectionInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(SectionInfo::class.java)) {
                    __sectionInfo = bundle.get("sectionInfo") as SectionInfo?
                } else {
                    throw UnsupportedOperationException(SectionInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sectionInfo == null) {
                    throw IllegalArgumentException(
                            "Argument \"sectionInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"sectionInfo\" is missing and does not have an android:defaultValue")
            }
            val __currentPage : String?
            if (bundle.containsKey("currentPage")) {
                __currentPage = bundle.getString("currentPage")
            } else {
                throw IllegalArgumentException(
                        "Required argument \"currentPage\" is missing and does not have an android:defaultValue")
            }
            // Every null branch for a non-null parameter has already thrown, so Kotlin smart-casts
            // those String? locals to String here.
            return UploadContentFragmentArgs(__bookId, __bookName, __parentName, __fileType,
                    __filePath, __thumbnailPath, __fileSize, __duration, __sectionInfo,__currentPage)
        }

        /**
         * Reads the same keys as fromBundle, in the same order and with the same missing-key
         * errors, but from a SavedStateHandle. It needs no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                UploadContentFragmentArgs {
            val __bookId : String?
            if (savedStateHandle.contains("bookId")) {
                __bookId = savedStateHandle["bookId"]
                if (__bookId == null) {
                    throw IllegalArgumentException(
                            "Argument \"bookId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            val __bookName : String?
            if (savedStateHandle.contains("bookName")) {
                __bookName = savedStateHandle["bookName"]
                if (__bookName == null) {
                    throw IllegalArgumentException(
                            "Argument \"bookName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"bookName\" is missing and does not have an android:defaultValue")
            }
            val __parentName : String?
            if (savedStateHandle.contains("parentName")) {
                __parentName = savedStateHandle["parentName"]
                if (__parentName == null) {
                    throw IllegalArgumentException(
                            "Argument \"parentName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"parentName\" is missing and does not have an android:defaultValue")
            }
            val __fileType : String?
            if (savedStateHandle.contains("fileType")) {
                __fileType = savedStateHandle["fileType"]
                if (__fileType == null) {
                    throw IllegalArgumentException(
                            "Argument \"fileType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"fileType\" is missing and does not have an android:defaultValue")
            }
            val __filePath : String?
            if (savedStateHandle.contains("filePath")) {
                __filePath = savedStateHandle["filePath"]
                if (__filePath == null) {
                    throw IllegalArgumentException(
                            "Argument \"filePath\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"filePath\" is missing and does not have an android:defaultValue")
            }
            val __thumbnailPath : String?
            if (savedStateHandle.contains("thumbnailPath")) {
                __thumbnailPath = savedStateHandle["thumbnailPath"]
            } else {
                throw IllegalArgumentException(
                        "Required argument \"thumbnailPath\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Bundle path, numbers come back boxed from the handle. A stored null must
            // therefore be rejected here before it reaches the non-null fileSize parameter;
            // duration below does the same.
            val __fileSize : Long?
            if (savedStateHandle.contains("fileSize")) {
                __fileSize = savedStateHandle["fileSize"]
                if (__fileSize == null) {
                    throw IllegalArgumentException(
                            "Argument \"fileSize\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"fileSize\" is missing and does not have an android:defaultValue")
            }
            val __duration : Long?
            if (savedStateHandle.contains("duration")) {
                __duration = savedStateHandle["duration"]
                if (__duration == null) {
                    throw IllegalArgumentException(
                            "Argument \"duration\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"duration\" is missing and does not have an android:defaultValue")
            }
            val __sectionInfo : SectionInfo?
            if (savedStateHandle.contains("sectionInfo")) {
                if (Parcelable::class.java.isAssignableFrom(SectionInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(SectionInfo::class.java)) {
                    // The value is read without an explicit cast; its type comes from the
                    // SectionInfo? local it is assigned to.
                    __sectionInfo = savedStateHandle["sectionInfo"]
                } else {
                    throw UnsupportedOperationException(SectionInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sectionInfo == null) {
                    throw IllegalArgumentException(
                            "Argument \"sectionInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"sectionInfo\" is missing and does not have an android:defaultValue")
            }
            val __currentPage : String?
            if (savedStateHandle.contains("currentPage")) {
                __currentPage = savedStateHandle["currentPage"]
            } else {
                throw IllegalArgumentException(
                    "Required argument \"currentPage\" is missing and does not have an android:defaultValue")
            }
            return UploadContentFragmentArgs(__bookId, __bookName, __parentName, __fileType,
                    __filePath, __thumbnailPath, __fileSize, __duration, __sectionInfo,__currentPage)

        }
    }


}
