/*
 * Holds an ASingleBookResponse as LiveData through the shared LiveBookViewModel base.
 */
package com.renbevo.vooop.viewmodel

import com.renbevo.vooop.models.ASingleBookResponse

class SingleSchoolBookViewModel : LiveBookViewModel<ASingleBookResponse>()
