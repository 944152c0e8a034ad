/*
 * Handles the clear-cache dialog's answers. Confirm empties four record groups through DBHandler,
 * deletes the app's files directory and calls checkDirectory. It then replaces the confirmation
 * dialog with a success dialog. Decline only dismisses the dialog.
 */
package com.renbevo.vooop.activities

import com.renbevo.vooop.database.DBHandler
import com.renbevo.vooop.utils.dialogs.ClearCacheDialog
import java.io.File

internal class ClearCacheListener(private val listener: ClearCacheClickListener) : ClearCacheDialog.OnClickDialogListener {
    override fun confirm() {
        val dbHandler = DBHandler.getInstance(listener.activity)
        dbHandler.deleteMyBooksAllRecords()
        dbHandler.deleteAllRecentFilesAllRecords()
        dbHandler.deleteRecentFilesAllRecords()
        dbHandler.deleteFavouriteAllRecords()
        dbHandler.close()

        val filesDir = listener.activity.filesDir
        listener.activity.utils.deleteRecursive(File(filesDir?.absolutePath))
        // This runs after the recursive delete, so checkDirectory works on the emptied files
        // directory.
        listener.activity.utils.checkDirectory(listener.activity)

        listener.activity.clearCacheDialog.dismissDialog()
        listener.activity.clearCacheSuccessDialog.showDialog(listener.activity, listener.activity)
    }

    override fun decline() {
        listener.activity.clearCacheDialog.dismissDialog()
    }
}
