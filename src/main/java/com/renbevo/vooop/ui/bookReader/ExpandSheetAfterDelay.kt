/*
 * Waits 700 ms, then moves the fragment's bottom sheet to its half-expanded state.
 */
package com.renbevo.vooop.ui.bookReader

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay

suspend fun BookReaderFragment.expandSheetAfterDelay(){
    delay(700)
    bsBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
}
