/*
 * Counts started activities across the app to spot a return from the background, and then asks the
 * event to show the launch ad screen. Only the started and stopped callbacks act, and this class
 * calls only showLaunchAdActivity on the event.
 */
package com.fresco.engine.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 统计已启动的页面：全部退到后台后再回到前台时，显示开屏页
 */
class KtxLifeCycleCallBack(private val event: OnLifecycleEvent, private val filter: KtxInterface) :
    Application.ActivityLifecycleCallbacks {

    private var startedCount = 0
    private var leftApp = false

    override fun onActivityStarted(activity: Activity) {
        // The post-increment tests the old count, so only a start from zero qualifies. leftApp is
        // never cleared, so after the first full stop every return qualifies, while the cold start
        // does not.
        if (startedCount++ == 0 && leftApp && activity.javaClass.name !in filter.getIgnoreActivities()) {
            event.showLaunchAdActivity(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) {
            leftApp = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    interface OnLifecycleEvent {
        fun leaveApp(activity: Activity?)

        fun showLaunchAdActivity(activity: Activity?)

        fun backToApp(activity: Activity?)
    }
}
