/*
 * Runs an AsyncTask-style sequence in a launched coroutine and returns its Job, running
 * doInBackground on Dispatchers.IO.
 */
package com.renbevo.vooop.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <P, R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: suspend (suspend (P) -> Unit) -> R,
    onPostExecute: (R) -> Unit,
    onProgressUpdate: (P) -> Unit
) = launch {
    onPreExecute()
    val result = withContext(Dispatchers.IO) {
        doInBackground {
            // Each reported progress value switches to Dispatchers.Main for onProgressUpdate.
            withContext(Dispatchers.Main) {
                onProgressUpdate(it)
            }
        }
    }
    onPostExecute(result)
}
