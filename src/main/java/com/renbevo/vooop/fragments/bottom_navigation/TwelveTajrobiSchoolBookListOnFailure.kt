/*
 * A callback that calls HomeFragment.initApis() again when invoked.
 */
package com.renbevo.vooop.fragments.bottom_navigation

internal class TwelveTajrobiSchoolBookListOnFailure(private val fragmentHome: HomeFragment) :
    () -> Unit {
    override fun invoke() {
        fragmentHome.initApis()
    }
}
