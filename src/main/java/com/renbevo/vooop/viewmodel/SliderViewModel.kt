/*
 * Holds a SliderListResponse as LiveData through the shared LiveBookViewModel base.
 */
package com.renbevo.vooop.viewmodel

import com.renbevo.vooop.models.SliderListResponse

class SliderViewModel : LiveBookViewModel<SliderListResponse>()
