/*
 * Returns the fragment's host activity when called. requireActivity throws IllegalStateException
 * if the fragment is not attached at that moment.
 */
package com.renbevo.vooop.ui.qa.question

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class QuestionFragmentSharedActivityProvider(
    private val fragment: Fragment
) : Function0<FragmentActivity> {

    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
