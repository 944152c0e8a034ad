/*
 * Holds the index of the selected tab, starting at 0, and exposes it read-only so that only
 * changeCurrentTab can change it.
 */
package com.renbevo.vooop.ui.contentList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renbevo.vooop.base.viewmodel.BaseViewModel

class TabStatusViewModel : BaseViewModel() {

    private val _currentlySelectedTab = MutableLiveData<Int>(0)
    val currentlySelectedTab: LiveData<Int> get() = _currentlySelectedTab


    fun changeCurrentTab(activeTab: Int) {
        _currentlySelectedTab.value = activeTab
    }

}
