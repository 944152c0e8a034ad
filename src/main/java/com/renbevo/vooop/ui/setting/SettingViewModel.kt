/*
 * Holds observable strings for the settings screen. The two name holders are created lazily on
 * first access, while the thumbnail holder is created with the view model.
 */
package com.renbevo.vooop.ui.setting

import androidx.lifecycle.MutableLiveData

import com.renbevo.vooop.base.viewmodel.BaseViewModel

class SettingViewModel : BaseViewModel(){
    val gradeMajorName by lazy {
        MutableLiveData<String>()
    }
    val profileName by lazy {
        MutableLiveData<String>()
    }
    val thumbnail = MutableLiveData<String>()

    override fun onCleared() {
        super.onCleared()
    }
}
