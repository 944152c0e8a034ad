/*
 * Single-method callback fired when an exam item is clicked.
 */
package com.renbevo.vooop.ui.search.subFragments.docFiles

interface ISearchExam {
    fun onExamClick()
}
