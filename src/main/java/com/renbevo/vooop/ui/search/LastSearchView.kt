/*
 * Sealed, so a when over LastSearchView can be exhaustive over its cases.
 */
package com.renbevo.vooop.ui.search

sealed interface LastSearchView
