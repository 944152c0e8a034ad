/*
 * Holds a NewestSchoolBookListResponse as LiveData through the shared LiveBookViewModel base.
 */
package com.renbevo.vooop.viewmodel

import com.renbevo.vooop.models.NewestSchoolBookListResponse

class NewestSchoolBookViewModel : LiveBookViewModel<NewestSchoolBookListResponse>()
