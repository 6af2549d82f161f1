/*
 * Asserts nothing. The output shows only in the test log, and the printed activity is null when
 * the launcher started nothing.
 */
package com.velvidex.app

import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: does the host's part (provider, then the launcher activity) and prints what opened. */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        // The provider runs the androidx.startup initializers before MainActivity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication()
        println("Application created: " + app.javaClass.name)
        println("MainActivity opened: " + shadowOf(app).nextStartedActivity?.component?.className)
    }
}
