/*
 * Callback that ImagePickDialog fires after a source button tap closes the sheet.
 */
package com.renbevo.vooop.utils.dialogs

interface ProfilePic {
    fun onProfilePicClick()
}
