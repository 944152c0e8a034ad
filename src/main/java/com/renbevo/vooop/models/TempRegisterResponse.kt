/*
 * Temporary-registration reply: token detail plus success flag, status code and message.
 */
package com.renbevo.vooop.models

data class TempRegisterResponse(
    val data: TempRegisterDetail,
    val isSuccess:Boolean,
    val statusCode:Int,
    val message: String
)
