/*
 * Holds a SchoolBooksCategoryListResponse as LiveData through the shared LiveBookViewModel base.
 */
package com.renbevo.vooop.viewmodel

import com.renbevo.vooop.models.SchoolBooksCategoryListResponse

class SchoolBooksCategoryViewModel : LiveBookViewModel<SchoolBooksCategoryListResponse>()
