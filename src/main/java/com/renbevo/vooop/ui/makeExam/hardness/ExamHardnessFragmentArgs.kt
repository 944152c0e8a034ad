/*
 * Carries three integer counts (easy, medium, hard) as navigation arguments. toBundle and
 * toSavedStateHandle write them under the keys easyCount, mediumCount and hardCount. fromBundle
 * and fromSavedStateHandle read the same keys back and rebuild the object. Both readers throw
 * IllegalArgumentException when a key is absent, because none of the three has a default value.
 */
package com.renbevo.vooop.ui.makeExam.hardness

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExamHardnessFragmentArgs(
	val easyCount: Int,
	val mediumCount: Int,
	val hardCount: Int
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putInt("easyCount", this.easyCount)
		result.putInt("mediumCount", this.mediumCount)
		result.putInt("hardCount", this.hardCount)
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result["easyCount"] = this.easyCount
		result["mediumCount"] = this.mediumCount
		result["hardCount"] = this.hardCount
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ExamHardnessFragmentArgs {
			// Setting the class loader before any read lets the bundle unparcel its contents with
			// this app's classes.
			bundle.classLoader = ExamHardnessFragmentArgs::class.java.classLoader
			val __easyCount: Int
			when {
				// containsKey is checked first because getInt returns 0 for a missing key, which
				// would make a missing count look the same as a real zero.
				bundle.containsKey("easyCount") -> {
					__easyCount = bundle.getInt("easyCount")
				}

				else -> {
					throw IllegalArgumentException("Required argument \"easyCount\" is missing and does not have an android:defaultValue")
				}
			}
			val __mediumCount: Int
			when {
				bundle.containsKey("mediumCount") -> {
					__mediumCount = bundle.getInt("mediumCount")
				}

				else -> {
					throw IllegalArgumentException("Required argument \"mediumCount\" is missing and does not have an android:defaultValue")
				}
			}
			val __hardCount: Int
			when {
				bundle.containsKey("hardCount") -> {
					__hardCount = bundle.getInt("hardCount")
				}

				else -> {
					throw IllegalArgumentException("Required argument \"hardCount\" is missing and does not have an android:defaultValue")
				}
			}
			return ExamHardnessFragmentArgs(__easyCount, __mediumCount, __hardCount)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExamHardnessFragmentArgs {
			// The value is read as a nullable Int because a saved state handle can hold a key
			// whose value is null.
			val __easyCount: Int?
			when {
				savedStateHandle.contains("easyCount") -> {
					__easyCount = savedStateHandle["easyCount"]
					// A key that is present but holds null is rejected here. After this check the
					// value is smart-cast to Int, which the constructor call below needs.
					if (__easyCount == null) {
						throw IllegalArgumentException("Argument \"easyCount\" of type integer does not support null values")
					}
				}

				else -> {
					throw IllegalArgumentException("Required argument \"easyCount\" is missing and does not have an android:defaultValue")
				}
			}
			val __mediumCount: Int?
			when {
				savedStateHandle.contains("mediumCount") -> {
					__mediumCount = savedStateHandle["mediumCount"]
					if (__mediumCount == null) {
						throw IllegalArgumentException("Argument \"mediumCount\" of type integer does not support null values")
					}
				}

				else -> {
					throw IllegalArgumentException("Required argument \"mediumCount\" is missing and does not have an android:defaultValue")
				}
			}
			val __hardCount: Int?
			when {
				savedStateHandle.contains("hardCount") -> {
					__hardCount = savedStateHandle["hardCount"]
					if (__hardCount == null) {
						throw IllegalArgumentException("Argument \"hardCount\" of type integer does not support null values")
					}
				}

				else -> {
					throw IllegalArgumentException("Required argument \"hardCount\" is missing and does not have an android:defaultValue")
				}
			}
			return ExamHardnessFragmentArgs(__easyCount, __mediumCount, __hardCount)
		}
	}
}
