/*
 * Robolectric tests of the app shell: the manifest's application and launcher activity, and the
 * launch screen that appears on return to the foreground. They also cover the launch screen's city
 * download and finish rules, and the visual states of the bottom tab item.
 */
package org.zendador.harmony.app

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.fresco.engine.BaseApp
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zendador.cone.libui.view.MainBottomTanItem
import org.zendador.harmony.app.launch.*
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * A getter, since Robolectric creates a new application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun appStartsFromManifestAndOpensLaunchScreen() {
        // BaseApp.instance is the manifest's WifiApplication, set in onCreate.
        assertSame(app, BaseApp.instance as WifiApplication)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(HotLaunchActivity::class.java, launcher).setup().get()
        assertEquals(HotLaunchActivity::class.java.name, launcher.component!!.className)
        // The binding's root sits directly under the content frame, as setContentView places it.
        assertSame(activity.findViewById(android.R.id.content), activity.binding.root.parent)
    }

    @Test
    fun returningToTheAppShowsLaunchScreenUnlessIgnored() {
        // The first start opens nothing. Stopping the only screen and restarting it counts as
        // returning, so the launch screen is started.
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        assertNull(shadowOf(app).nextStartedActivity)
        screen.pause().stop().restart()
        assertEquals(HotLaunchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // After leaving the app, starting HotLaunchActivity itself, with configTag stored as 1,
        // opens no further screen.
        screen.stop()
        OWBTool.putInt(OWBTool.configTag, 1)
        Robolectric.buildActivity(HotLaunchActivity::class.java).create().start()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun launchScreenFinishesAfterCityCheckOrAtOnceWhenOffAndIgnoresBack() {
        val server = MockWebServer()
        // The header delay keeps the download in flight, so back is shown to be ignored while the
        // city check runs. The screen then finishes once the file is saved.
        server.enqueue(MockResponse().setBody("city").setHeadersDelay(300, TimeUnit.MILLISECONDS))
        OWBTool.downloadUrl = server.url("").toString().removeSuffix("/")
        val activity = Robolectric.buildActivity(HotLaunchActivity::class.java).setup().get()
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        awaitMain { activity.isFinishing }
        assertEquals("city", File(OkHttpRequest.CITY + "/city.txt").readText())
        server.shutdown()

        // With configTag 1, the launch screen is already finishing when setup returns.
        OWBTool.putInt(OWBTool.configTag, 1)
        assertTrue(Robolectric.buildActivity(HotLaunchActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun bottomTabItemShowsItsState() {
        // Being checked swaps both the icon and the label color. A message count of 3 shows as
        // text, and after a zero count, setHasMessage(true) still makes the badge visible.
        val item = MainBottomTanItem(app)
        item.setTitle("Home")
        assertEquals("Home", item.getTitle())
        val default = ColorDrawable(Color.GRAY)
        val selected = ColorDrawable(Color.BLUE)
        item.defaultTextColor = Color.GRAY
        item.selectedTextColor = Color.BLUE
        item.setDefaultDrawable(default)
        item.setSelectedDrawable(selected)
        assertSame(default, item.iconView.drawable)
        item.setChecked(true)
        assertSame(selected, item.iconView.drawable)
        assertEquals(Color.BLUE, item.labelView.currentTextColor)
        item.setChecked(false)
        assertSame(default, item.iconView.drawable)
        assertEquals(Color.GRAY, item.labelView.currentTextColor)
        item.setMessageNumber(3)
        assertEquals("3", item.messageView.text)
        item.setMessageNumber(0)
        item.setHasMessage(true)
        assertEquals(View.VISIBLE, item.messageView.visibility)
    }
}
