/*
 * Single-book response that can be written to and rebuilt from an Android Parcel, nesting an
 * ASingleBookDetail when one is present.
 */
package com.renbevo.vooop.models

import android.os.Parcel
import android.os.Parcelable

data class ASingleBookResponse(
	val data: ASingleBookDetail?,
	val isSuccess: Boolean,
	val statusCode: Int,
	val message: String
): Parcelable {
	constructor(parcel: Parcel) : this(
		// A leading 0 marks absent data; otherwise the detail's fields follow inline
		if (parcel.readInt() == 0) null else ASingleBookDetail.CREATOR.createFromParcel(parcel),
		parcel.readInt() != 0,
		parcel.readInt(),
		parcel.readString()!!
	) {
	}

	/**
	 * Writes a 1 or 0 presence flag before the optional detail, then the boolean as an int, then
	 * the status code and the message; the constructor reads them back in this exact order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
		parcel.writeInt(if (isSuccess) 1 else 0)
		parcel.writeInt(statusCode)
		parcel.writeString(message)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Lets Android rebuild instances and arrays of them from parcels.
	 */
	companion object CREATOR : Parcelable.Creator<ASingleBookResponse> {
		override fun createFromParcel(parcel: Parcel): ASingleBookResponse {
			return ASingleBookResponse(parcel)
		}

		override fun newArray(size: Int): Array<ASingleBookResponse?> {
			return arrayOfNulls(size)
		}
	}
}
