/*
 * Launch-screen activity whose initView checks the view model's isSwitch flag. When the flag is
 * false, the activity finishes at once. Otherwise it passes an InitView11 callback to checkCity
 * and stays open until that callback runs finish. The back key is swallowed, so finish is the only
 * way shown here for it to close. createObserver and initData do nothing.
 */
package org.zendador.harmony.app.launch

import android.os.Bundle
import android.view.LayoutInflater

import io.github.milk.ProtobufUtils

import org.fresco.article.base.activity.BaseVmActivity
import org.zendador.harmony.databinding.ActivityLaunchBinding

class HotLaunchActivity : BaseVmActivity<ActivityLaunchBinding, LaunchModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        // A true value keeps the screen open until the view model runs the callback; a false value
        // closes it before any view-model work.
        if (mViewModel.isSwitch.value) {
            mViewModel.checkCity(InitView11(this))
        } else {
            finish()
        }
    }

    /**
     * Wraps the activity as a () -> Unit so invoke_2 can run as a callback while holding
     * this activity.
     */
    class InitView11(private val activity: HotLaunchActivity) : () -> Unit {
        override fun invoke() {
            invoke_2()
        }

        /**
         * Finishes the held activity; invoke delegates here.
         */
        fun invoke_2() {
            activity.finish()
        }

        companion object {
            init {
                ProtobufUtils.classes6Init1(128)
            }
        }
    }

    override fun createObserver() {
    }

    override fun getBinding(inflater: LayoutInflater): ActivityLaunchBinding = ActivityLaunchBinding.inflate(inflater)

    override fun initData() {
    }

    external override fun showLoading(message: String?)

    external override fun dismissLoading()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * No call to super, so pressing back does not close the screen; it ends only through finish.
     */
    override fun onBackPressed() {
    }

    override fun finish() {
        super.finish()
    }

    companion object {
        init {
            ProtobufUtils.classes6Init1(22)
        }
    }
}
