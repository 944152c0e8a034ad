/*
 * Models a JSON reply that Gson reads through the SerializedName keys: an error flag, a message, a
 * status code, and a result object that sorts buttons into four lists. Each list has its own
 * element class, but all four carry the same color, imageAddress, text and url and override them
 * from DynamicButtons, so buttons from any group can be handled through that one type.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key result is bound to the buttons property, so renaming the property leaves parsing
 * unchanged, but changing the annotation value does not.
 */
data class DynamicButtonsResponse(
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val buttons: Buttons?,
    @SerializedName("statusCode")
    val statusCode: Int

) {
    /**
     * Any group may be missing from the JSON and so be null; check each list before iterating.
     */
    data class Buttons(
        @SerializedName("top")
        val top:List<Top>?,
        @SerializedName("midTop")
        val midTop:List<MidTop>?,
        @SerializedName("midDown")
        val midDown:List<MidDown>?,
        @SerializedName("down")
        val down:List<Down>?
    ){
        /**
         * Top, MidTop, MidDown and Down differ only by type, and a type check on a DynamicButtons
         * value recovers its group.
         */
        data class Top(
            @SerializedName("color")
            override val color: String?,
            @SerializedName("imageAddress")
            override val imageAddress: String?,
            @SerializedName("text")
            override val text: String?,
            @SerializedName("url")
            override val url: String
        ):DynamicButtons


        data class MidTop(
            @SerializedName("color")
            override val color: String?,
            @SerializedName("imageAddress")
            override val imageAddress: String?,
            @SerializedName("text")
            override val text: String?,
            @SerializedName("url")
            override val url: String

        ):DynamicButtons

        data class MidDown(
            @SerializedName("color")
            override val color: String?,
            @SerializedName("imageAddress")
            override val imageAddress: String?,
            @SerializedName("text")
            override val text: String?,
            @SerializedName("url")
            override val url: String

        ):DynamicButtons

        data class Down(
            @SerializedName("color")
            override val color: String?,
            @SerializedName("imageAddress")
            override val imageAddress: String?,
            @SerializedName("text")
            override val text: String?,
            @SerializedName("url")
            override val url: String

        ):DynamicButtons
    }
}
