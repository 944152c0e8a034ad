/*
 * Wraps a list of DBRecentFiles records in a single value object.
 */
package com.renbevo.vooop.models

import com.renbevo.vooop.database.models.DBRecentFiles

data class ArrayPost(

	val ArrayPost: java.util.ArrayList<DBRecentFiles>
)
