/*
 * After 700 ms, half-expands the bottom sheet only if the view model's current page is then 1;
 * otherwise nothing changes.
 */
package com.renbevo.vooop.ui.bookReader

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay

suspend fun BookReaderFragment.expandSheetOnFirstPage(){
    delay(700)
    if(viewModel.currentPage.value == 1) bsBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
}
