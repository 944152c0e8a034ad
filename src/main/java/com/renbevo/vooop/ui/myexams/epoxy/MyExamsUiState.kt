/*
 * Declares a sealed base type whose subclasses must stay in this package and module.
 */
package com.renbevo.vooop.ui.myexams.epoxy

sealed class MyExamsUiState
