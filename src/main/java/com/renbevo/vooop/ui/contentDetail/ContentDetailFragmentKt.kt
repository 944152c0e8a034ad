package com.renbevo.vooop.ui.contentDetail

/**
 * Top-level mutable value, shared by every caller in the process.
 */
var PAGE_START: Int = 1

var TOTAL_PAGES: Int = 0
