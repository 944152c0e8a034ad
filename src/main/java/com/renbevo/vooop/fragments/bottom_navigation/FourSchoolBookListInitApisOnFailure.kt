/*
 * Function object whose invocation simply reruns the given HomeFragment's initApis.
 */
package com.renbevo.vooop.fragments.bottom_navigation

internal class FourSchoolBookListInitApisOnFailure(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.initApis()
    }
}
