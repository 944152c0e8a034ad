/*
 * Holds a TempRegisterResponse as LiveData through the shared LiveBookViewModel base.
 */
package com.renbevo.vooop.viewmodel

import com.renbevo.vooop.models.TempRegisterResponse

class TempRegisterViewModel : LiveBookViewModel<TempRegisterResponse>()
