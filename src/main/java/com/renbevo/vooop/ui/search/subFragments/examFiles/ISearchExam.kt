/*
 * Callback contract with one no-argument hook fired when an exam is clicked.
 */
package com.renbevo.vooop.ui.search.subFragments.examFiles

interface ISearchExam {

    fun onExamClick()
}
