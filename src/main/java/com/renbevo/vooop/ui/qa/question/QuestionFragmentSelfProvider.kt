/*
 * A function that returns the fragment given at construction, the same instance on every call.
 */
package com.renbevo.vooop.ui.qa.question

import androidx.fragment.app.Fragment

/**
 * Provides `this` fragment.
 */
class QuestionFragmentSelfProvider(val fragment: Fragment) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
