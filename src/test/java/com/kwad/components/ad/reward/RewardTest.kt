/*
 * Robolectric tests for the reward dialog, the shared RewardStateManager's status updates, the
 * handler callbacks, the one-time launch and the extra-reward support check. The manager is a
 * singleton. setUp therefore resets it, installs a fresh caller context and registers a listener
 * for uniqueId ad1, which appends each extra-reward callback value to verified.
 */
package com.kwad.components.ad.reward

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import com.kwad.components.ad.reward.dialog.RewardDialogFragment
import com.kwad.components.ad.reward.listener.RewardListenerRegistry
import com.kwad.components.ad.reward.state.*
import com.kwad.components.core.webview.jshandler.RewardStateHandler
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.core.response.model.AdResultData
import com.kwad.sdk.core.response.model.AdTemplate
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RewardTest {
    private val manager = RewardStateManager.getInstance()
    private val template = AdTemplate().apply { parseJson(JSONObject("""{"uniqueId":"ad1"}""")) }
    private val verified = mutableListOf<Int>()

    /**
     * locked=true makes the caller context report a locked status, which the second half of
     * stateReachesHandlersAndVerifiesOnce relies on.
     */
    private fun reset(locked: Boolean = false) {
        manager.reset()
        manager.setCallerContext(RewardCallerContext().apply { mAdResultData = AdResultData(); mStatusLocked = locked })
    }

    @Before
    fun setUp() {
        reset()
        RewardListenerRegistry.register("ad1", KsRewardVideoAd.RewardAdInteractionListener { verified += it })
    }

    /**
     * Idling the main looper lets the fragment transaction commit before the lookup; a null
     * activity returns null.
     */
    private fun show(activity: Activity?, template: AdTemplate?, onClose: () -> Unit = {}): RewardDialogFragment? {
        RewardDialogFragment.show(activity, template, onClose, intArrayOf(1, 2, 3, 4))
        ShadowLooper.idleMainLooper()
        return activity?.fragmentManager?.findFragmentByTag("") as RewardDialogFragment?
    }

    @Test
    fun dialogShowsPageFullScreenAndClosesOnButtonOrReward() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Neither a null activity nor a null template may show a dialog or throw.
        show(null, template)
        assertNull(show(activity, null))
        var closed = 0
        val dialog = show(activity, template) { closed++ }!!.dialog
        // The window spans the full width, and the page carries region 1, 2, 3, 4 as left, top,
        // right and bottom padding.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.window!!.attributes.width)
        val page = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(listOf(1, 2, 3, 4), listOf(page.paddingLeft, page.paddingTop, page.paddingRight, page.paddingBottom))
        // Back is consumed but keeps the dialog open. Only the Close button, the page's second
        // child after the title, closes it and calls onClose once.
        assertTrue(dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue(dialog.isShowing)
        page.getChildAt(1).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, closed)

        // A VERIFIED status dismisses the open dialog through RewardPageView's listener, with no
        // button press.
        val second = show(activity, template)!!.dialog
        manager.updateStatus(template, RewardStatus.STATUS_VERIFIED)
        assertFalse(second.isShowing)
        assertEquals(1, closed)
    }

    @Test
    fun stateReachesHandlersAndVerifiesOnce() {
        val seen = mutableListOf<Int>()
        // A Kotlin lambda implements the single-method Java interface and records each status it
        // is handed.
        val handler = RewardStateHandler { seen += it.status }
        manager.addListener(handler)
        // Handlers see every update, repeats included, which gives 0, 1, 1. The extra-reward
        // callback fires only on the first VERIFIED. The updateState call with a null template
        // adds to neither list.
        manager.updateStatus(template, RewardStatus.STATUS_NONE)
        manager.updateStatus(template, RewardStatus.STATUS_VERIFIED)
        manager.updateStatus(template, RewardStatus.STATUS_VERIFIED)
        manager.updateState(null, RewardStatus(1))
        assertEquals(listOf(0, 1, 1), seen)
        assertEquals(listOf(1), verified)

        // Under a locked context the fresh reset allows a second payout, and a later NONE does not
        // move the status back from VERIFIED.
        reset(locked = true)
        manager.updateStatus(template, RewardStatus.STATUS_VERIFIED)
        manager.updateStatus(template, RewardStatus.STATUS_NONE)
        assertEquals(RewardStatus.STATUS_VERIFIED, manager.obtainState().status)
        assertEquals(listOf(1, 1), verified)

        // A bare manager.reset re-arms the one-time payout.
        manager.reset()
        manager.updateStatus(template, RewardStatus.STATUS_VERIFIED)
        assertEquals(listOf(1, 1, 1), verified)
    }

    @Test
    fun launchOnceLaunchesOnlyOnceAfterVerification() {
        val app = RuntimeEnvironment.getApplication()
        // In each round nothing launches before verification, and then two launchOnce calls start
        // exactly one ACTION_VIEW activity; reset re-arms this for round two.
        for (round in 1..2) {
            manager.launchOnce(app)
            assertNull(shadowOf(app).nextStartedActivity)
            manager.updateStatus(template, RewardStatus.STATUS_VERIFIED)
            manager.launchOnce(app)
            manager.launchOnce(app)
            assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
            assertNull(shadowOf(app).nextStartedActivity)
            reset()
        }
    }

    @Test
    fun extraRewardSupportLooksUpTheHiddenMethodName() {
        // A null listener reports no support rather than throwing.
        assertFalse(RewardListeners.isExtraRewardSupported(null))
        // the hidden name is "" here (README), which no method has
        assertFalse(RewardListeners.isExtraRewardSupported { })
    }
}
