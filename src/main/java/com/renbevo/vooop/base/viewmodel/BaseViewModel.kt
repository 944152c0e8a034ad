package com.renbevo.vooop.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Common parent of the screen view models that need no Application.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Screens call this when their view goes away, so values kept in LiveData are not replayed to
     * the next observer. Subclasses that hold such values override it; the default does nothing.
     */
    open fun resetLiveDataValues() {}
}
