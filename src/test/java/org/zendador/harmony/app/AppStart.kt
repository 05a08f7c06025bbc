/*
 * Runs the app's launch path in Robolectric and prints each step instead of asserting. It starts
 * the manifest's launcher activity and waits until that screen finishes. It then sends a plain
 * activity to the background and back, and prints what gets started over it.
 */
package org.zendador.harmony.app

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zendador.harmony.app.launch.awaitMain

/** Starts the app and prints each step: mvn -q test -Dtest=AppStart */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("application ${app.javaClass.name}, launcher ${launcher.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val launch = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup()
        awaitMain { launch.get().isFinishing }
        println("launch screen finished after its city check: ${launch.get().isFinishing}")
        launch.pause().stop().destroy()
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        println("opened ${screen.get().javaClass.name}; to the background")
        screen.pause().stop().restart().resume()
        println("back in the foreground, started over it: ${shadowOf(app).nextStartedActivity?.component?.className}")
    }
}
