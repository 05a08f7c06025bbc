/*
 * Application class that, on creation, puts HotLaunchActivity's class name into an ignore list. It
 * then registers a KtxLifeCycleCallBack built from a LifecycleListener and an ActivityFilter, and
 * both of these hold the application. The filter hands the callback that same ignore list. The
 * listener's showLaunchAdActivity opens HotLaunchActivity from whichever activity it is given.
 * Most other members are external. Each companion's init block calls ProtobufUtils.classes6Init1
 * with a fixed number the first time its class is initialized, before any of its static members
 * are used.
 */
package org.zendador.harmony.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.fresco.engine.BaseApp
import com.fresco.engine.lifecycle.KtxInterface
import com.fresco.engine.lifecycle.KtxLifeCycleCallBack

import io.github.milk.ProtobufUtils

import org.zendador.harmony.app.launch.HotLaunchActivity

/**
 * @Description: Application
 */
class WifiApplication : BaseApp() {
    companion object {
        init {
            ProtobufUtils.classes6Init1(253)
        }
        @JvmStatic
        private external fun `executeMain$lambda_3`(application: WifiApplication)

        @JvmStatic
        private external fun `executeMain$lambda_2`(application: WifiApplication)

        @JvmStatic
        private external fun `executeMain$lambda_4`(application: WifiApplication)
    }

    private var tryCount = 0

    /**
     * ActivityFilter returns this list object itself, not a copy, so later additions are visible
     * to the lifecycle callback.
     */
    private val mIgnoreList: MutableList<String> = arrayListOf()

    override fun onCreate() {
        super.onCreate()
        // Added before the callback is registered, so the list already names the launch activity
        // when the first lifecycle event arrives.
        mIgnoreList.add(HotLaunchActivity::class.java.name)
        // Both helpers are given this application, so the listener and the filter share its ignore
        // list and its external methods.
        registerActivityLifecycleCallbacks(KtxLifeCycleCallBack(LifecycleListener(this), ActivityFilter(this)))
    }



    /**
     * 监听生命周期回调
     */
    internal class LifecycleListener(val application: WifiApplication) : KtxLifeCycleCallBack.OnLifecycleEvent {


        override external fun leaveApp(activity: Activity?)

        /**
         * Starts the activity from the given activity's context; a null activity makes the safe
         * call skip the launch entirely.
         */
        override fun showLaunchAdActivity(activity: Activity?) {
            activity?.startActivity(Intent(activity, HotLaunchActivity::class.java))
        }

        override external fun backToApp(activity: Activity?)

        companion object {
            init {
                ProtobufUtils.classes6Init1(201)
            }

            @JvmStatic
            external fun LIIlLlILLLliiliilLIIllLLiiLIILiillLLlLI(application: WifiApplication)
        }
    }



    private external fun executeMain()

    private external fun registerCloseReceiver()



    private external fun initArouter()


    private external fun changeConfig()



    external override fun initAdInfo()


    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }




    override external fun initConfig()

    private external fun showFlowWindows(activity: Activity?)


    private external fun showFlowNotify()

    private external fun registerCheckFragment()


    private external fun productNotNeedExcludeTask(): Boolean



    private external fun isInDrawable(activity: Activity?): Boolean

    private external fun fixedWebViewBugInAndroidP(application: Application)


    internal class ActivityFilter(val application: WifiApplication) : KtxInterface {
        // Returns the live mIgnoreList, so the result reflects the contents at the moment of each
        // call.
        override fun getIgnoreActivities(): List<String> = application.mIgnoreList

        override external fun isDrawable(activity: Activity?): Boolean

        companion object {
            init {
                ProtobufUtils.classes6Init1(18)
            }
        }
    }


    /**
     * Activity lifecycle callbacks whose handlers are all external. Its nested OnActivityCreated1
     * holds a FragmentActivity so that fragment-view events can be handled with that activity in
     * scope.
     */
    internal class RegisterCheckFragment1 :
        Application.ActivityLifecycleCallbacks {
        override external fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?)

        override external fun onActivityDestroyed(activity: Activity?)

        override external fun onActivityPaused(activity: Activity?)

        override external fun onActivityResumed(activity: Activity?)

        override external fun onActivitySaveInstanceState(
            activity: Activity?,
            outState: Bundle?,
        )

        override external fun onActivityStarted(activity: Activity?)

        override external fun onActivityStopped(activity: Activity?)

        companion object {
            init {
                ProtobufUtils.classes6Init1(269)
            }
        }


        /**
         * Overrides only onFragmentViewCreated, so every other fragment event uses the empty
         * defaults of FragmentLifecycleCallbacks. The stored activity is passed on, together with
         * the created view, to the companion's static helper.
         */
        internal class OnActivityCreated1(private val fragmentActivity: FragmentActivity) : FragmentManager.FragmentLifecycleCallbacks() {
            override external fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?,
            )

            companion object {
                init {
                    ProtobufUtils.classes6Init1(83)
                }

                @JvmStatic
                private external fun `onFragmentViewCreated$lambda_0`(fragmentActivity: FragmentActivity, v: View)
            }
        }

    }
    /**
     * A () -> Unit wrapper holding the application: invoke forwards to invoke_2, so the object can
     * be handed over wherever a no-argument callback is expected.
     */
    internal class ExecuteMain3(private val application: WifiApplication) : () -> Unit {
        override fun invoke() {
            invoke_2()
        }

        external fun invoke_2()

        companion object {
            init {
                ProtobufUtils.classes6Init1(262)
            }
        }
    }
}
