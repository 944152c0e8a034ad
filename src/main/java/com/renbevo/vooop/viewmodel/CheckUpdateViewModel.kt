/*
 * Holds an UpdateResponse as LiveData through the shared LiveBookViewModel base.
 */
package com.renbevo.vooop.viewmodel

import com.renbevo.vooop.models.UpdateResponse

class CheckUpdateViewModel : LiveBookViewModel<UpdateResponse>()
