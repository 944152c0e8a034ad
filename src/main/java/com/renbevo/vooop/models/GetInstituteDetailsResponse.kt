/*
 * Response with a result code, message and the institute's profile fields; InstituteGender is the
 * only nullable field, so callers must handle null there.
 */
package com.renbevo.vooop.models

data class GetInstituteDetailsResponse(
    val ResultCode: Int,
    val ResultMessage: String,
    val Username: String,
    val InstituteName: String,
    val InstituteDescription: String,
    val InstituteAddress: String,
    val InstituteType: String,
    val InstituteGender: String?,
    val InstituteAvatarUrl: String
)
