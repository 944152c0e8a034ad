/*
 * Pairs a userToken map with a page number and size, both held as strings.
 */
package com.renbevo.vooop.ui.myexams.args

import java.util.HashMap

data class MyExamsArgs(
  val userToken: HashMap<String, String>,
  val pageNumber: String,
  val pageSize: String,
)
