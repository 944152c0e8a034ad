/*
 * Base view model that stores one value of type T in LiveData and exposes it read-only to
 * observers.
 */
package com.renbevo.vooop.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class LiveBookViewModel<T : Any?> : ViewModel() {
    private val mutableResponse: MutableLiveData<T> = MutableLiveData()

    fun getValue(): LiveData<T> {
        return mutableResponse
    }

    /**
     * Pass background as true off the main thread, because postValue delivers later on the main
     * thread. Direct assignment must run on the main thread.
     */
    fun setCustomValue(background: Boolean, value: T) {
        if (background) {
            mutableResponse.postValue(value)
        } else {
            mutableResponse.value = value
        }
    }
}
