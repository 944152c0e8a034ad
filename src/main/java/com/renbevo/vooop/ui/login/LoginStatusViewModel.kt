/*
 * Exposes a read-only login flag that starts at false. Only changeUserLoginStatus updates it.
 */
package com.renbevo.vooop.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renbevo.vooop.base.viewmodel.BaseViewModel

class LoginStatusViewModel: BaseViewModel() {
    private val _isUserLogin = MutableLiveData(false)
    val isUserLogin : LiveData<Boolean> get() = _isUserLogin

    fun changeUserLoginStatus(isUserLogin : Boolean){
        // Setting value directly must happen on the main thread.
        _isUserLogin.value = isUserLogin
    }
}
