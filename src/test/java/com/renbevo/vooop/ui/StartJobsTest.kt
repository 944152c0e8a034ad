package com.renbevo.vooop.ui

import com.renbevo.vooop.AppTest
import com.renbevo.vooop.R
import com.renbevo.vooop.prefs
import org.junit.Assert.assertFalse
import org.junit.Test

/** The start path: first run, user type, grade and major, home, the update check. */
class StartJobsTest : AppTest() {

    @Test
    fun firstRunShowsTheIntroRegistersAGuestAndIsNotShownAgain() {
        launch()
        waitForDestination(R.id.introFragment)
        repeat(3) { click(R.id.tv_next_intro) }
        click(R.id.tv_next_intro) // the last slide's "start" registers the guest
        waitForDestination(R.id.userTypeFragment)
        assertFalse(prefs.loadIntro)

        scenario.close()
        launch()
        waitForDestination(R.id.userTypeFragment)
    }
}
