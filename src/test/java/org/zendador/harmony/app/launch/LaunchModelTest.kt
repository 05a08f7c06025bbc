/*
 * Robolectric tests of LaunchModel against a MockWebServer, covering its stored switches, how each
 * config request handles success and failure, and the city file check. setUp points
 * HttpRequest.baseUrl and OWBTool.downloadUrl at the server and sets http.proxyPort to its port.
 * The tests for absolute URLs expect proxy-form request lines there, and tearDown restores the
 * property.
 */
package org.zendador.harmony.app.launch

import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Runs the main looper until done() holds, five seconds at most. */
fun awaitMain(done: () -> Boolean) {
    // Polls because OkHttp callbacks arrive on other threads and reach the main looper only later.
    // It gives up after 5000 ms without failing and leaves the caller's assertions to report.
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

@RunWith(RobolectricTestRunner::class)
class LaunchModelTest {
    private val server = MockWebServer()
    private val model = LaunchModel()
    private val app = RuntimeEnvironment.getApplication()
    private val proxyPort = System.getProperty("http.proxyPort")
    private val cityFile get() = File(OkHttpRequest.CITY + "/city.txt")

    /**
     * Fail-fast makes a request with nothing enqueued get an immediate error response instead of
     * waiting.
     */
    @Before
    fun setUp() {
        (server.dispatcher as QueueDispatcher).setFailFast(true)
        HttpRequest.baseUrl = server.url("/").toString()
        OWBTool.downloadUrl = server.url("").toString().removeSuffix("/")
        System.setProperty("http.proxyPort", server.port.toString())
    }

    @After
    fun tearDown() {
        System.setProperty("http.proxyPort", proxyPort)
        server.shutdown()
    }

    /** body, or a 500 when null, answers call's request; waits for its callbacks */
    private fun answer(body: String?, call: () -> Unit) {
        server.enqueue(if (body == null) MockResponse().setResponseCode(500) else MockResponse().setBody(body))
        call()
        // Done once viewModelScope has no child coroutines left, which covers requests made
        // through requestFlow.
        awaitMain { model.viewModelScope.coroutineContext[Job]!!.children.none() }
    }

    @Test
    fun switchesFollowStoredValues() {
        // An unset configTag reads as on and 2 reads as off; cityStatus 1 turns the city switch
        // on.
        assertTrue(model.isSwitch.value)
        OWBTool.putInt(OWBTool.configTag, 2)
        assertFalse(model.isSwitch.value)
        assertFalse(model.citySwitch.value)
        OWBTool.putInt(OWBTool.cityStatus, 1)
        assertTrue(model.citySwitch.value)
    }

    @Test
    fun isOpPrivacyPostsAndReportsSwitch() {
        val results = mutableListOf<Boolean>()
        // A data value of 1 reads as on, while the 500 reports false to the callback; takeRequest
        // below returns the first, POST, request.
        answer("""{"data":1}""") { model.isOpPrivacy(app) { results += it } }
        assertTrue(model.isOpPrivacy.value)
        assertEquals("POST " + Constant.Api.SDK_OPEN, server.takeRequest().requestLine.substringBefore(" HTTP"))
        answer(null) { model.isOpPrivacy(app) { results += it } }
        assertEquals(listOf(true, false), results)
    }

    @Test
    fun judgeUtkIsOnWhenTheRequestFails() {
        val results = mutableListOf<Boolean>()
        // data 1 gives true, data 0 gives false, and a 500 gives true.
        for (body in listOf("""{"data":1}""", """{"data":0}""", null)) answer(body) { model.judgeUtk { results += it } }
        assertEquals(listOf(true, false, true), results)
        assertEquals("/config/switch", server.takeRequest().path)
    }

    @Test
    fun getPackageListLogsThenChecksCityEvenOnFailure() {
        // Whether the body is logged or the request gets a 500, cityStatus ends at 1, so the city
        // check runs either way.
        for (body in listOf("packages", null)) {
            OWBTool.putInt(OWBTool.cityStatus, 0)
            answer(body) { model.getPackageList() }
            assertEquals(1, OWBTool.getInt(OWBTool.cityStatus, 0))
        }
        assertEquals("/config/packages", server.takeRequest().path)
        assertTrue(ShadowLog.getLogsForTag("DoNews").any { it.msg == "packages" })
    }

    @Test
    fun changeConfigCopiesConfigTagOnlyWhenAsked() {
        // data 0 leaves HIDDEN_TIG unset, while data 1 copies configTag's text "5" into it.
        OWBTool.putString(OWBTool.configTag, "5")
        answer("""{"data":0}""") { model.changeConfig(app) }
        assertEquals("", OWBTool.getString(OWBTool.HIDDEN_TIG, ""))
        answer("""{"data":1}""") { model.changeConfig(app) }
        assertEquals("5", OWBTool.getString(OWBTool.HIDDEN_TIG, ""))
        assertEquals("GET http://203.0.113.10:8686/api/stack", server.takeRequest().requestLine.substringBefore(" HTTP"))
    }

    @Test
    fun advQueryToastsTheAnswer() {
        // The plain-text GET body is shown verbatim as a toast.
        answer("state ok") { model.advQuery() }
        assertEquals("state ok", ShadowToast.getTextOfLatestToast())
        assertEquals("GET http://203.0.113.10:8686/api/state", server.takeRequest().requestLine.substringBefore(" HTTP"))
    }

    @Test
    fun checkCityDownloadsOnlyWhenMissing() {
        var actions = 0
        // The first check downloads because the file is missing, and it sets citySwitch. The
        // second finds the file and runs the action at once without sending a request.
        server.enqueue(MockResponse().setBody("city"))
        model.checkCity { actions++ }
        assertTrue(model.citySwitch.value)
        awaitMain { actions == 1 }
        assertEquals("city", cityFile.readText())
        model.checkCity { actions++ }
        assertEquals(2, actions)
        assertEquals(1, server.requestCount)

        // A 404 still runs the action but writes no file.
        cityFile.delete()
        server.enqueue(MockResponse().setResponseCode(404))
        model.checkCity { actions++ }
        awaitMain { actions == 3 }
        assertFalse(cityFile.exists())
    }
}
